/*
 * Shows the entries of R.array.categories as a one-line list and, on a tap, starts the class at
 * the same index of SCREENS. The tapped text goes along under IConstants.CATEGORIES_NAME, and the
 * opened screens use it as their title. The resource and SCREENS are paired only by position.
 */
package com.zalnoro.financialcalc;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Launcher: lists the categories and opens the chosen one's screen, titled with its name.
 */
public class CategoriesActivity extends ListActivity 
{
	/**
	 * The screen of each entry of R.array.categories, in the same order.
	 */
	private static final Class<?>[] SCREENS = { LoanCalc.class, LoanTabs.class,
			FDCalculator.class, DiscountandTaxCalc.class, CompoundInterestCalc.class,
			CurrencyConverter.class, CreditCardPayoffCalc.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setListAdapter(ArrayAdapter.createFromResource(this, R.array.categories,
				android.R.layout.simple_list_item_1));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		// position indexes SCREENS directly, so every list entry needs a class at its index.
		Intent intent = new Intent(this, SCREENS[position]);
		intent.putExtra(IConstants.CATEGORIES_NAME, l.getItemAtPosition(position).toString());
		startActivity(intent);
	}
}
