/*
 * Binds the settings_notifications_cell layout, whose root is a MaterialCardView and which exposes
 * no child views. inflate creates the tree and passes it to bind, which only checks and casts the
 * root; getRoot then returns that same card.
 */
package com.fennelin.bradeza.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.fennelin.bradeza.R;

@SuppressLint("NonConstantResourceId")
public final class SettingsNotificationsCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private SettingsNotificationsCellBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsNotificationsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsNotificationsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters without being attached to the view; the
    // optional addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_notifications_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsNotificationsCellBinding bind(@NonNull View rootView) {
    // A null root is rejected here. Casting null would not fail, so without this check a binding
    // with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than MaterialCardView fails this cast with ClassCastException.
    return new SettingsNotificationsCellBinding((MaterialCardView) rootView);
  }
}
