/*
 * Holds the views of one table row so that CompoundInterestTableAdapter can skip repeated lookups.
 */
package com.zalnoro.financialcalc;

import android.widget.LinearLayout;
import android.widget.TextView;

public class CompoundInterestTableHolder {

	public LinearLayout mRowTable;
	public TextView mMonth;
	public TextView mInterest;
	public TextView mBalance;

}
