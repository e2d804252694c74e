package com.bradeza.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.bradeza.android.util.Typefaces;

/**
 * Button in the app font (bold). Every constructor applies it.
 */
public class BoldCustomButton extends AppCompatButton {

    public BoldCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    protected void initialize() {
        Typeface tf = Typefaces.get(getContext(), BaseCustomTextView.REGULAR_FONT_PATH);
        // If the font fails to load, the default typeface stays.
        if (tf != null) {
            setTypeface(tf, Typeface.BOLD);
        }
    }
}
