/*
 * Immutable record of one month's number, interest and resulting balance, set once in the
 * constructor and read through the three getters.
 */
package com.zalnoro.financialcalc;

public class InterestTableBean 
{
	private double bBalance;
	private double bInterest;
	private int bMonth;
	
	public InterestTableBean(int month, double interest, double balance )
	{
		this.bMonth = month;
		this.bInterest = interest;
		this.bBalance = balance;
	}
	
	public int getMonth()
	{
		return bMonth;
	}
	
	public double getInterest() 
	{
		return bInterest;
	}
	
	public double getBalance() 
	{
		return bBalance;
	}
}
