/*
 * Loads four Roboto typefaces from the app's font assets in static initializers, which run once
 * when the class is first initialized. Each field reads AppManager.context at that moment, so a
 * context set later is not used.
 */
package com.xl.dictionary.utils;

import android.graphics.Typeface;

import com.xl.common.CommonUtil;
import com.xl.dictionary.app.AppManager;

/**
 * FontManager
 */
public class FontManager {
    public static Typeface ROBOTO_REGULAR = CommonUtil.getTypeFace(AppManager.context, "fonts/Roboto-Regular.ttf");
    public static Typeface ROBOTO_LIGHT = CommonUtil.getTypeFace(AppManager.context, "fonts/Roboto-Light.ttf");
    public static Typeface ROBOTO_BOLD = CommonUtil.getTypeFace(AppManager.context, "fonts/Roboto-Bold.ttf");
    public static Typeface ROBOTO_MEDIUM = CommonUtil.getTypeFace(AppManager.context, "fonts/Roboto-Medium.ttf");
}
