package com.zalnoro.financialcalc;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View holder for a row of the amortization list
 *
 */
public class LoanAmortizationHolder 
{
	/**
	 * getView stores this holder via setTag; mRowTable takes the alternating row background.
	 */
	public LinearLayout mRowTable;
	
    /**
     * for month
     */
	public TextView mMonth;
	
	/**
	 * for amount
	 */
	public TextView mAmount;
	
	/**
	 * for interest
	 */
	public TextView mInterest;
	
	/**
	 * for Principal
	 */
	public TextView mPrincipal;
	
	/**
	 * for balance
	 */
	public TextView mBalance;
}
