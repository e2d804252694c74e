/*
 * Wraps a layout whose root MaterialCardView is the only view it exposes. inflate creates it from
 * its resource, adds it to the parent if asked, and passes it to bind. bind rejects null and casts
 * the root.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.fennelin.bradeza.R;

public final class SettingsAboutAppCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private SettingsAboutAppCellBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAboutAppCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAboutAppCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Real attachment happens below through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.settings_about_app_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAboutAppCellBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a binding from ever holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new SettingsAboutAppCellBinding((MaterialCardView) rootView);
  }
}
