// Stand-in for the xl IAP library's AvailableItem: a type only; the billing stand-in never
// lists available items.
package com.xl.libs.iap.vo;

/**
 * Items on sale; has no members.
 */
public class AvailableItem {
}
