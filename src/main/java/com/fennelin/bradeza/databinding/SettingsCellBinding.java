/*
 * Binds the five child views of a layout rooted in a LinearLayout: two text views, a separator, an
 * image and a MaterialSwitch. inflate creates the layout from its resource, optionally adds it to
 * a parent, and passes the root to bind. bind looks up each id in a fixed order. It builds the
 * binding only when all are present, and otherwise throws with the first missing id's resource
 * name.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class SettingsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public views are never null after bind returns. Whether each one is shown
   * is left to callers.
   */
  @NonNull
  public final RegularCustomTextView detailText;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView settingsIndicator;

  @NonNull
  public final MaterialSwitch settingsSwitch;

  @NonNull
  public final RegularCustomTextView titleCell;

  /**
   * Receives the views in the same order bind finds them. The constructor only stores them.
   */
  private SettingsCellBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView detailText, @NonNull View separator,
      @NonNull ImageView settingsIndicator, @NonNull MaterialSwitch settingsSwitch,
      @NonNull RegularCustomTextView titleCell) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.separator = separator;
    this.settingsIndicator = settingsIndicator;
    this.settingsSwitch = settingsSwitch;
    this.titleCell = titleCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is a separate addView step below.
    // Passing attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.settings_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsCellBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing child view.
    int id;
    // Lookups run detail_text, separator, settings_indicator, settings_switch, title_cell in that
    // order. The first that returns null decides the reported id.
    missingId: {
      id = R.id.detail_text;
      RegularCustomTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // This is the same R.id.separator used by the search filter binding. Each lookup searches
      // only beneath its own rootView, so the two layouts never resolve each other's view.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.settings_indicator;
      ImageView settingsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (settingsIndicator == null) {
        break missingId;
      }

      id = R.id.settings_switch;
      // If the view under settings_switch exists but is not a MaterialSwitch, this assignment
      // throws ClassCastException instead of breaking.
      MaterialSwitch settingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitch == null) {
        break missingId;
      }

      id = R.id.title_cell;
      RegularCustomTextView titleCell = ViewBindings.findChildViewById(rootView, id);
      if (titleCell == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new SettingsCellBinding((LinearLayout) rootView, detailText, separator, settingsIndicator,
          settingsSwitch, titleCell);
    }
    // Converts the numeric id recorded before the break into its resource name for the message.
    // For example, a missing title_cell ends with id/title_cell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
