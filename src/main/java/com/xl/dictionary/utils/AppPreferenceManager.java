/*
 * Static helpers over one private SharedPreferences file named by SETTINGS, reopened through
 * getSharedPref on every read and write. The constants name the keys callers store there. Doubles
 * are held as 64-bit long patterns, so putDouble and getDouble must be used as a pair. Each write
 * calls commit, which writes synchronously and blocks the calling thread until the value is
 * persisted.
 */
package com.xl.dictionary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App preference
 */
@SuppressWarnings("ALL")
public class AppPreferenceManager {

    public static final String PRF_WORD = "word";
    public static final String PRF_ID = "id";

    public static final String THEME_SELECTED = "THEME_SELECTED";
    public static final String SETTINGS = "settings";
    public static final String IS_DB_COPIED = "db_copied";
    public static final String APP_PURCHASED = "app_purchased";
    public static final String CHECK_FIRST_SHOW_COUNT = "check_first_show_count";
    public static final String FULL_SCREEN_AD_COUNT = "FULL_SCREEN_AD_COUNT";
    public static final String EXIT_INTERSTITIAL_AD_COUNT = "exit_interstitial_ad_count";
    public static final String CHECK_TO_SHOW_PROMO = "CHECK_TO_SHOW_PROMO";

    public static boolean contains(Context context, String key) {
        return getSharedPref(context).contains(key);
    }

    public static boolean getBoolean(Context contex, String key, boolean _default) {
        return getSharedPref(contex).getBoolean(key, _default);
    }

    public static boolean getBoolean(Context ctx, String key) {
        // An absent key reads as false.
        return getBoolean(ctx, key, false);
    }

    public static double getDouble(Context context, String key, double _default) {
        SharedPreferences sp = getSharedPref(context);
        // The default is turned into bits the same way, so an absent key decodes back to exactly
        // the given default. A key written with putInt holds an int, and reading it as a long here
        // throws ClassCastException.
        return Double.longBitsToDouble(
                sp.getLong(key, Double.doubleToLongBits(_default)));
    }

    public static int getInt(Context context, String key, int _default) {
        return getSharedPref(context).getInt(key, _default);
    }

    public static SharedPreferences.Editor getPrefEditor(Context contex) {
        return getSharedPref(contex).edit();
    }

    public static SharedPreferences getSharedPref(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getSharedPref(context).getString(key, defaultValue);
    }

    public static String getString(Context context, String key) {
        // With a null default, callers must handle null when the key is absent.
        return getString(context, key, null);
    }

    public static void putBoolean(Context contex, String key, boolean value) {
        getPrefEditor(contex).putBoolean(key, value).commit();
    }

    public static void putDouble(Context context, String key, double value) {
        SharedPreferences.Editor edit = getPrefEditor(context);
        // doubleToRawLongBits keeps all 64 bits, so getDouble returns the same value: 1.5 is
        // stored as 0x3FF8000000000000 and read back as 1.5.
        edit.putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public static void putInt(Context context, String key, int value) {
        getPrefEditor(context).putInt(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        getPrefEditor(context).putString(key, value).commit();
    }
}
