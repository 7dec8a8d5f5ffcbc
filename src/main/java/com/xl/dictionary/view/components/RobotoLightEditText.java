/*
 * Sets the Roboto Light typeface from FontManager after the superclass constructor, replacing any
 * typeface that the XML attributes applied.
 */
package com.xl.dictionary.view.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.xl.dictionary.utils.FontManager;

/**
 * EditText in Roboto Light.
 */
public class RobotoLightEditText extends EditText {

    public RobotoLightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontManager.ROBOTO_LIGHT);
    }
}
