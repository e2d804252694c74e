/*
 * Binds a Slider and a text view inside a layout rooted in a MaterialCardView. inflate builds the
 * layout from its resource, optionally adds it to a parent, and passes the root to bind. bind
 * finds both views beneath the root, or throws naming the first id that is absent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class SettingsFontSizeCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This binding holds only the Slider reference. Its range, value and listeners are configured
   * elsewhere.
   */
  @NonNull
  public final Slider fontSizeSlider;

  @NonNull
  public final RegularCustomTextView fontSizeText;

  private SettingsFontSizeCellBinding(@NonNull MaterialCardView rootView,
      @NonNull Slider fontSizeSlider, @NonNull RegularCustomTextView fontSizeText) {
    this.rootView = rootView;
    this.fontSizeSlider = fontSizeSlider;
    this.fontSizeText = fontSizeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFontSizeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFontSizeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false for the inflater even when a parent is given. attachToParent true then
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.settings_font_size_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFontSizeCellBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing child view.
    int id;
    // font_size_slider is looked up before font_size_text. If both are missing, the slider's id is
    // the one reported.
    missingId: {
      id = R.id.font_size_slider;
      Slider fontSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSlider == null) {
        break missingId;
      }

      id = R.id.font_size_text;
      RegularCustomTextView fontSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeText == null) {
        break missingId;
      }

      // Throws ClassCastException at this cast when the root is not a MaterialCardView, even
      // though both lookups succeeded.
      return new SettingsFontSizeCellBinding((MaterialCardView) rootView, fontSizeSlider,
          fontSizeText);
    }
    // Only reached by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
