// Stand-in for the xl IAP library's ProductType: a type only; the app names no constant and the
// billing stand-in never reports a purchase, so it has none.
package com.xl.libs.iap.enums;

/**
 * Kind of product bought.
 */
public enum ProductType {
}
