// Stand-in for the xl ad mediation library's AdMobNativeBanner: reaches no ad network and shows
// a plain placeholder instead of a native ad.
package com.xl.admediation;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Static native banner facade.
 */
public final class AdMobNativeBanner {

    private AdMobNativeBanner() {
    }

    /**
     * Nothing to prepare; the count of ads to preload is ignored.
     */
    public static void init(Context context, int adCount) {
    }

    /**
     * Replaces the container's children with a grey box showing the word "Ad". Does nothing
     * without a container.
     */
    public static void showNativeBanner(Context context, ViewGroup container) {
        if (container == null) {
            return;
        }
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.GRAY);
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static void onPause() {
    }

    public static void onDestroy() {
    }
}
