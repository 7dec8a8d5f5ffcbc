/*
 * Wraps the Google Mobile Ads SDK in static state shared by every caller. init stores the ad unit
 * keys and starts the SDK. loadInterstitialAd fetches one interstitial into a static slot, and
 * showInterstitialAd shows it after a 500 ms delay. showBanner puts a medium rectangle banner into
 * a layout. init must run first, because both loading and showBanner read mAdMobKey. Without it,
 * showBanner throws and loading only prints the exception. Dismissing an interstitial empties the
 * slot, so another load is needed before the next show.
 */
package com.xl.common.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.xl.libs.ads.admob.AdMobKey;

public class AdMob {
    /**
     * The single loaded interstitial. It is set on a successful load and cleared when the ad is
     * dismissed, so isReady reports whether one is waiting.
     */
    private static InterstitialAd mInterstitialAd = null;
    private static AdMobKey mAdMobKey;
    private static AdListener mListener;
    /**
     * Set true on each successful load and cleared by the delayed runnable just before showing.
     * Two showInterstitialAd calls within 500 ms therefore show the ad only once.
     */
    public static boolean adFlag = false;

    public static void init(Context context, AdMobKey adMobKey) {
        mAdMobKey = adMobKey;

        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
    }

    public static boolean isReady() {

        if (mInterstitialAd == null) {
            return false;
        } else {
            return true;
        }
    }

    public static void loadInterstitialAd(final Context context) {
        try {
            // The SDK is initialized again on every load, with an empty completion callback. The
            // load request is made without waiting for that callback.
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();

            // Every load result is forwarded to the current mListener, if any: onAdLoaded on
            // success, onAdFailedToLoad on failure. On failure, an ad loaded earlier stays in the
            // slot.
            InterstitialAd.load(context, mAdMobKey.getAdMobInterstitialKey(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);

                            adFlag = true;

                            mInterstitialAd = interstitialAd;

                            if (mListener != null) {
                                mListener.onAdLoaded();
                            }

                            // The dismissal callback is attached only after the ad is stored. When
                            // the user closes the ad, the slot is emptied first, then the
                            // listener's onAdClosed runs.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    mInterstitialAd = null;
                                    if (mListener != null) {
                                        mListener.onAdClosed();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            if (mListener != null) {
                                mListener.onAdFailedToLoad(loadAdError);
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one listener is held, so each call replaces the previous one. Passing null stops all
     * forwarding.
     */
    public static void setListener(AdListener listener) {
        mListener = listener;
    }

    /**
     * Each call builds a new AdView and replaces every child of parentLayout with it. The banner
     * is hidden when its load fails and shown again on a later successful load.
     */
    public static void showBanner(Context context, ViewGroup parentLayout) {
        final AdView adView = new AdView(context);

        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(mAdMobKey.getAdMobBannerKey());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        parentLayout.removeAllViews();
        parentLayout.addView(adView);
    }

    public static void showInterstitialAd(final Context context) {
        try {
            if (mInterstitialAd != null) {
                // The Handler uses the calling thread's Looper, so this must be called on a thread
                // that has one, normally the main thread. The Activity cast runs inside the
                // delayed runnable, outside this try block, so context must be an Activity.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (adFlag) {
                            adFlag = false;
                            mInterstitialAd.show((Activity) context);
                        }
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
