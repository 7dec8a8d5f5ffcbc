// Stand-in for the xl IAP library's AppStoreMode. The billing stand-in ignores the mode: no mode,
// TEST_SUCCESS included, makes a purchase succeed.
package com.xl.libs.iap.enums;

/**
 * Store mode requested by the app; has no effect.
 */
public enum AppStoreMode {
    LIVE,
    TEST_SUCCESS
}
