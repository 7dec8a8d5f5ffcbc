// Stand-in for the Google Mobile Ads SDK's AdView: a banner that reaches no ad network and shows
// a plain placeholder instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner view. loadAd shows a grey box with the word "Ad" at once and reports it loaded.
 */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Replaces any content with the placeholder, then calls the listener's onAdLoaded on the
     * calling thread. Never fails.
     */
    public void loadAd(AdRequest adRequest) {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.GRAY);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (adSize != null) {
            float density = getResources().getDisplayMetrics().density;
            params = new LayoutParams(Math.round(adSize.widthDp * density),
                    Math.round(adSize.heightDp * density));
        }
        addView(placeholder, params);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
