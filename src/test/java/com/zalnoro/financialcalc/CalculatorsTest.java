/*
 * Drives the FD, discount-and-tax, currency and credit card screens through their views: each test
 * opens a screen with a titled intent, types into fields, clicks and reads the shown text back.
 * The FD screen computes on a click, while the discount screen recomputes as fields change, so its
 * checks follow the typing directly. A German-locale case checks that results still show with a
 * point.
 */
package com.zalnoro.financialcalc;

import static com.zalnoro.financialcalc.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    /**
     * The expected figures match simple interest for 100/365 of a year: 10000 × 0.073 × 100/365 =
     * 200, plus principal gives 10200; both show as Double text, hence the .0.
     */
    @Test
    public void fixedDepositGivesInterestAndMaturityThenResets() {
        FDCalculator fd = open(FDCalculator.class, titled("FD Calculator"));
        assertEquals("FD Calculator", fd.getTitle());
        assertBanner(fd);
        type(fd, R.id.principal_amount, "10000");
        type(fd, R.id.duration, "100");
        type(fd, R.id.interest_rate, "7.3");
        fd.findViewById(R.id.calculateButton).performClick();
        assertEquals("200.0", text(fd, R.id.interestAmount));
        assertEquals("10200.0", text(fd, R.id.maturityValue));

        fd.findViewById(R.id.resetButton).performClick();
        assertEquals("", text(fd, R.id.principal_amount));
        assertEquals("", text(fd, R.id.duration));
        assertEquals("", text(fd, R.id.interest_rate));
    }

    /**
     * One click per state shows that blanks are reported in the order principal, duration, rate,
     * and that no interest is written while any is blank.
     */
    @Test
    public void fixedDepositNamesTheFirstBlankField() {
        FDCalculator fd = open(FDCalculator.class, titled("FD Calculator"));
        View calculate = fd.findViewById(R.id.calculateButton);
        calculate.performClick();
        assertEquals("Please Enter Principal Amount", ShadowToast.getTextOfLatestToast());
        type(fd, R.id.principal_amount, "10000");
        calculate.performClick();
        assertEquals("Please Enter Duration", ShadowToast.getTextOfLatestToast());
        type(fd, R.id.duration, "100");
        calculate.performClick();
        assertEquals("Please Enter InterestRate", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(fd, R.id.interestAmount));
    }

    /**
     * The de qualifier makes the default locale German, whose decimal mark is a comma, yet both
     * screens must still show a point: 7.35% gives 10000 × 0.0735 × 100/365 = 201.369..., shown as
     * 201.37.
     */
    @Test
    @Config(qualifiers = "de")
    public void fixedDepositAndDiscountRoundWhereTheDecimalSeparatorIsAComma() {
        FDCalculator fd = open(FDCalculator.class, titled("FD Calculator"));
        type(fd, R.id.principal_amount, "10000");
        type(fd, R.id.duration, "100");
        type(fd, R.id.interest_rate, "7.35");
        fd.findViewById(R.id.calculateButton).performClick();
        assertEquals("201.37", text(fd, R.id.interestAmount));

        DiscountandTaxCalc calc = open(DiscountandTaxCalc.class, titled("Discount and Tax"));
        type(calc, R.id.price, "200");
        type(calc, R.id.percentoff, "10");
        type(calc, R.id.salestax, "7.5");
        // 21.5 is the 20 taken off plus the 7.5% tax not charged on it, 1.5.
        assertEquals("21.5", text(calc, R.id.savingsamt));
    }

    /**
     * A lone point must count as no number: the discount screen keeps its results hidden and FD
     * writes no interest, while .5 already counts.
     */
    @Test
    public void aLoneDecimalPointIsNotYetANumber() {
        DiscountandTaxCalc calc = open(DiscountandTaxCalc.class, titled("Discount and Tax"));
        type(calc, R.id.price, ".");
        assertEquals(View.GONE, calc.findViewById(R.id.layout2).getVisibility());
        type(calc, R.id.price, ".5");
        assertEquals(View.VISIBLE, calc.findViewById(R.id.layout2).getVisibility());

        FDCalculator fd = open(FDCalculator.class, titled("FD Calculator"));
        type(fd, R.id.principal_amount, ".");
        type(fd, R.id.duration, "100");
        type(fd, R.id.interest_rate, "7.3");
        fd.findViewById(R.id.calculateButton).performClick();
        assertEquals("", text(fd, R.id.interestAmount));
    }

    private static void enter200At10With5PercentTax(DiscountandTaxCalc calc) {
        type(calc, R.id.price, "200");
        type(calc, R.id.percentoff, "10");
        type(calc, R.id.salestax, "5");
    }

    @Test
    public void discountAndTaxUpdatesAsFieldsChangeInBothModes() {
        DiscountandTaxCalc calc = open(DiscountandTaxCalc.class, titled("Discount and Tax"));
        assertEquals("Discount and Tax", calc.getTitle());
        assertBanner(calc);
        View results = calc.findViewById(R.id.layout2);
        assertEquals(View.GONE, results.getVisibility());
        enter200At10With5PercentTax(calc);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Savings 21 are the 20 off plus the 5% tax on those 20; tax 9 is 5% of the reduced 180,
        // and the total is 180 + 9.
        assertEquals("21.0", text(calc, R.id.savingsamt));
        assertEquals("9.0", text(calc, R.id.taxamt));
        assertEquals("189.0", text(calc, R.id.total_payment_amt));

        ((RadioButton) calc.findViewById(R.id.radioincrease)).setChecked(true);
        assertEquals("More to pay:", text(calc, R.id.savings));
        // Changing the mode clears the fields, as the next test checks, so the values are typed
        // again.
        enter200At10With5PercentTax(calc);
        assertEquals("21.0", text(calc, R.id.savingsamt));
        // In increase mode 200 becomes 220, its tax is 11 and the total 231, which is 21 above the
        // 210 of 200 with tax.
        assertEquals("11.0", text(calc, R.id.taxamt));
        assertEquals("231.0", text(calc, R.id.total_payment_amt));

        calc.findViewById(R.id.reset).performClick();
        assertEquals(View.GONE, results.getVisibility());
        assertEquals("", text(calc, R.id.price));
        assertEquals("Savings:", text(calc, R.id.savings));
    }

    @Test
    public void discountAndTaxClearsWhenTheModeChanges() {
        DiscountandTaxCalc calc = open(DiscountandTaxCalc.class, titled("Discount and Tax"));
        enter200At10With5PercentTax(calc);
        ((RadioButton) calc.findViewById(R.id.radioincrease)).setChecked(true);
        assertEquals(View.GONE, calc.findViewById(R.id.layout2).getVisibility());
        assertEquals("", text(calc, R.id.price));
        assertEquals("", text(calc, R.id.percentoff));
        assertEquals("", text(calc, R.id.salestax));
    }

    @Test
    public void currencyConverterLoadsThePageWithJavaScript() {
        CurrencyConverter converter = open(CurrencyConverter.class, titled("Currency Converter"));
        assertEquals("Currency Converter", converter.getTitle());
        assertBanner(converter);
        WebView page = (WebView) converter.findViewById(R.id.webView1);
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // shadowOf(page) records the last URL passed to the WebView's loadUrl.
        assertEquals("http://www.google.com/finance/converter?a=1&from=USD&to=INR",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void creditCardPayoffShowsItsTitledLayout() {
        CreditCardPayoffCalc payoff = open(CreditCardPayoffCalc.class, titled("Credit Card Payoff"));
        assertEquals("Credit Card Payoff", payoff.getTitle());
        // This layout has no ad_layout, so the null check states that the screen has no banner
        // slot.
        assertNull(payoff.findViewById(R.id.ad_layout));
    }
}
