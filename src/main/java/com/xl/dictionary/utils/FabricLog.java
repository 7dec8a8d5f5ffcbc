/*
 * Names the analytics events used across the app as string constants, covering purchases, sharing,
 * rating, bookmarks, themes and Wikipedia use. It declares three logging entry points for them: by
 * event name alone, by event name with one key-value pair, or by purchase details with price,
 * currency, outcome and item fields.
 */
package com.xl.dictionary.utils;

import com.xl.dictionary.app.AppConstants;

/**
 * Fabric Log.
 */
public class FabricLog {

    public static final String IAP_ADFREE = "AdFree";
    public static final String IAP_FAILED = "IapFailed";
    public static final String APP_SHARE = "AppShared";
    public static final String RATE_US_SHARE = "RateApp";
    public static final String WIKIPEDIA = "Wikipedia";
    public static final String BOOKMARK = "Bookmark";
    public static final String WIKIPEDIA_SEARCH = "WikipediaSearch";
    public static final String THEME = "Theme";
    public static final String WORD_SHARE = "WordShare";

    public static void logFabricCustomEvent(String eventName) {
        if (AppConstants.DEV_MODE) {

        }
    }

    public static void logFabricCustomEvent(String eventName, String key,
                                            String value) {
        if (AppConstants.DEV_MODE) {

        }
    }

    /**
     * The success flag lets completed and failed purchases go through the same call.
     */
    public static void logFabricCustomEvent(double itemPrice, String currency,
                                            boolean success, String itemName, String itemType, String itemId) {
        if (AppConstants.DEV_MODE) {

        }
    }
}
