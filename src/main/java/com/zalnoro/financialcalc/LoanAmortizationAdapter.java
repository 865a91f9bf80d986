/*
 * ListView adapter that renders each LoanAmortizationBean as one table row: month number, payment,
 * interest, principal part and balance. It keeps a reference to the Vector it is given rather than
 * a copy, so it shows whatever that list holds. getView caches a LoanAmortizationHolder in the tag
 * of each recycled row and gives even and odd rows alternating background colours.
 */
package com.zalnoro.financialcalc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Vector;

public class LoanAmortizationAdapter extends BaseAdapter 
{
	public static final  int ACTIVITY_CREATE = 10;
	private LayoutInflater mLayoutInflater = null;
    private Vector<LoanAmortizationBean> mList;
    private Context mContext;  
	
	public LoanAmortizationAdapter(Context c, Vector<LoanAmortizationBean> list)
	{
		this.mContext = c;
		this.mList = list;
		mLayoutInflater = LayoutInflater.from(c);
	}
	
	public int getCount() 
	{
		
		return mList.size();
	}

	public HashMap<String, String> getItem(int position) 
	{
		// Returns null for every position; getView reads beans straight from mList instead.
		return null;
	}

	public long getItemId(int position) 
	{
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		LoanAmortizationHolder holder;
		if (convertView == null)
		{
			// A new row is inflated only when there is no view to recycle. Its child views are
			// looked up once and kept in the tag for later reuse.
			convertView = mLayoutInflater.inflate(R.layout.loan_amortization_row, null);
			holder = new LoanAmortizationHolder();
			holder.mRowTable = (LinearLayout) convertView.findViewById(R.id.rowtable);
			holder.mMonth = (TextView) convertView.findViewById(R.id.monthClmn);
			holder.mAmount = (TextView) convertView.findViewById(R.id.amountClmn);
			holder.mInterest = (TextView) convertView.findViewById(R.id.interestClmn);
			holder.mPrincipal =  (TextView) convertView.findViewById(R.id.principalClmn);
			holder.mBalance =  (TextView) convertView.findViewById(R.id.balanceClmn);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (LoanAmortizationHolder) convertView.getTag();
		}
		// Months are numbered from 1, so position 0 shows month 1.
		holder.mMonth.setText("" + (position + 1));
		holder.mAmount.setText(String.valueOf(mList.get(position)
				.getAmount()));
		holder.mInterest.setText(String.valueOf(mList.get(position)
				.getInterest()));
		holder.mPrincipal.setText(String.valueOf(mList.get(position)
				.getPrincipal()));
		holder.mBalance.setText(String.valueOf(mList.get(position)
				.getBalance()));
		// alternate background color for odd and even rows
		if (position % 2 == 1) 
		{
			// Odd positions take row_odd and even positions take row_even, so the rows alternate
			// starting with row_even at the top.
			holder.mRowTable.setBackgroundColor(mContext.getResources().getColor(
					R.color.row_odd));
		} 
		else 
		{
			holder.mRowTable.setBackgroundColor(mContext.getResources().getColor(
					R.color.row_even));
		}
		return convertView;
	}
}
