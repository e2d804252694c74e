/*
 * Holds typed references to the views of the simple_spinner_dropdown_item layout: a LinearLayout
 * root with a separator, a regular text view and a bold text view. Both inflate overloads end in
 * bind, which looks up each child by ID and throws as soon as one is absent. A returned binding
 * therefore never has a null field, and callers read the public fields instead of repeating
 * findViewById.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class SimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final RegularCustomTextView text1;

  @NonNull
  public final BoldCustomTextView text1Bold;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private SimpleSpinnerDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull View separator, @NonNull RegularCustomTextView text1,
      @NonNull BoldCustomTextView text1Bold) {
    this.rootView = rootView;
    this.separator = separator;
    this.text1 = text1;
    this.text1Bold = text1Bold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root rather than the parent, which bind needs;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text1;
      RegularCustomTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text1_bold;
      BoldCustomTextView text1Bold = ViewBindings.findChildViewById(rootView, id);
      if (text1Bold == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SimpleSpinnerDropdownItemBinding((LinearLayout) rootView, separator, text1,
          text1Bold);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
