/* Stand-in for the Belvovik ad SDK (an ad service): the events of a banner or interstitial. */
package com.belvovik.mobileads;

public interface BelvovikListener {
    void onAdLoaded();

    void onAdFailedToLoad(BelvovikError belvovikError);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
