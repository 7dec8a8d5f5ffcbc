// Stand-in for the OMID library's (MoPub build) view helpers: visibility and z order.
package com.iab.omid.library.mopub.d;

import android.view.View;

/**
 * View helpers.
 */
public final class f {

    private f() {
    }

    /**
     * True when the view is attached to a window and it and all its ancestors are VISIBLE.
     */
    public static boolean c(View view) {
        return view.isAttachedToWindow() && view.isShown();
    }

    /**
     * The view's z (elevation plus translationZ), used to order root views.
     */
    public static float a(View view) {
        return view.getZ();
    }
}
