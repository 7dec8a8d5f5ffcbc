// Stand-in for the xl IAP library's Operation: the store request an error belongs to.
package com.xl.libs.iap.enums;

/**
 * Store request kinds.
 */
public enum Operation {
    GET_AVAILABLE_ITEM,
    GET_PURCHASED_ITEM,
    PURCHASE
}
