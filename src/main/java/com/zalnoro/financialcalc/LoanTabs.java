package com.zalnoro.financialcalc;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Tab host with two tabs, both showing LoanCalc; TABS supplies the tab tags and indicators.
 */
public class LoanTabs extends TabActivity{
	private static final String[] TABS = { "Contacts", "History" };
	/**
	 * Indexes into TABS.
	 */
	private static final int CONTACTSTAB = 0;
	private static final int HISTORYTAB = 1;
	public TabHost mTabs = null;
	private Context mContext  = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.loan_tab);
      
        mContext = getApplicationContext();
        mTabs = getTabHost();
        Intent intent;
        
        //create the tabspec for the first tab
        TabHost.TabSpec tab = mTabs.newTabSpec(TABS[CONTACTSTAB]).setIndicator(TABS[CONTACTSTAB]);
        intent = new Intent().setClass(this, LoanCalc.class );
        // SINGLE_TOP reuses the activity if it is already at the top of its task instead of
        // starting another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        tab.setContent(intent);
        
        //add the tab to the tab host object
        mTabs.addTab(tab);
        
        //create the tabspec for the second tab
        tab = mTabs.newTabSpec(TABS[HISTORYTAB]).setIndicator(TABS[HISTORYTAB]);
        intent = new Intent().setClass(this, LoanCalc.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        tab.setContent(intent);
        
        //add the tab to the tab host object
        mTabs.addTab(tab);
        
        
	  }
	 
}
