// Stand-in for the OMID library's (MoPub build) JSON helpers: only the geometry builder.
package com.iab.omid.library.mopub.d;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers.
 */
public final class b {

    private b() {
    }

    /**
     * A JSON object with the keys x, y, width and height.
     */
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            // Cannot happen: the keys are non-null and ints are always valid values.
        }
        return json;
    }
}
