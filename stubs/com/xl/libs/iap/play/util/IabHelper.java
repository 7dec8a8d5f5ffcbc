// Stand-in for the xl IAP library's Play billing IabHelper: a type only; the app merely declares
// a field of it.
package com.xl.libs.iap.play.util;

/**
 * Play billing helper; has no members.
 */
public class IabHelper {
}
