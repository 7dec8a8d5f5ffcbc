// Stand-in for the Google Mobile Ads SDK's InitializationStatus: a type only, carrying nothing.
package com.google.android.gms.ads.initialization;

/**
 * The outcome of SDK initialisation.
 */
public interface InitializationStatus {
}
