/*
 * Shows a currency converter web page in a WebView, titles the screen from the Intent's category
 * name, and adds a banner ad when ads are enabled. The query string asks for 1 USD converted to
 * INR.
 */
package com.zalnoro.financialcalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;

public class CurrencyConverter extends Activity {
	/** Called when the activity is first created. */

	private WebView webView;

	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.currency_converter);

		Intent data = getIntent();
		final String catName = data.getStringExtra(IConstants.CATEGORIES_NAME);
		setTitle(catName);

		webView = (WebView) findViewById(R.id.webView1);
		// JavaScript is switched on before loadUrl so that the page's scripts run on its first
		// load.
		webView.getSettings().setJavaScriptEnabled(true);
		webView
				.loadUrl("http://www.google.com/finance/converter?a=1&from=USD&to=INR");

		if(IConstants.mIsAdsEnabled)
		{
			loadAds();
		}
	}

	/**
	 * Needs an ad_layout LinearLayout in currency_converter, and the test device is added only in
	 * test mode.
	 */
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
}
