// Stand-in for the Google Mobile Ads SDK's LoadAdError: a type only; the stand-in ads never fail,
// so none is ever created.
package com.google.android.gms.ads;

/**
 * An ad loading error.
 */
public class LoadAdError {
}
