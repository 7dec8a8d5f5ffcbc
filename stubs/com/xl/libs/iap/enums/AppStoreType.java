// Stand-in for the xl IAP library's AppStoreType: which store's billing the app asks for.
package com.xl.libs.iap.enums;

/**
 * Store whose billing is used; the billing stand-in treats all alike.
 */
public enum AppStoreType {
    PLAY_STORE,
    AMAZON_STORE,
    BLACKBERRY_STORE,
    SAMSUNG_STORE
}
