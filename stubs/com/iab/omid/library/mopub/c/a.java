// Stand-in for the OMID library's (MoPub build) view processor interface: reports a view's
// geometry and hands child views to a visitor.
package com.iab.omid.library.mopub.c;

import android.view.View;

import org.json.JSONObject;

/**
 * A view processor.
 */
public interface a {

    /** The view's geometry as JSON. */
    JSONObject a(View view);

    /** Passes the views under view, each with a processor, to the visitor. */
    void a(View view, JSONObject json, a_2 visitor, boolean forceRootView);

    /**
     * Visits one view with the processor to use for it.
     */
    interface a_2 {

        void a(View view, a processor, JSONObject json);
    }
}
