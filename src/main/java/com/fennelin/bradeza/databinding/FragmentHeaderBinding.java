/*
 * Binds R.layout.fragment_header, whose root is a RelativeLayout holding two buttons, two
 * FrameLayouts and an image view. bind resolves those five children by ID and uses the root itself
 * as mainTopBar, so that field and getRoot refer to the same object. Both inflate overloads
 * inflate without attaching and then delegate to bind.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.OOMImageView;

/**
 * @noinspection deprecation
 */
public final class FragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLive;

  @NonNull
  public final FrameLayout buttonLiveContainer;

  @NonNull
  public final Button buttonMenu;

  @NonNull
  public final FrameLayout buttonMenuContainer;

  @NonNull
  public final OOMImageView layoutLogo;

  /**
   * Same object as rootView, assigned in bind from the root rather than found by a lookup.
   */
  @NonNull
  public final RelativeLayout mainTopBar;

  private FragmentHeaderBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonLive,
      @NonNull FrameLayout buttonLiveContainer, @NonNull Button buttonMenu,
      @NonNull FrameLayout buttonMenuContainer, @NonNull OOMImageView layoutLogo,
      @NonNull RelativeLayout mainTopBar) {
    this.rootView = rootView;
    this.buttonLive = buttonLive;
    this.buttonLiveContainer = buttonLiveContainer;
    this.buttonMenu = buttonMenu;
    this.buttonMenuContainer = buttonMenuContainer;
    this.layoutLogo = layoutLogo;
    this.mainTopBar = mainTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view the layout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups records its ID first, so a break leaves id on the missing view; a
    // layout lacking button_menu, for instance, reports that ID and never checks
    // button_menu_container or layout_logo.
    missingId: {
      id = R.id.button_live;
      Button buttonLive = ViewBindings.findChildViewById(rootView, id);
      if (buttonLive == null) {
        break missingId;
      }

      id = R.id.button_live_container;
      FrameLayout buttonLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonLiveContainer == null) {
        break missingId;
      }

      id = R.id.button_menu;
      Button buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.button_menu_container;
      FrameLayout buttonMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuContainer == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      OOMImageView layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      // mainTopBar is the root itself, taken without a lookup; the cast throws ClassCastException
      // if the root is not a RelativeLayout, and the constructor call below casts it the same way.
      RelativeLayout mainTopBar = (RelativeLayout) rootView;

      return new FragmentHeaderBinding((RelativeLayout) rootView, buttonLive, buttonLiveContainer,
          buttonMenu, buttonMenuContainer, layoutLogo, mainTopBar);
    }
    // Only reached through a break, and id then holds the last ID assigned, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
