package com.zalnoro.financialcalc;

import java.text.DecimalFormat;

/**
 * Helpers shared by the calculator screens.
 */
public class Utils 
{
    /**
     * Rounds to at most two decimals, as the calculators show their results.
     */
    public static double roundTwoDecimals(double d) 
    {
    	DecimalFormat twoDForm = new DecimalFormat("#.##");
    	return Double.valueOf(twoDForm.format(d));
	}
}
