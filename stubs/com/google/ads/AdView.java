/*
 * Stand-in for the ad service's banner view: an empty view the height of a banner. It shows no
 * ad and reaches no network.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (adSize.height * activity.getResources().getDisplayMetrics().density)));
    }

    public void loadAd(AdRequest request) {
    }
}
