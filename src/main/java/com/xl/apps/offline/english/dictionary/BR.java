/*
 * Declares the one binding field id, _all, as 0, which InnerBrLookup maps back to its name.
 */
package com.xl.apps.offline.english.dictionary;

public class BR {
  public static final int _all = 0;
}
