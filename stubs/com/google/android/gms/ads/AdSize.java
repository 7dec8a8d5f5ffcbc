// Stand-in for the Google Mobile Ads SDK's AdSize: only the sizes the app names.
package com.google.android.gms.ads;

/**
 * A banner size in density-independent pixels.
 */
public final class AdSize {

    /** 300 x 250 dp. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    // Read by AdView to size its placeholder.
    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
