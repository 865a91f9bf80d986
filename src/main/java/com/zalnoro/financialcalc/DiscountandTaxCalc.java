/*
 * Works out the saving or extra cost, the sales tax and the total for a price under a percentage
 * discount or markup, and recalculates as the user types. Three TextWatchers, one per input field,
 * each read all three fields and run the same formulas, so an edit to any field refreshes every
 * result. The radio group picks discount or increase mode, and a change of mode runs reset, which
 * clears the inputs, hides the results and relabels them. The reset button instead reruns
 * initWidget, which also puts the form back into discount mode.
 */
package com.zalnoro.financialcalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;

public class DiscountandTaxCalc extends Activity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	private TextView mPriceOffTv = null;
	private EditText mPriceOffEt = null;
	private EditText mPriceEt = null;
	private EditText mSalesTaxEt = null;
	private Button mResetBt = null;
	private TextView mSavingsTv = null;
	private TextView mSavingsAmtTv = null;
	private TextView mTaxAmtTv = null;
	private TextView mTotalPaymentAmtTv = null;
	private AdView adView;
	/**
	 * Wraps the three result fields, which stay hidden until a price parses and are hidden again
	 * on every reset.
	 */
	private LinearLayout resultsLayout;

	private RadioGroup radioGroup = null;
	private RadioButton radioDiscount = null;
	private RadioButton radioIncrease = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discount_and_tax_calc);

		Intent data = getIntent();
		final String catName = data.getStringExtra(IConstants.CATEGORIES_NAME);
		setTitle(catName);
		initWidget();
		if(IConstants.mIsAdsEnabled)
		{
			loadAds();
		}
	}
	
	private void loadAds() { 
        // Create the banner AdView, add it to the layout and load a request. 
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID"); 
        LinearLayout layout = (LinearLayout)findViewById(R.id.ad_layout); 
        layout.addView(adView);
        
        AdRequest adRequest = new AdRequest(); 
		
        if(IConstants.mIsTestMode)
        	adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
        
        AdMobAdapterExtras adMobExtras = new AdMobAdapterExtras();
        
        adRequest.setNetworkExtras(adMobExtras);
        adView.loadAd(adRequest); 
	} 

	private void initWidget() {
		mPriceOffTv = (TextView) findViewById(R.id.percentofftv);
		mPriceOffEt = (EditText) findViewById(R.id.percentoff);
		mPriceEt = (EditText) findViewById(R.id.price);

		mSalesTaxEt = (EditText) findViewById(R.id.salestax);
		mResetBt = (Button) findViewById(R.id.reset);

		mSavingsTv = (TextView) findViewById(R.id.savings);

		mSavingsAmtTv = (TextView) findViewById(R.id.savingsamt);
		mTaxAmtTv = (TextView) findViewById(R.id.taxamt);
		mTotalPaymentAmtTv = (TextView) findViewById(R.id.total_payment_amt);

		mResetBt.setOnClickListener(this);

		resultsLayout = (LinearLayout) findViewById(R.id.layout2);
		resultsLayout.setVisibility(View.GONE);
		// setUpRadioButton checks the discount button, so the mode test below always takes the
		// discount branch on this path.
		setUpRadioButton();

		mPriceEt.addTextChangedListener(priceWatcher);
		mPriceOffEt.addTextChangedListener(percentWatcher);
		mSalesTaxEt.addTextChangedListener(salesTaxWatcher);

		// Default value Initilize
		mPriceEt.setText("");
		// The price is cleared first, so the watchers fired by this call and the next see a blank
		// price and return without touching the results.
		mPriceOffEt.setText("");
		mSalesTaxEt.setText("");

		if (isDiscount(radioGroup.getCheckedRadioButtonId())) {
			mPriceOffTv.setText("Percent off(%)");
			mSavingsTv.setText("Savings:");
		} else {
			mPriceOffTv.setText("Percent up (%)");
			mSavingsTv.setText("More to pay:");
		}

		
		// getCurrentFocus() must return a view here, because with no focused view in the window
		// the call below throws a NullPointerException.
		InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves up a keyboard the user opened explicitly.
		inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Unlike initWidget, this keeps the listeners and the current mode and only clears, hides and
	 * relabels, and it runs on every mode change.
	 */
	private void reset() {
		resultsLayout.setVisibility(View.GONE);
		// Default value Initilize
		mPriceEt.setText("");
		mPriceOffEt.setText("");
		mSalesTaxEt.setText("");
		if (radioDiscount.isChecked()) {
			mPriceOffTv.setText("Percent off(%)");
			mSavingsTv.setText("Savings:");
		} else {
			mPriceOffTv.setText("Percent up (%)");
			mSavingsTv.setText("More to pay:");
		}
	}

	private void setUpRadioButton() {
		radioGroup = (RadioGroup) findViewById(R.id.radiogrp);
		radioDiscount = (RadioButton) findViewById(R.id.radiodiscount);
		// On the first run the group listener is not yet attached, so this check does not call
		// reset; on later runs from the reset button it does call reset if increase mode was
		// checked.
		radioDiscount.setChecked(true);
		radioIncrease = (RadioButton) findViewById(R.id.radioincrease);

		radioGroup.setOnCheckedChangeListener(this);

	}

	/**
	 * Any id other than the discount button, including -1 for no selection, counts as increase
	 * mode.
	 */
	protected boolean isDiscount(int checkedRadioButtonId) {
		if (R.id.radiodiscount == checkedRadioButtonId)
			return true;

		return false;
	}

	/**
	 * The reset button reruns initWidget, so besides clearing the fields it also switches back to
	 * discount mode.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reset:
			initWidget();
			break;

		}
	}

	// Recalculates the results whenever the price changes
	TextWatcher priceWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) 
		{
			// All three fields are read rather than just s, so the result matches the whole form
			// whichever field changed.
			String price = mPriceEt.getEditableText().toString();
			String percent = mPriceOffEt.getEditableText().toString();
			String taxpercent = mSalesTaxEt.getEditableText().toString();
			double price_amt;
			// A blank percent or tax field counts as 0.
			double peroff = 0, pertax = 0;
			double savingsAmt, taxAmt, totalPaymentAmt;			

			// A blank price returns without touching the views, so the last results stay on
			// screen.
			if (price != null && price.trim().length() != 0) {
				// A lone "." or "-" is not a number yet; the results wait for more input.
				try {
					price_amt = Double.valueOf(price);

					if (percent.trim().length() > 0)
						peroff = Double.valueOf(percent);

					if (taxpercent.trim().length() > 0)
						pertax = Double.valueOf(taxpercent);
				} catch (NumberFormatException e) {
					// One unparseable field ends the whole update and leaves the previous results
					// in place.
					return;
				}
				
				// In discount mode tax is charged on the reduced price, and the saving includes
				// the tax avoided. For price 200, 10% off and 5% tax: taxAmt = 10 - 1 = 9,
				// savingsAmt = 20 + 1 = 21, and total = 200 - 20 + 9 = 189, which is 180 plus 5%.
				if(isDiscount(radioGroup.getCheckedRadioButtonId())){
					taxAmt = (price_amt/100*pertax) - ((price_amt/100*pertax/100*peroff));
					savingsAmt = (price_amt/100*peroff) + (price_amt/100*pertax/100*peroff);
					totalPaymentAmt = price_amt - (price_amt/100*peroff)+ taxAmt; 
					
				}else{
					// In increase mode tax is charged on the raised price. For price 200, 10% up
					// and 5% tax: taxAmt = 10 + 1 = 11 and savingsAmt = 20 + 1 = 21. The extra 1
					// counted in both is subtracted once, so total = 200 + 21 + 11 - 1 = 231,
					// which is 220 plus 5%.
					taxAmt = (price_amt/100*pertax) + ((price_amt/100*pertax/100*peroff));
					savingsAmt = (price_amt/100*peroff) + (price_amt/100*pertax/100*peroff);
					totalPaymentAmt = price_amt + savingsAmt + taxAmt-(price_amt/100*pertax/100*peroff);
				}
				// The results appear only after every non-blank field has parsed.
				resultsLayout.setVisibility(View.VISIBLE);
				// round to two decimal places
				mSavingsAmtTv.setText(String.valueOf(Utils.roundTwoDecimals(savingsAmt)));
				mTaxAmtTv.setText(String.valueOf(Utils.roundTwoDecimals(taxAmt)));
				mTotalPaymentAmtTv.setText(String.valueOf(Utils.roundTwoDecimals(totalPaymentAmt)));
			}
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	// Recalculates the results whenever the percentage changes
	TextWatcher percentWatcher = new TextWatcher() {
		// Same calculation as priceWatcher. All three copies must stay in step.
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String price = mPriceEt.getEditableText().toString();
			String percent = mPriceOffEt.getEditableText().toString();
			String taxpercent = mSalesTaxEt.getEditableText().toString();
			double price_amt;
			double peroff = 0, pertax = 0;
			double savingsAmt, taxAmt, totalPaymentAmt;			

			if (price != null && price.trim().length() != 0) {
				try {
					price_amt = Double.valueOf(price);

					if (percent.trim().length() > 0)
						peroff = Double.valueOf(percent);

					if (taxpercent.trim().length() > 0)
						pertax = Double.valueOf(taxpercent);
				} catch (NumberFormatException e) {
					return;
				}
				
				// The mode is read on each change rather than stored, so these formulas always
				// match the checked radio button.
				if(isDiscount(radioGroup.getCheckedRadioButtonId())){
					taxAmt = (price_amt/100*pertax) - ((price_amt/100*pertax/100*peroff));
					savingsAmt = (price_amt/100*peroff) + (price_amt/100*pertax/100*peroff);
					totalPaymentAmt = price_amt - (price_amt/100*peroff)+ taxAmt; 
					
				}else{
					taxAmt = (price_amt/100*pertax) + ((price_amt/100*pertax/100*peroff));
					savingsAmt = (price_amt/100*peroff) + (price_amt/100*pertax/100*peroff);
					totalPaymentAmt = price_amt + savingsAmt + taxAmt-(price_amt/100*pertax/100*peroff);
				}
				resultsLayout.setVisibility(View.VISIBLE);
				// round to two decimal places
				mSavingsAmtTv.setText(String.valueOf(Utils.roundTwoDecimals(savingsAmt)));
				mTaxAmtTv.setText(String.valueOf(Utils.roundTwoDecimals(taxAmt)));
				mTotalPaymentAmtTv.setText(String.valueOf(Utils.roundTwoDecimals(totalPaymentAmt)));
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	// Recalculates the results whenever the sales tax changes
	TextWatcher salesTaxWatcher = new TextWatcher() {
		// Same calculation as priceWatcher. All three copies must stay in step.
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) 
		{
			String price = mPriceEt.getEditableText().toString();
			String percent = mPriceOffEt.getEditableText().toString();
			String taxpercent = mSalesTaxEt.getEditableText().toString();
			double price_amt;
			double peroff = 0, pertax = 0;
			double savingsAmt, taxAmt, totalPaymentAmt;			

			if (price != null && price.trim().length() != 0) {
				try {
					price_amt = Double.valueOf(price);

					if (percent.trim().length() > 0)
						peroff = Double.valueOf(percent);

					if (taxpercent.trim().length() > 0)
						pertax = Double.valueOf(taxpercent);
				} catch (NumberFormatException e) {
					return;
				}
				
				if(isDiscount(radioGroup.getCheckedRadioButtonId())){
					taxAmt = (price_amt/100*pertax) - ((price_amt/100*pertax/100*peroff));
					savingsAmt = (price_amt/100*peroff) + (price_amt/100*pertax/100*peroff);
					totalPaymentAmt = price_amt - (price_amt/100*peroff)+ taxAmt; 
					
				}else{
					taxAmt = (price_amt/100*pertax) + ((price_amt/100*pertax/100*peroff));
					savingsAmt = (price_amt/100*peroff) + (price_amt/100*pertax/100*peroff);
					totalPaymentAmt = price_amt + savingsAmt + taxAmt-(price_amt/100*pertax/100*peroff);
				}
				resultsLayout.setVisibility(View.VISIBLE);
				// round to two decimal places
				mSavingsAmtTv.setText(String.valueOf(Utils.roundTwoDecimals(savingsAmt)));
				mTaxAmtTv.setText(String.valueOf(Utils.roundTwoDecimals(taxAmt)));
				mTotalPaymentAmtTv.setText(String.valueOf(Utils.roundTwoDecimals(totalPaymentAmt)));
			}
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Every change of mode clears all three inputs through reset, so values typed in one mode
	 * never carry into the other.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		reset();
	}
}
