/*
 * Plain stand-in for Google's interstitial ad (no ad service here): it is never loaded.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
