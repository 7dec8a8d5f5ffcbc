// Stand-in for the OMID library's (MoPub build) ad session: only the view it tracks.
package com.iab.omid.library.mopub.adsession;

import android.view.View;

/**
 * An ad session tracking one view.
 */
public class a {

    private final View view;

    /**
     * view may be null; d() then returns null.
     */
    public a(View view) {
        this.view = view;
    }

    /** The tracked view. */
    public View d() {
        return view;
    }
}
