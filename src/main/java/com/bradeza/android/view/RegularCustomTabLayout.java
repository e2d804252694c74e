/*
 * Gives tab labels the regular app font: after the base class adds a tab, the tab's view is walked
 * depth first and each TextView found gets the typeface.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradeza.android.util.Typefaces;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab layout whose tab labels use the regular app font. The font is applied to each tab when it is
 * added.
 */
public class RegularCustomTabLayout extends TabLayout {

    public RegularCustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        // The font is set after the base add, so it reaches the tab in its final place.
        applyTypeface(tab.view);
    }

    private void applyTypeface(View view) {
        Typeface tf = Typefaces.get(getContext(), BaseCustomTextView.REGULAR_FONT_PATH);
        // If the font fails to load, the labels keep their default typeface.
        if (tf == null) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(tf, Typeface.NORMAL);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Groups recurse, so a label nested at any depth of layouts is still reached.
                applyTypeface(group.getChildAt(i));
            }
        }
    }
}
