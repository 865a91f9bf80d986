/*
 * Offers one static helper that rounds a double to two decimals.
 */
package com.zalnoro.financialcalc;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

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
    	// US symbols keep a point separator, so Double.valueOf can parse the text in any default
    	// locale; 201.3699 becomes 201.37.
    	DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
    	return Double.valueOf(twoDForm.format(d));
	}
}
