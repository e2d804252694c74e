/*
 * Binds the settings_time_cell layout: a LinearLayout root containing two nested LinearLayouts, a
 * separator View and four RegularCustomTextView views, all exposed as final fields. inflate builds
 * the tree and passes it to bind. bind looks up the seven children by ID one after another,
 * stopping at the first that is missing, and throws with that ID's resource name. Only when all
 * seven are found does it construct the binding, so every public field is non-null in any instance
 * that exists.
 */
package com.fennelin.bradeza.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

@SuppressLint("NonConstantResourceId")
public final class SettingsTimeCellBinding implements ViewBinding {
  /**
   * The root LinearLayout; endingTimeLayout and startingTimeLayout are separate LinearLayouts
   * found among its descendants, not this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout endingTimeLayout;

  @NonNull
  public final View separatorbetween;

  @NonNull
  public final RegularCustomTextView settingsFrom;

  @NonNull
  public final RegularCustomTextView settingsTimeFrom;

  @NonNull
  public final RegularCustomTextView settingsTimeTo;

  @NonNull
  public final RegularCustomTextView settingsTo;

  @NonNull
  public final LinearLayout startingTimeLayout;

  /**
   * Private, so instances come only from bind, after every child view has been checked to be
   * non-null.
   */
  private SettingsTimeCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endingTimeLayout, @NonNull View separatorbetween,
      @NonNull RegularCustomTextView settingsFrom, @NonNull RegularCustomTextView settingsTimeFrom,
      @NonNull RegularCustomTextView settingsTimeTo, @NonNull RegularCustomTextView settingsTo,
      @NonNull LinearLayout startingTimeLayout) {
    this.rootView = rootView;
    this.endingTimeLayout = endingTimeLayout;
    this.separatorbetween = separatorbetween;
    this.settingsFrom = settingsFrom;
    this.settingsTimeFrom = settingsTimeFrom;
    this.settingsTimeTo = settingsTimeTo;
    this.settingsTo = settingsTo;
    this.startingTimeLayout = startingTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTimeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTimeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters during inflation but is not attached to here; the
    // optional addView below attaches the view, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.settings_time_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTimeCellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this fixed sequence. If settings_from and settings_to are both absent,
      // the loop stops at settings_from, so that is the only ID named in the exception.
      id = R.id.ending_time_layout;
      LinearLayout endingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endingTimeLayout == null) {
        break missingId;
      }

      id = R.id.separatorbetween;
      View separatorbetween = ViewBindings.findChildViewById(rootView, id);
      if (separatorbetween == null) {
        break missingId;
      }

      id = R.id.settings_from;
      RegularCustomTextView settingsFrom = ViewBindings.findChildViewById(rootView, id);
      if (settingsFrom == null) {
        break missingId;
      }

      id = R.id.settings_time_from;
      RegularCustomTextView settingsTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimeFrom == null) {
        break missingId;
      }

      id = R.id.settings_time_to;
      RegularCustomTextView settingsTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimeTo == null) {
        break missingId;
      }

      id = R.id.settings_to;
      RegularCustomTextView settingsTo = ViewBindings.findChildViewById(rootView, id);
      if (settingsTo == null) {
        break missingId;
      }

      id = R.id.starting_time_layout;
      LinearLayout startingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startingTimeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though all
      // seven children were found.
      return new SettingsTimeCellBinding((LinearLayout) rootView, endingTimeLayout, separatorbetween,
          settingsFrom, settingsTimeFrom, settingsTimeTo, settingsTo, startingTimeLayout);
    }
    // Reached only by a break; id then holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
