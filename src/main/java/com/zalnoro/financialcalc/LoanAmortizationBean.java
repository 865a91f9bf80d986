/*
 * Immutable row of an amortization schedule: the payment amount, its interest part, its principal
 * part, and the balance left after it. All four are set once in the constructor.
 */
package com.zalnoro.financialcalc;

public class LoanAmortizationBean 
{
	private double mAmount;
	private double mInterest;
	private double mPrincipal;
	private double mBalance;
	
	public LoanAmortizationBean(double amount, double interest, double principal, double balance)
	{
		this.mAmount = amount;
		this.mInterest = interest;
		this.mPrincipal = principal;
		this.mBalance = balance;
	}
	
	public double getAmount()
	{
		return mAmount;
	}
	
	public double getInterest() 
	{
		return mInterest;
	}
	
	public double getPrincipal() 
	{
		return mPrincipal;
	}
	public double getBalance()
	{
		return mBalance;
	}

}
