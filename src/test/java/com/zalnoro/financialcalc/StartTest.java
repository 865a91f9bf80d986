/*
 * Checks how screens are reached: from the launcher list, and from the compound interest form to
 * its monthly table. The launcher test clicks every position, takes the intent started, checks its
 * class and the name it carries, and opens it to check the title it sets.
 */
package com.zalnoro.financialcalc;

import static com.zalnoro.financialcalc.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensEachScreenUnderItsName() throws Exception {
        // Both arrays follow the launcher's order, as position i is clicked and matched against
        // index i.
        String[] names = { "Loan Calculator", "Loan Tabs", "FD Calculator", "Discount and Tax",
                "Compound Interest", "Currency Converter", "Credit Card Payoff" };
        Class<?>[] screens = { LoanCalc.class, LoanTabs.class, FDCalculator.class,
                DiscountandTaxCalc.class, CompoundInterestCalc.class, CurrencyConverter.class,
                CreditCardPayoffCalc.class };
        CategoriesActivity launcher = Robolectric.setupActivity(CategoriesActivity.class);
        ListView list = launcher.getListView();
        assertEquals(names.length, list.getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], list.getItemAtPosition(i).toString());
            // The view argument is null; the launcher reads the name from the list item, so no row
            // view is needed.
            list.performItemClick(null, i, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra(IConstants.CATEGORIES_NAME));
            if (screens[i] != LoanTabs.class) // its tabs carry the title
                assertEquals(names[i], open(screens[i].asSubclass(Activity.class), next).getTitle());
        }
    }

    @Test
    public void compoundInterestOpensTheMonthlyTable() {
        CompoundInterestCalc calc = open(CompoundInterestCalc.class, titled("Compound Interest"));
        type(calc, R.id.balance, "1000");
        type(calc, R.id.rec_dep, "100");
        type(calc, R.id.interest_rate, "12");
        type(calc, R.id.year, "12");
        calc.findViewById(R.id.calculateButton).performClick();
        CompoundInterestTable table = open(CompoundInterestTable.class,
                shadowOf(calc).getNextStartedActivity());
        assertEquals("Compound Interest Table", table.getTitle());
        assertBanner(table);

        ListView list = (ListView) table.findViewById(R.id.listView1);
        // A year of 12 gives 12 rows. At 1% a month, month one earns 10.0 on 1000 and ends at 1000
        // + 100 + 10; month two earns 11.1 on 1110, the interest column shows the running sum
        // 21.1, the balance 1221.1.
        assertEquals(12, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("1", cell(first, R.id.monthClmn));
        assertEquals("10.0", cell(first, R.id.intClmn));
        assertEquals("1110.0", cell(first, R.id.balClmn));
        View second = row(list, 1);
        assertEquals("21.1", cell(second, R.id.intClmn));
        assertEquals("1221.1", cell(second, R.id.balClmn));
    }

    @Test
    public void compoundInterestWithAnEmptyFieldStartsNothing() {
        CompoundInterestCalc calc = open(CompoundInterestCalc.class, titled("Compound Interest"));
        type(calc, R.id.balance, "1000");
        type(calc, R.id.rec_dep, "100");
        type(calc, R.id.interest_rate, "12");
        calc.findViewById(R.id.calculateButton).performClick();
        // An empty year makes parseInt throw, so no intent is queued and the shadow returns null.
        assertNull(shadowOf(calc).getNextStartedActivity());
    }
}
