/*
 * Stand-in for the ad service's ad request: it takes what the app sets and sends nothing.
 */
package com.google.ads;

import com.google.ads.mediation.admob.AdMobAdapterExtras;

public class AdRequest {
    public void addTestDevice(String deviceId) {
    }

    public void setNetworkExtras(AdMobAdapterExtras extras) {
    }
}
