/*
 * ImageView subclass whose three constructors pass their arguments straight to ImageView and add
 * no behavior; TAG holds the fully qualified class name.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class OOMImageView extends ImageView {
    private static final String TAG = OOMImageView.class.getName();

    public OOMImageView(Context context) {
        super(context);
    }

    public OOMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OOMImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
