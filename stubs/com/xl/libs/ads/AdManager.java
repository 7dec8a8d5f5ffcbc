// Stand-in for the xl ads library's AdManager: reaches no ad network; banners show the offline
// 320x50 image and interstitials a plain placeholder dialog.
package com.xl.libs.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xl.libs.ads.admob.AdMobKey;
import com.xl.libs.ads.offline.OfflineAds;

/**
 * Static ad facade. Nothing shows until init has run; onDestroy undoes init.
 */
public final class AdManager {

    private static boolean initialized;
    private static OfflineAds offlineAds;
    private static int adType = 0;

    private AdManager() {
    }

    public static void init(Context context, String platform, AdsKey adsKey, AdMobKey adMobKey,
            boolean devMode, OfflineAds offlineAds) {
        AdManager.offlineAds = offlineAds;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Nothing to fetch: the placeholder interstitial is always ready.
     */
    public static void prefetchInterstitialAds(Context context) {
    }

    /**
     * 0, the regular banner, unless a test chose another type.
     */
    public static int getAdType(Context context) {
        return adType;
    }

    /**
     * Test-only: the ad type that getAdType reports (1 is the native banner).
     */
    public static void setAdTypeForTest(int type) {
        adType = type;
    }

    /**
     * Replaces the container's children with an ImageView of the offline 320x50 image. Does
     * nothing before init or without a container.
     */
    public static void showBannerAd(Activity activity, ViewGroup container) {
        if (!initialized || container == null) {
            return;
        }
        ImageView banner = new ImageView(activity);
        if (offlineAds != null && offlineAds.getBannerImage() != 0) {
            banner.setImageResource(offlineAds.getBannerImage());
        }
        container.removeAllViews();
        container.addView(banner, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows a full-screen dialog with the word "Ad"; a tap or back closes it. Does nothing before
     * init.
     */
    public static void showInterstitialAdOnReady(Activity activity) {
        if (!initialized) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(placeholder);
        dialog.show();
    }

    /**
     * Forgets the images; isInitialized is false until the next init.
     */
    public static void onDestroy() {
        initialized = false;
        offlineAds = null;
    }
}
