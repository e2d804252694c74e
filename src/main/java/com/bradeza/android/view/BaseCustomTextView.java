package com.bradeza.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bradeza.android.util.Typefaces;

/**
 * Text view in the app font. Subclasses choose the style; this base uses the regular one.
 */
public class BaseCustomTextView extends AppCompatTextView {

    static final String REGULAR_FONT_PATH = "sky-fonts/HelveticaNeueW23forSKY-Reg.ttf";

    public BaseCustomTextView(Context context) {
        super(context);
        initialize();
    }

    public BaseCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    protected int getFontStyle() {
        return Typeface.NORMAL;
    }

    protected void initialize() {
        Typeface tf = Typefaces.get(getContext(), REGULAR_FONT_PATH);
        // If the font fails to load, the default typeface stays.
        if (tf != null) {
            setTypeface(tf, getFontStyle());
        }
    }
}
