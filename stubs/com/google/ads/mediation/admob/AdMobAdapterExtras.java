/*
 * Stand-in for the ad service's network extras: it holds nothing.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapterExtras {
}
