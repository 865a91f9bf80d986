/*
 * Builds a savings table from figures passed in the launching Intent and shows it in a ListView,
 * adding a banner ad when ads are enabled. onCreate reads the starting balance, recurring deposit,
 * rate and step count, then calculate fills interestList through output, one row per step, before
 * that list goes to CompoundInterestTableAdapter. Each step adds interestRate / 100 / 12 of the
 * balance as interest and then adds recDep, and the balance field is overwritten as the loop runs.
 */
package com.zalnoro.financialcalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;

import java.util.ArrayList;

public class CompoundInterestTable extends Activity {	
	
	private ArrayList<InterestTableBean> interestList;
	private AdView adView;
	private CompoundInterestTableAdapter mAdapter = null;
	double principalAmt = 5000, recDep = 5000;
	double amtInterest = 0, newBalance = 0, totalInterest = 0,balance; 
	double interestRate;
	int year;
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.compound_interest_table);
		 
		Intent data = getIntent();
		final String catName = data.getStringExtra(IConstants.CATEGORIES_NAME);
		setTitle(catName);
		
		// Missing extras read as 0, so a year of 0 gives an empty list and a rate of 0 gives rows
		// that grow only by recDep.
		balance = data.getDoubleExtra("balance",0);
		recDep = data.getDoubleExtra("recDep",0);
		interestRate = data.getDoubleExtra("interestRate",0);
		year = data.getIntExtra("year",0);
		
		// Must run before the adapter is built, because interestList is only created here.
		calculate();
		
		ListView listView = (ListView) findViewById(R.id.listView1);
		mAdapter = new CompoundInterestTableAdapter(this, interestList);			
		listView.setAdapter(mAdapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				
			}
			
			
		});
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
	
	private void calculate() { 

		   interestList = new ArrayList<InterestTableBean>();
			
			for (int i = 1; i <= year; i++) 
			{ 
				amtInterest = calcInterest(balance, interestRate, 1);
				// totalInterest sums the interest of every step, so each row carries the running
				// total rather than that step's amount; for example balance 1000, rate 12 and
				// recDep 100 give interest 10 and balance 1110, then interest 11.1, a running
				// total of 21.1 and balance 1221.1.
				totalInterest += calcInterest(balance, interestRate, 1);
				newBalance = calcNewBal(amtInterest, balance,1); 
				balance = newBalance+recDep;
				output( balance,totalInterest,i);
			}
		} 
	/**
	 * With year 1, as calculate passes it, this takes one twelfth of the yearly rate: rate 6 on
	 * 2000 gives 6 / 100 / 12 * 2000 = 10.
	 */
	public static double calcInterest(double balance, double interest, int year ) 
	{ 
		// Monthly interest = balance * (interest_rate / 100) * (1/12) 
	    return ( interest / 100 / 12) * balance * year; 
	} 
	
	public static double calcNewBal(double amtInterest, double balance, double year) 
	{     
		return balance + amtInterest; 
 	} 
	
	/**
	 * The first argument fills the Sum column and the second fills the Interest column, and the
	 * row is also printed to standard output.
	 */
	public void output(double newBalance, double amtInterest, int year) 
	{ 
		System.out.println("Year: " + year + " Interest: " + amtInterest + " Sum: " + newBalance); 
		interestList.add(new InterestTableBean(year, Utils.roundTwoDecimals(amtInterest), Utils.roundTwoDecimals(newBalance)));
	} 
}
