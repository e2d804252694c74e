/*
 * Wraps the settings_night_mode_cell layout, whose root is a MaterialCardView holding a RadioGroup
 * and three RegularCustomRadioButton views, and exposes those views as final fields. Callers get
 * an instance only through inflate or bind. inflate builds the view tree and hands it to bind,
 * which looks up each child by ID and either constructs the binding or throws, naming the first ID
 * it could not find. The fields are set once in the constructor, so a binding stays tied to the
 * tree it was built from.
 */
package com.fennelin.bradeza.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomRadioButton;

@SuppressLint("NonConstantResourceId")
public final class SettingsNightModeCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RegularCustomRadioButton autoRbtn;

  @NonNull
  public final RegularCustomRadioButton lightRbtn;

  @NonNull
  public final RadioGroup nightModeRgroup;

  @NonNull
  public final RegularCustomRadioButton nightRbtn;

  private SettingsNightModeCellBinding(@NonNull MaterialCardView rootView,
      @NonNull RegularCustomRadioButton autoRbtn, @NonNull RegularCustomRadioButton lightRbtn,
      @NonNull RadioGroup nightModeRgroup, @NonNull RegularCustomRadioButton nightRbtn) {
    this.rootView = rootView;
    this.autoRbtn = autoRbtn;
    this.lightRbtn = lightRbtn;
    this.nightModeRgroup = nightModeRgroup;
    this.nightRbtn = nightRbtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsNightModeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsNightModeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters for the
    // root, while the view itself is attached separately below.
    View root = inflater.inflate(R.layout.settings_night_mode_cell, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsNightModeCellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first is reported;
      // if both light_rbtn and night_rbtn are missing, the message names light_rbtn.
      id = R.id.auto_rbtn;
      RegularCustomRadioButton autoRbtn = ViewBindings.findChildViewById(rootView, id);
      if (autoRbtn == null) {
        break missingId;
      }

      id = R.id.light_rbtn;
      RegularCustomRadioButton lightRbtn = ViewBindings.findChildViewById(rootView, id);
      if (lightRbtn == null) {
        break missingId;
      }

      id = R.id.night_mode_rgroup;
      RadioGroup nightModeRgroup = ViewBindings.findChildViewById(rootView, id);
      if (nightModeRgroup == null) {
        break missingId;
      }

      id = R.id.night_rbtn;
      RegularCustomRadioButton nightRbtn = ViewBindings.findChildViewById(rootView, id);
      if (nightRbtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new SettingsNightModeCellBinding((MaterialCardView) rootView, autoRbtn, lightRbtn,
          nightModeRgroup, nightRbtn);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName turns it into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
