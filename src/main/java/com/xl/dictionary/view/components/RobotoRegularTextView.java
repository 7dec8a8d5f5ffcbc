/*
 * Sets the Roboto Regular typeface from FontManager after the superclass constructor, replacing
 * any typeface that the XML attributes applied.
 */
package com.xl.dictionary.view.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.xl.dictionary.utils.FontManager;

/**
 * TextView in Roboto Regular.
 */
public class RobotoRegularTextView extends TextView {

    public RobotoRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontManager.ROBOTO_REGULAR);
    }
}
