// Stand-in for the Google Mobile Ads SDK's AdListener: callbacks for ad events, all doing nothing
// unless overridden.
package com.google.android.gms.ads;

/**
 * Receives ad events. Every method is empty, so subclasses override only what they need.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClosed() {
    }
}
