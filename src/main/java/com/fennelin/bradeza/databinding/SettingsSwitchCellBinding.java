/*
 * Binds the settings_switch_cell layout: a FrameLayout root holding a plain separator View, a
 * MaterialSwitch and a RegularCustomTextView title, all exposed as final fields. inflate creates
 * the tree and passes it to bind. bind finds each child by ID in a fixed order and builds the
 * binding only once all three are present; otherwise it throws with the name of the first absent
 * ID. getRoot returns the FrameLayout the children were found under.
 */
package com.fennelin.bradeza.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

@SuppressLint("NonConstantResourceId")
public final class SettingsSwitchCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View cellSeparator;

  @NonNull
  public final MaterialSwitch settingsSwitch;

  @NonNull
  public final RegularCustomTextView titleTxt;

  private SettingsSwitchCellBinding(@NonNull FrameLayout rootView, @NonNull View cellSeparator,
      @NonNull MaterialSwitch settingsSwitch, @NonNull RegularCustomTextView titleTxt) {
    this.rootView = rootView;
    this.cellSeparator = cellSeparator;
    this.settingsSwitch = settingsSwitch;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; attaching is left to the optional addView below.
    View root = inflater.inflate(R.layout.settings_switch_cell, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchCellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported: if cell_separator and title_txt
      // are both missing, the exception names cell_separator.
      id = R.id.cell_separator;
      View cellSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cellSeparator == null) {
        break missingId;
      }

      id = R.id.settings_switch;
      MaterialSwitch settingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitch == null) {
        break missingId;
      }

      id = R.id.title_txt;
      RegularCustomTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new SettingsSwitchCellBinding((FrameLayout) rootView, cellSeparator, settingsSwitch,
          titleTxt);
    }
    // After a break, id is the ID whose lookup returned null, and it is turned into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
