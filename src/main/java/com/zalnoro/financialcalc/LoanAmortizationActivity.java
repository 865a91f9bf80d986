package com.zalnoro.financialcalc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;

import java.util.Vector;

/**
 * @View : loan_amortization.xml
 * @Purpose  : use for loan Amortization class
 */
public class LoanAmortizationActivity extends Activity 
{
	private AdView adView;
	private Context mContext;
	private static final int mPayPerYear = 12;	 
	private double mPrincipal, mIntRate;
	private double mNumYears;
	
	private LoanAmortizationAdapter mAdapter = null;

	private Vector<LoanAmortizationBean> amortizationList = null;
	
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.loan_amortization);
	    mContext = this;
	    Log.d("LoanCalc", "onCreate");
        // calculate must run first: it creates amortizationList, which initWidget hands to the
        // adapter.
        calculate();
        initWidget();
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

	private void initWidget()
	{
        ListView listView = (ListView) findViewById(R.id.amortizationList);
        mAdapter = new LoanAmortizationAdapter(mContext, amortizationList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
        });
        
	}
	
    public void calculate()
    {
    	amortizationList = new Vector<LoanAmortizationBean>();
    	Intent data = getIntent();
    	
		String catName = data.getStringExtra(IConstants.CATEGORIES_NAME);
		setTitle(catName);
		
		String amountStr = data.getStringExtra("amountStr"); 
		String periodStr = data.getStringExtra("periodStr");
		String rateStr = data.getStringExtra("rateStr");
        try 
        {
    	   // Empty extras skip the table; a non-numeric one throws before dispTable, so the list
    	   // stays empty and no rows show.
    	   if (amountStr.length() != 0 && periodStr.length() != 0
        		&& rateStr.length() != 0)
           {
    		   mPrincipal = Double.parseDouble(amountStr); //to get principal Amount
    		   mNumYears = Double.parseDouble(periodStr); //to get the no of years
    		   // The rate arrives in percent, so "6" is stored as 0.06.
    		   mIntRate = Double.parseDouble(rateStr) / 100.0;
    		   dispTable(mPrincipal, mNumYears, mIntRate); 
    	   }
        } 
        catch (NumberFormatException e) { // ignore
        }
    }
    
    /**
     * to calculate Monthly Payment
     */
    double compute() 
    {  
       // Annuity payment P·i/(1−(1+i)^−n), i = rate/12, n = 12·years; 1200 at 12% for 1 year gives
       // about 106.62. A zero rate pays P/n each month.
       double numer = mIntRate * mPrincipal / mPayPerYear;  
       double denom = 1 - Math.pow(1 + mIntRate / mPayPerYear, -mPayPerYear * mNumYears);  
       return mIntRate == 0 ? mPrincipal / (mPayPerYear * mNumYears) : numer / denom;  
    }
    
    /**
     * Fill the loan Amortization List
     */
    private void dispTable(double principal, double numYears, double intRate)
    {  
        double numer, denom;  
        double mAmount, mInterest, mPrincipalAmt;  
        int i;  
  
        numer = intRate * principal / mPayPerYear;  
        denom = 1 - Math.pow(1 + intRate / mPayPerYear, -mPayPerYear * numYears);  
        mAmount = intRate == 0 ? principal / (mPayPerYear * numYears) : numer / denom;  
        i = 1;  
        
        while (true) {  
            mInterest = calcInterest(principal, intRate * 100.0, 1);  
            // Interest is taken before this check so the final row after the loop can use it; the
            // loop stops once the balance is no more than one payment.
            if (!(mAmount < principal))
                break;
            // Only the principal part cuts the balance: 1200 at 12% pays 106.62 with 12.00
            // interest, so the balance drops to 1105.38.
            principal -= mAmount  - (mInterest );  
            mPrincipalAmt = roundTwoDecimals(mAmount - mInterest); 
            amortizationList.add(new LoanAmortizationBean(roundTwoDecimals(
     				mAmount), roundTwoDecimals(mInterest),
     				 mPrincipalAmt, roundTwoDecimals(principal)));
            i++;  
        }  
        /* for the last payment there is a slight discrepancy between the amount
         * due on the mortage and the installment payment calculated, 
         * therefore the final payment is the remaining principal amount
         * plus the interest amount  */  
        amortizationList.add(new LoanAmortizationBean(
 				roundTwoDecimals(principal + mInterest), roundTwoDecimals(mInterest),
 				 roundTwoDecimals(principal) , roundTwoDecimals(principal - principal)));
     }  

  
    
    double roundTwoDecimals(double d) 
    {
    	return Utils.roundTwoDecimals(d);
	}
    
    /**
     * Interest is the annual rate in percent; the result is one month's interest on balance times
     * year, e.g. 1200 at 12 with 1 gives 12.0.
     */
    public double calcInterest(double balance, double interest, int year)  
    {  
    	return (((interest / 100.0) / mPayPerYear )
				* balance) * year;
    }  
        

}
