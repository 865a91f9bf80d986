/*
 * Loan calculator screen. From a principal, an annual percentage rate and a term in years, it
 * shows the monthly payment, total payment, total interest and average annual payment. calculate
 * parses the three fields into instance fields and gets the payment from compute. disp then walks
 * a month-by-month schedule into amortizationList while summing mTotalPaymentAmt, and the other
 * totals are derived from that sum. The amortization button re-runs calculate, then starts
 * LoanAmortizationActivity with the raw field text so that screen rebuilds the schedule itself.
 * reset zeroes the state and clears the screen.
 */
package com.zalnoro.financialcalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;

import java.text.NumberFormat;
import java.util.Vector;

/**
 * @View : loan_calc.xml
 * @Purpose  : use for loan calculator class
 */
public class LoanCalc extends Activity implements View.OnClickListener
{
	/**
	 * Payments per year: rates are divided by it to get the monthly rate, and terms are multiplied
	 * by it to get the number of payments.
	 */
	private static final int mPayPerYear = 12;	 
	private AdView adView;
	private double mPrincipal = 0.0, mIntRate = 0.0;
	private double mNumYears = 0.0;
	private double mMonthlyPaymentAmt = 0.0, mTotalPaymentAmt = 0.0,
	mTotalInterestAmt = 0.0, mAnnualPaymentAmt = 0.0;
	private EditText mLoanPrincipalAmount;
	private EditText mLoanInterestRate;
	private EditText mLoanYear;
	private TextView mMonthlyPayment; 
	private TextView mTotalPayment; 
	private TextView mTotalInterest;
	private TextView mAnnualPayment;
	private Button resetButton;
	private Button calculateButton;
	private Button emailButton;
	private Button amortizationButton;
	private NumberFormat nf;
	
	private Vector<LoanAmortizationBean> amortizationList = null;
	
