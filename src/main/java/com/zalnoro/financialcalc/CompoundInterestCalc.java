/*
 * Reads four numeric fields and, on the calculate button, starts CompoundInterestTable with them
 * as extras named balance, recDep, interestRate and year, plus a fixed title; nothing is computed
 * here. This screen's own title comes from the CATEGORIES_NAME extra that the launcher sends.
 */
package com.zalnoro.financialcalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * @View : compound_interest_calc.xml
 * @Purpose  : takes the compound interest inputs and opens CompoundInterestTable with them
 */
public class CompoundInterestCalc extends Activity implements View.OnClickListener
{
	private EditText mBalance;
	private EditText mRecDep;
	private EditText mInterestRate;
	private EditText mYear;

	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.compound_interest_calc);
		setTitle(getIntent().getStringExtra(IConstants.CATEGORIES_NAME));
		mBalance = (EditText)findViewById(R.id.balance);
		mRecDep = (EditText)findViewById(R.id.rec_dep);
		mInterestRate = (EditText)findViewById(R.id.interest_rate);
		mYear = (EditText)findViewById(R.id.year);
		findViewById(R.id.calculateButton).setOnClickListener(this);
	}

	public void onClick(View v) 
	{
		// Fields are parsed in screen order and the first bad one ends the click; the empty catch
		// shows no message and leaves this screen as it was.
		try 
		{
			// An empty or non-numeric field throws before anything is started.
			Intent tableIntent = new Intent(this, CompoundInterestTable.class);
			tableIntent.putExtra(IConstants.CATEGORIES_NAME, "Compound Interest Table");
			tableIntent.putExtra("balance", Double.parseDouble(mBalance.getText().toString()));
			tableIntent.putExtra("recDep", Double.parseDouble(mRecDep.getText().toString()));
			tableIntent.putExtra("interestRate", Double.parseDouble(mInterestRate.getText().toString()));
			// One table row per month.
			tableIntent.putExtra("year", Integer.parseInt(mYear.getText().toString()));
			startActivity(tableIntent);
		}
		catch (NumberFormatException e) { // ignore
		}
	}
}
