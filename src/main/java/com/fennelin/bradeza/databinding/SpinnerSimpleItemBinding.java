/*
 * Wraps the spinner_simple_item layout, whose root is itself the single RegularCustomTextView, so
 * bind needs no child lookups. inflate creates the view and passes it to bind, which checks for
 * null and casts.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class SpinnerSimpleItemBinding implements ViewBinding {
  @NonNull
  private final RegularCustomTextView rootView;

  /**
   * Same object as the root; text1 and getRoot return one instance.
   */
  @NonNull
  public final RegularCustomTextView text1;

  private SpinnerSimpleItemBinding(@NonNull RegularCustomTextView rootView,
      @NonNull RegularCustomTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RegularCustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the text view itself, not parent.
    View root = inflater.inflate(R.layout.spinner_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSimpleItemBinding bind(@NonNull View rootView) {
    // This bind has no lookup that would fail first, so a null rootView is caught here and gives a
    // NullPointerException with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    RegularCustomTextView text1 = (RegularCustomTextView) rootView;

    return new SpinnerSimpleItemBinding((RegularCustomTextView) rootView, text1);
  }
}
