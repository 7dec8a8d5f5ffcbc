// Stand-in for the Google Mobile Ads SDK's AdRequest: an empty request, since no ad network is
// ever reached.
package com.google.android.gms.ads;

/**
 * An ad request carrying nothing.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an empty request.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
