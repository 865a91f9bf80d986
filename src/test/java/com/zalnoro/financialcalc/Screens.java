/*
 * Gives every test the same way to start a screen from an intent and small static accessors for
 * views, list rows and the ad slot; no state is kept between calls.
 */
package com.zalnoro.financialcalc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens screens as their callers do, and reads what they show. */
final class Screens {
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        // On a device the window has a focused view, whose token the screens hide the keyboard from.
        shadowOf(controller.get()).setCurrentFocus(new View(controller.get()));
        // setup() runs create, start, postCreate, resume and visible, so the screen returned is
        // ready for clicks; the focus is set first so those callbacks already find it.
        return controller.setup().get();
    }

    static Intent titled(String name) {
        return new Intent().putExtra(IConstants.CATEGORIES_NAME, name);
    }

    static void assertBanner(Activity screen) {
        LinearLayout adLayout = (LinearLayout) screen.findViewById(R.id.ad_layout);
        // Throws NullPointerException on a screen without ad_layout, so tests expecting no banner
        // check the id with assertNull instead.
        assertTrue(adLayout.getChildAt(0) instanceof AdView);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * setText notifies the field's TextWatchers as typing would.
     */
    static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so no layout pass or scrolling
        // is needed.
        return list.getAdapter().getView(position, null, list);
    }

    static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
