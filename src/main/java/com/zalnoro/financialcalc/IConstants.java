package com.zalnoro.financialcalc;

/**
 *	This is for Storing Constant Value used in whole application
 */
public class IConstants 
{
	/**
	 * Intent extra key for the title each screen sets from its caller.
	 */
	public static final String CATEGORIES_NAME = "categories.name";
	public static boolean mIsTestMode = false;
	public static boolean mIsAdsEnabled = true;
}