	/**
	 * Set in onCreate after initWidget; onClick and reset use it to hide the keyboard.
	 */
	InputMethodManager inputManager ; 
	
	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.loan_calc);
	    Log.d("LoanCalc", "onCreate");
		String catName = getIntent().getStringExtra(IConstants.CATEGORIES_NAME);
		setTitle(catName);
		initWidget();
		inputManager = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
		if(IConstants.mIsAdsEnabled)
			loadAds();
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
	    
	    if(IConstants.mIsTestMode) 
	    	adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");      
	    
	    AdMobAdapterExtras adMobExtras = new AdMobAdapterExtras();

	    adRequest.setNetworkExtras(adMobExtras);
	   
	    adView.loadAd(adRequest);
	}
	
	/**
	 * for initilisation of loan parameter
	 */
	private void initWidget()
	{
		mLoanPrincipalAmount = (EditText)findViewById(R.id.loan_principal_amount);
		mLoanInterestRate = (EditText)findViewById(R.id.loan_interest_rate);
		mLoanYear = (EditText)findViewById(R.id.loan_year);
		mMonthlyPayment = (TextView)findViewById(R.id.monthly_payment);
		mTotalPayment = (TextView)findViewById(R.id.total_payment);
		mTotalInterest = (TextView)findViewById(R.id.total_interest);
		mAnnualPayment = (TextView)findViewById(R.id.annual_payment);
		
		resetButton = (Button) findViewById(R.id.resetButton);
		resetButton.setOnClickListener(this);
		
		calculateButton = (Button) findViewById(R.id.calculateButton);
		calculateButton.setOnClickListener(this);
		
		emailButton = (Button) findViewById(R.id.emailButton);
		emailButton.setOnClickListener(this);
		
		emailButton.setVisibility(View.GONE);
		
		amortizationButton = (Button) findViewById(R.id.amortizationButton);
		amortizationButton.setOnClickListener(this);

	}
	
	/**
	 * Calculates and shows the loan figures from the entered values
	 */
    private void calculate()
    {
    	amortizationList = new Vector<LoanAmortizationBean>();
    	
		String amountStr = mLoanPrincipalAmount.getText().toString(); //to get principal Amount
		String periodStr = mLoanYear.getText().toString(); //to get the no of years
		String rateStr = mLoanInterestRate.getText().toString(); // to get the interest rate
		// A fresh locale-default NumberFormat is fetched on each call. By default it prints at
		// most three fraction digits, so 106.6186 shows as 106.619 in an English locale.
		nf = NumberFormat.getInstance();
        try 
        {
    	   // An empty field skips the whole block and leaves the previous results on screen. A
    	   // parse failure does the same, though fields parsed before the failure keep their new
    	   // values.
    	   if (amountStr.length() != 0 && periodStr.length() != 0
        		&& rateStr.length() != 0)
           {
    		   mPrincipal = Double.parseDouble(amountStr);
    		   mNumYears = Double.parseDouble(periodStr);
    		   mIntRate = Double.parseDouble(rateStr) / 100.0;
    		   // compute reads the three fields rather than taking arguments, so it must run after
    		   // they are set. disp then zeroes and rebuilds the total.
    		   mMonthlyPaymentAmt = compute();
    		   disp(mPrincipal, mNumYears, mIntRate);
    		   
    		   mMonthlyPayment.setText(nf.format(mMonthlyPaymentAmt) );
    		   mTotalPayment.setText(nf.format(mTotalPaymentAmt) );
    		   // For 1200 at 12% over 1 year the total is about 1279.42, so this shows about
    		   // 79.42.
    		   double diff = mTotalPaymentAmt - mPrincipal; //total interest paid
    		   mTotalInterest.setText(nf.format(diff));
    		   // The total spread evenly over the years; with a 2-year term this is half the
    		   // total.
    		   mAnnualPaymentAmt = mTotalPaymentAmt / mNumYears;
    		   mAnnualPayment.setText(nf.format(mAnnualPaymentAmt) );
           }
        } 
        catch (NumberFormatException e) { // ignore
        }
    }
    
    /**
     * Open new Activity to display loan Amortization
     */
    private void amortization()
    {
    	// calculate runs first so the totals are current. The extras keys must match the ones
    	// LoanAmortizationActivity reads, and that screen recomputes the schedule from these
    	// strings.
    	calculate();
    	Intent amortizationIntent = new Intent(this, LoanAmortizationActivity.class);
		amortizationIntent.putExtra(IConstants.CATEGORIES_NAME , "Amortization Schedule");
		amortizationIntent.putExtra("amountStr" ,  mLoanPrincipalAmount.getText().toString());
		amortizationIntent.putExtra("totalInterestPaid", mTotalInterestAmt);
		amortizationIntent.putExtra("periodStr", mLoanYear.getText().toString());
		amortizationIntent.putExtra("rateStr", mLoanInterestRate.getText().toString());
		startActivity(amortizationIntent);
    }
    
    /**
     * to calculate Monthly Payment
     */
    double compute() 
    {  
       // Monthly annuity payment P·i/(1−(1+i)^−n) with i = rate/12 and n = 12·years; 1200 at 12%
       // for 1 year gives i=0.01, n=12, about 106.62. A zero rate pays P/n each month.
       double numer = mIntRate * mPrincipal / mPayPerYear;  
       double denom = 1 - Math.pow(1 + mIntRate / mPayPerYear, -mPayPerYear * mNumYears);  
       return mIntRate == 0 ? mPrincipal / (mPayPerYear * mNumYears) : numer / denom;  
    }
    
    /**
     * Fill the loan Amortization List and sum up the total payment
     */
    private void disp(double principal, double numYears, double intRate)
    {  
        double numer, denom;  
        double mAmount, mInterest, mPrincipalAmt;  
        int i;  
  
        // Zeroed here so that repeated calculations do not accumulate across calls.
        mTotalPaymentAmt = 0.0;
        numer = intRate * principal / mPayPerYear;  
        denom = 1 - Math.pow(1 + intRate / mPayPerYear, -mPayPerYear * numYears);  
        mAmount = intRate == 0 ? principal / (mPayPerYear * numYears) : numer / denom;  
        i = 0;  
        
        while (true) {  
            // Interest is taken on the balance before this month's payment. intRate is a fraction,
            // so it is multiplied back to a percentage for calcInterest. For 1200 at 12%, month
            // one is 12.00 interest and 94.62 principal, leaving 1105.38.
            mInterest = calcInterest(principal, intRate * 100.0, 1);  
            // The loop ends once the level payment would not be less than the remaining balance,
            // so the last month is added separately below.
            if (!(mAmount < principal))
                break;
            // Only the principal part of the payment reduces the balance.
            principal -= mAmount  - (mInterest );  
            mPrincipalAmt = roundTwoDecimals(mAmount - mInterest);
            amortizationList.add(new LoanAmortizationBean(roundTwoDecimals(
     				mAmount), roundTwoDecimals(mInterest),
     				 mPrincipalAmt, roundTwoDecimals(principal)));
            mTotalPaymentAmt  += mAmount ;  
            i++;  
        }  
        /* for the last payment there is a slight discrepancy between the amount
         * due on the mortage and the installment payment calculated, 
         * therefore the final payment is the remaining principal amount
         * plus the interest amount  */  
 		amortizationList.add(new LoanAmortizationBean(
 				(principal + mInterest), roundTwoDecimals(mInterest),
 				 roundTwoDecimals(principal) , roundTwoDecimals(principal - principal)));
        // The last payment is the remaining balance plus that month's interest, so the total
        // counts the real final instalment rather than one more level payment.
        mTotalPaymentAmt  += principal  + mInterest;  
         System.out.println(amortizationList.size());
     }  

  
    
    private double roundTwoDecimals(double d) 
    {
    	return Utils.roundTwoDecimals(d);
	}
    
    /**
     * interest is a percentage, and with year = 1 the result is one month's interest. For example,
     * 1200 at 12 gives 0.12 / 12 × 1200 = 12.
     */
    private double calcInterest(double balance, double interest, int year)  
    {  
    	return (((interest / 100.0) / mPayPerYear )
				* balance) * year;
    }  
 
	public void onClick(View v) 
	{
        switch (v.getId()) 
        {
	        case  R.id.resetButton:
	        {
	             // initWidget runs again, then reset clears the fields and shows "0.0" in each
	             // result.
	             initWidget();
	             reset();
	             break;
	        }
	        case R.id.calculateButton:
	        {
		        // The keyboard is hidden before the results change.
		        inputManager.hideSoftInputFromWindow(LoanCalc.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		        calculate();
	        	break;
	        }
	        case R.id.amortizationButton:
	        {
	        	amortization();
	        	break;
	        }
        }
	}

	/**
	 * This is call for reset the textbox
	 */
	private void reset()
	{
        // Numeric state is zeroed so it matches the cleared screen.
        mPrincipal = 0.0; 
        mIntRate = 0.0;
        mNumYears = 0.0;
        mMonthlyPaymentAmt = 0.0; 
        mTotalPaymentAmt = 0.0;
        mTotalInterestAmt = 0.0;
        mAnnualPaymentAmt = 0.0;
		mLoanPrincipalAmount.setText("");
		mLoanInterestRate.setText("");
		mLoanYear.setText("");
		mMonthlyPayment.setText("0.0");
		mTotalPayment.setText("0.0");
		mTotalInterest.setText("0.0");
		mAnnualPayment.setText("0.0");

		inputManager.hideSoftInputFromWindow(LoanCalc.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
