/*
 * Binds the new-user layout. Its FrameLayout root holds a TextView, a FrameLayout with id
 * close_btn, a custom edit text, a custom text view and another FrameLayout with id
 * sign_in_cover_container. inflate builds the tree, and bind resolves the five children in order,
 * throwing on the first one not found. The holder only exposes the views it found.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.CustomEditText;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentNewUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView astriskTextView;

  /**
   * closeBtn and signInCoverContainer have the same type; bind tells them apart only by id,
   * close_btn versus sign_in_cover_container.
   */
  @NonNull
  public final FrameLayout closeBtn;

  @NonNull
  public final CustomEditText customEditText;

  @NonNull
  public final RegularCustomTextView regularCustomTextView;

  @NonNull
  public final FrameLayout signInCoverContainer;

  /**
   * Private, so an instance exists only once bind has found all five views.
   */
  private FragmentNewUserBinding(@NonNull FrameLayout rootView,
      @NonNull TextView astriskTextView, @NonNull FrameLayout closeBtn,
      @NonNull CustomEditText customEditText,
      @NonNull RegularCustomTextView regularCustomTextView,
      @NonNull FrameLayout signInCoverContainer) {
    this.rootView = rootView;
    this.astriskTextView = astriskTextView;
    this.closeBtn = closeBtn;
    this.customEditText = customEditText;
    this.regularCustomTextView = regularCustomTextView;
    this.signInCoverContainer = signInCoverContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps control of attaching here; the parent still shapes
    // the root's layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order fixes which view an error names; e.g. if customEditText is absent,
      // astrisk_text_view and close_btn are found first, id stays at R.id.customEditText, and the
      // message names it.
      id = R.id.astrisk_text_view;
      TextView astriskTextView = ViewBindings.findChildViewById(rootView, id);
      if (astriskTextView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      FrameLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.customEditText;
      CustomEditText customEditText = ViewBindings.findChildViewById(rootView, id);
      if (customEditText == null) {
        break missingId;
      }

      id = R.id.regularCustomTextView;
      RegularCustomTextView regularCustomTextView = ViewBindings.findChildViewById(rootView, id);
      if (regularCustomTextView == null) {
        break missingId;
      }

      id = R.id.sign_in_cover_container;
      FrameLayout signInCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInCoverContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires a FrameLayout root, else
      // ClassCastException.
      return new FragmentNewUserBinding((FrameLayout) rootView, astriskTextView, closeBtn,
          customEditText, regularCustomTextView, signInCoverContainer);
    }
    // The full package:type/entry name makes clear which of the two FrameLayout ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
