// Stand-in for the xl IAP library's PurchaseItem: a type only; the billing stand-in never
// reports a purchase.
package com.xl.libs.iap.vo;

/**
 * A completed purchase; has no members.
 */
public class PurchaseItem {
}
