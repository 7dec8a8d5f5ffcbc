// Stand-in for the Google Mobile Ads SDK's MobileAds: initialisation that reaches no ad network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * SDK entry point.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing but call the listener, if any, on the calling thread.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }
}
