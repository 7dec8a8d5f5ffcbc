// Stand-in for the xl IAP library's Response: outcome codes of store requests.
package com.xl.libs.iap.enums;

/**
 * Store request outcomes. FAILED is what the billing stand-in reports for every purchase.
 */
public enum Response {
    SUCCESSFUL,
    SUCCESSFUL_WITH_UNAVAILABLE_SKUS,
    ALREADY_PURCHASED,
    INVALID_SKU,
    FAILED
}
