/*
 * Fixed-deposit calculator screen. It reads a principal, a duration in days and an annual
 * percentage rate, then shows the simple interest and the maturity value. onCreate sets the layout
 * and takes the title from the intent extra. initWidget then binds the views and clears the
 * inputs, and loadAds runs only when ads are enabled. Button clicks come back to onClick, which
 * either re-runs initWidget as a reset or checks the three fields and passes them to calculate.
 * calculate writes both results and hides the keyboard.
 */
package com.zalnoro.financialcalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;

public class FDCalculator extends Activity implements View.OnClickListener 
{
    private EditText editTextPrincipalAmount;
    private EditText editTextDuration;
    private EditText editTextInterestRate;
    private TextView textViewInterestAmount;
    private TextView textViewMaturityValue;
    private Button buttonReset;
    private Button buttonCalculate;
    private Button buttonEmail;
	private AdView adView;

    protected void onCreate(Bundle icicle) 
    {
        super.onCreate(icicle);
        setContentView(R.layout.fd_calc);
        // catName is null when the launching intent carries no CATEGORIES_NAME extra.
        String catName = getIntent().getStringExtra(IConstants.CATEGORIES_NAME);
        setTitle(catName);
        initWidget();
        if(IConstants.mIsAdsEnabled)
        	loadAds();
    }
    
    /**
     * Initialize widget XML components declared above.
     */
    private void initWidget()
    {
    	editTextPrincipalAmount = (EditText)findViewById(R.id.principal_amount);
    	editTextDuration	= (EditText)findViewById(R.id.duration);
    	editTextInterestRate = (EditText)findViewById(R.id.interest_rate);
        textViewInterestAmount = (TextView)findViewById(R.id.interestAmount);
		textViewMaturityValue = (TextView)findViewById(R.id.maturityValue);
		buttonReset = (Button) findViewById(R.id.resetButton);
		buttonCalculate = (Button) findViewById(R.id.calculateButton);        
		buttonEmail  = (Button) findViewById(R.id.emailButton);
		buttonReset.setOnClickListener(this);
		buttonCalculate.setOnClickListener(this);
		buttonEmail.setOnClickListener(this);
        buttonEmail.setVisibility(View.GONE);
        // Clearing the inputs here is what lets initWidget double as the reset action. The two
        // result views are not touched, so they keep the last results.
        editTextPrincipalAmount.setText("");
        editTextDuration.setText("");
        editTextInterestRate.setText("");       	
    }

	/**
	 * For load Ads
	 */
	private void loadAds()
	{
	    // create the ad view
	    adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

	    LinearLayout layout = (LinearLayout)findViewById(R.id.ad_layout);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest();
	    
	    // A test device is added to the request only in test mode; otherwise the request goes out
	    // unchanged.
	    if(IConstants.mIsTestMode) 
	    	adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");      
	    
	    AdMobAdapterExtras adMobExtras = new AdMobAdapterExtras();

	    adRequest.setNetworkExtras(adMobExtras);  
	    adView.loadAd(adRequest);
	}
	
	public void onClick(View v) 
	{
		 
        // Reset and calculate are told apart by view id. Any other id, such as the hidden email
        // button's, matches no case.
        switch (v.getId()) 
        {
	        case  R.id.resetButton:
	        {
	             initWidget();
	             break;
	        }
	        case R.id.calculateButton:
	        {
	            String PrincipalAmount = editTextPrincipalAmount.getText().toString();
	            String Duration  = editTextDuration.getText().toString();
	            String InterestRate = editTextInterestRate.getText().toString();
	            
	            // Checks run in the order principal, duration, rate. The break leaves the switch
	            // at the first blank field, so only one toast is shown and nothing is calculated.
	            // Input made only of whitespace counts as blank.
	            if (PrincipalAmount.trim().length() == 0) 
	            {
	                Toast.makeText(getApplicationContext(),"Please Enter Principal Amount",Toast.LENGTH_LONG).show();
	                break;
	            }
	
	            if (Duration.trim().length() == 0)
	            {
	                Toast.makeText(getApplicationContext(),"Please Enter Duration",Toast.LENGTH_LONG).show();
	                break;
	            }
	            
	            if (InterestRate.trim().length() == 0)
	            {
	                Toast.makeText(getApplicationContext(),"Please Enter InterestRate",Toast.LENGTH_LONG).show();
	                break;
	            }
	            
	            // A field that is not a number, such as a lone ".", leaves the results as they were.
	            try {
	                calculate(PrincipalAmount, Duration, InterestRate);
	            } catch (NumberFormatException e) {
	            }
	        
	        	break;
	        }
        }
	}

    double roundTwoDecimals(double d) 
    {
    	return Utils.roundTwoDecimals(d);
	}
 
    
    private void calculate(String PrincipalAmount, String Duration, String InterestRate)
    {
        double p = Double.valueOf(PrincipalAmount);
        // Duration is whole days; a value such as "1.5" makes Integer.valueOf throw
        // NumberFormatException, which onClick catches.
        int d = Integer.valueOf(Duration);
        // interest earned per day
        double r = ( ((1 + Double.valueOf(InterestRate)/100) * p) - (p) ) / 365;
        
        // r works out to p × rate / 100 / 365, and both results use r × d. For p = 10000, rate 7.3
        // and d = 365, r is 2, so interest is 730 and maturity is 10730.
        textViewInterestAmount.setText(String.valueOf(roundTwoDecimals(r * d)));
        textViewMaturityValue.setText(String.valueOf(roundTwoDecimals((r * d) + p)));
        
        // This is reached only after both results are set, because a parse failure above throws
        // out of calculate first.
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(FDCalculator.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
