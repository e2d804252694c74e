/*
 * Binds the signup layout: a RelativeLayout root, also exposed as container, and one FrameLayout
 * looked up by id. The inflate overloads create the tree, add it to the parent when asked, and
 * pass the root to bind. bind casts the root first and then looks up the FrameLayout. It throws a
 * NullPointerException naming fragment_signup_container if that view is absent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class FragmentSingupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout fragmentSignupContainer;

  private FragmentSingupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull FrameLayout fragmentSignupContainer) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentSignupContainer = fragmentSignupContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is this layout's root, and any parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_singup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException even when the child exists.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.fragment_signup_container;
      FrameLayout fragmentSignupContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignupContainer == null) {
        break missingId;
      }

      // Reached only after the lookup found the FrameLayout. The root is stored as both rootView
      // and container.
      return new FragmentSingupBinding((RelativeLayout) rootView, container,
          fragmentSignupContainer);
    }
    // id is always fragment_signup_container on this path, since the block has only one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
