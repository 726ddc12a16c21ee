/* Plain stand-in for the Facebook Audience Network SDK, which cannot run off a phone. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
