/*
 * Shows the tabs_bg layout and sets the screen title from the category name in the launching
 * Intent, and it reads no other extras.
 */
package com.zalnoro.financialcalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CreditCardPayoffCalc extends Activity {
	/**
	 * Called when the activity is first created.
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tabs_bg);

		Intent data = getIntent();
		final String catName = data.getStringExtra(IConstants.CATEGORIES_NAME);
		setTitle(catName);
	}
}
