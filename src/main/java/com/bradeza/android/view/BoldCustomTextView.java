/*
 * Reuses BaseCustomTextView's font loading and only overrides getFontStyle, which its initialize
 * reads during construction, so the app font is applied bold.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * Text view in the app font, bold.
 */
public class BoldCustomTextView extends BaseCustomTextView {

    public BoldCustomTextView(Context context) {
        super(context);
    }

    public BoldCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getFontStyle() {
        return Typeface.BOLD;
    }
}
