/*
 * Check box that, whether made in code or from XML, sets a bundled font loaded through Typefaces
 * and a custom button drawable.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.Typefaces;

public class CustomCheckBox extends AppCompatCheckBox{

	public CustomCheckBox(Context context) {
		super(context);
		initialize();
	}
	
	public CustomCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public CustomCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	protected void initialize() {
	Typeface tf = Typefaces.get(getContext(),
				"sky-fonts/HelveticaNeueW23forSKY-Reg.ttf");
	// If the font cannot be loaded, the default typeface stays; the button drawable is set either
	// way.
	if (tf != null) {
		this.setTypeface(tf, Typeface.NORMAL);
	}
	this.setButtonDrawable(R.drawable.custom_checkbox);
	}
}
