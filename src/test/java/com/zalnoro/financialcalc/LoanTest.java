/*
 * Tests the loan screen, its amortization schedule and the two-tab host, starting from 1200 over
 * one year at a given rate. Loan results are read through the default locale's NumberFormat, while
 * schedule cells are compared as exact strings. The schedule is reached by clicking its button and
 * building an activity from the intent that the click queued.
 */
package com.zalnoro.financialcalc;

import static com.zalnoro.financialcalc.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import java.text.NumberFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class LoanTest {
    private LoanCalc loanOf1200At12For1Year() {
        return loanOf1200For1YearAt("12");
    }

    private LoanCalc loanOf1200For1YearAt(String rate) {
        LoanCalc loan = open(LoanCalc.class, titled("Loan Calculator"));
        type(loan, R.id.loan_principal_amount, "1200");
        type(loan, R.id.loan_interest_rate, rate);
        type(loan, R.id.loan_year, "1");
        loan.findViewById(R.id.calculateButton).performClick();
        return loan;
    }

    /**
     * Parses by the default locale's rules, so under de a comma is the decimal mark; text not
     * starting with a number throws ParseException, hence the throws clauses.
     */
    private static double number(LoanCalc loan, int id) throws Exception {
        return NumberFormat.getInstance().parse(text(loan, id)).doubleValue();
    }

    @Test
    public void loanCalcShowsPaymentsAndResets() throws Exception {
        LoanCalc loan = loanOf1200At12For1Year();
        assertEquals("Loan Calculator", loan.getTitle());
        assertBanner(loan);
        // At 12% a year the monthly rate is 1%, so the payment is 1200 × 0.01 / (1 − 1.01^−12) ≈
        // 106.62; twelve make 1279.42, 79.42 of it interest, and the annual figure equals the
        // total as the term is one year.
        assertEquals(106.62, number(loan, R.id.monthly_payment), 0.005);
        assertEquals(1279.42, number(loan, R.id.total_payment), 0.005);
        assertEquals(79.42, number(loan, R.id.total_interest), 0.005);
        assertEquals(1279.42, number(loan, R.id.annual_payment), 0.005);

        loan.findViewById(R.id.resetButton).performClick();
        assertEquals("", text(loan, R.id.loan_principal_amount));
        // Reset clears the inputs but sets the outputs to 0.0, not empty.
        assertEquals("0.0", text(loan, R.id.monthly_payment));
        assertEquals("0.0", text(loan, R.id.annual_payment));
    }

    @Test
    public void loanCalcWithAnEmptyFieldKeepsTheResults() {
        LoanCalc loan = loanOf1200At12For1Year();
        String monthly = text(loan, R.id.monthly_payment);
        type(loan, R.id.loan_principal_amount, "5000");
        type(loan, R.id.loan_year, "");
        // With the year blank, the click changes nothing, so the results still belong to the
        // earlier 1200 loan.
        loan.findViewById(R.id.calculateButton).performClick();
        assertEquals(monthly, text(loan, R.id.monthly_payment));
    }

    @Test
    public void amortizationButtonOpensTheMonthlySchedule() {
        LoanAmortizationActivity schedule = scheduleOf(loanOf1200At12For1Year());
        assertEquals("Amortization Schedule", schedule.getTitle());
        assertBanner(schedule);

        ListView list = (ListView) schedule.findViewById(R.id.amortizationList);
        assertEquals(12, list.getAdapter().getCount());
        View first = row(list, 0);
        // Row one: interest 1% of 1200 = 12.0, principal 106.62 − 12 = 94.62, balance 1200 − 94.62
        // = 1105.38; row twelve must end at exactly 0.0, and neighbouring rows differ in colour.
        assertEquals("1", cell(first, R.id.monthClmn));
        assertEquals("106.62", cell(first, R.id.amountClmn));
        assertEquals("12.0", cell(first, R.id.interestClmn));
        assertEquals("94.62", cell(first, R.id.principalClmn));
        assertEquals("1105.38", cell(first, R.id.balanceClmn));
        View second = row(list, 1);
        assertEquals("0.0", cell(row(list, 11), R.id.balanceClmn));
        assertNotEquals(((ColorDrawable) first.getBackground()).getColor(),
                ((ColorDrawable) second.getBackground()).getColor());
    }

    private static LoanAmortizationActivity scheduleOf(LoanCalc loan) {
        loan.findViewById(R.id.amortizationButton).performClick();
        // The click only queues the intent on the loan screen's shadow; getNextStartedActivity
        // takes it off and open builds the schedule from it.
        return open(LoanAmortizationActivity.class, shadowOf(loan).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "de")
    public void loanAndScheduleWorkWhereTheDecimalSeparatorIsAComma() throws Exception {
        LoanCalc loan = loanOf1200At12For1Year();
        assertEquals(1279.42, number(loan, R.id.total_payment), 0.005);
        ListView list = (ListView) scheduleOf(loan).findViewById(R.id.amortizationList);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("106.62", cell(row(list, 0), R.id.amountClmn));
    }

    @Test
    public void aZeroRateLoanIsRepaidInEqualMonthlyParts() throws Exception {
        // With no interest, each month repays 1200 / 12 = 100, so the balance falls by 100 a row
        // to 0.0.
        LoanCalc loan = loanOf1200For1YearAt("0");
        assertEquals(100.0, number(loan, R.id.monthly_payment), 0.005);
        assertEquals(1200.0, number(loan, R.id.total_payment), 0.005);
        assertEquals(0.0, number(loan, R.id.total_interest), 0.005);
        ListView list = (ListView) scheduleOf(loan).findViewById(R.id.amortizationList);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("100.0", cell(row(list, 0), R.id.amountClmn));
        assertEquals("1100.0", cell(row(list, 0), R.id.balanceClmn));
        assertEquals("0.0", cell(row(list, 11), R.id.balanceClmn));
    }

    @Test
    public void loanTabsHostTheLoanCalculatorTwice() {
        LoanTabs tabs = open(LoanTabs.class, new Intent());
        ShadowTabHost host = shadowOf(tabs.getTabHost());
        for (String tag : new String[] { "Contacts", "History" }) {
            // Each tab is found by its tag, must be labelled with it and must hold an intent for
            // LoanCalc, which is opened to check for the banner.
            TabHost.TabSpec spec = host.getSpecByTag(tag);
            assertEquals(tag, shadowOf(spec).getIndicatorLabel());
            Intent content = shadowOf(spec).getContentAsIntent();
            assertEquals(LoanCalc.class.getName(), content.getComponent().getClassName());
            assertBanner(open(LoanCalc.class, content));
        }
    }
}
