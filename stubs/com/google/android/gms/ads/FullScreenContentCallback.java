// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: events of a full-screen ad,
// all doing nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Receives full-screen ad events.
 */
public abstract class FullScreenContentCallback {

    /** Called when the shown ad is closed. */
    public void onAdDismissedFullScreenContent() {
    }
}
