/*
 * Binds each InterestTableBean to a row of three text columns and reuses recycled row views
 * through a CompoundInterestTableHolder kept as the view's tag. Rows are shaded by position. The
 * list is read when rows are bound, so it must already be filled when the ListView first asks for
 * rows.
 */
package com.zalnoro.financialcalc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CompoundInterestTableAdapter extends BaseAdapter 
{
	private LayoutInflater mLayoutInflater = null;
	Context mContext;
	ArrayList<InterestTableBean> mList;
	
	public static final int ACTIVITY_CREATE = 10;	
	
	public CompoundInterestTableAdapter(Context c, ArrayList<InterestTableBean> list) 
	{
		mContext = c;
		mList = list;
		mLayoutInflater = LayoutInflater.from(c);
	}
	
	@Override
	public int getCount() {
		
		// The row count follows the list's size on every call, so the list must not be null.
		return mList.size();
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		
		final CompoundInterestTableHolder holder;
		
		// Only a fresh row pays for the inflate and the findViewById lookups, and the else branch
		// relies on the tag that is set here.
		if(convertView == null)
		{
			convertView = mLayoutInflater.inflate(R.layout.compound_interest_table_row,null);
			holder = new CompoundInterestTableHolder();
			holder.mRowTable = (LinearLayout)convertView.findViewById(R.id.rowtable);
			holder.mMonth = (TextView) convertView.findViewById(R.id.monthClmn);
			holder.mInterest = (TextView) convertView.findViewById(R.id.intClmn);		
			holder.mBalance = (TextView) convertView.findViewById(R.id.balClmn);		
			convertView.setTag(holder);
		}
		else
		{
			holder = (CompoundInterestTableHolder)convertView.getTag();
		}
		
		holder.mMonth.setText(String.valueOf(mList.get(position).getMonth()));
		holder.mInterest.setText(String.valueOf(mList.get(position).getInterest()));
		holder.mBalance.setText(String.valueOf(mList.get(position).getBalance()));
		
		// Alternate row colours
		if(position % 2 ==1)
		{
			// Both branches set a colour because a recycled row keeps the background of the
			// position it last showed.
			holder.mRowTable.setBackgroundColor(mContext.getResources().getColor(R.color.row_odd));
		}
		else
		{
			holder.mRowTable.setBackgroundColor(mContext.getResources().getColor(R.color.row_even));
		}
		return convertView;
	}

	@Override
	public HashMap<String, String> getItem(int position) {
		return null;
	}
}
