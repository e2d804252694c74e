/*
 * Both constructors pass their arguments straight to BaseCustomTextView and add nothing of their
 * own.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text view in the regular app font.
 */
public class RegularCustomTextView extends BaseCustomTextView {

    public RegularCustomTextView(Context context) {
        super(context);
    }

    public RegularCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
