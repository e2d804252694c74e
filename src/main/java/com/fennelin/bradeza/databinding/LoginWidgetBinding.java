/*
 * Binds the login_widget layout to a holder with a banner image, a logo image, a logo container
 * and the root layout. bind looks up the three child views by id in order and stops at the first
 * one that is missing, reporting its resource name in a NullPointerException. parentLoginWidget is
 * not looked up: it is the root itself, so it and getRoot refer to the same RelativeLayout.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

@SuppressWarnings("FieldCanBeLocal")
public final class LoginWidgetBinding implements ViewBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginBannerImg;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout logoLayout;

  /**
   * The same object as rootView. bind takes it from the root by a cast, so it can never be the
   * view named in a missing-view error.
   */
  @NonNull
  public final RelativeLayout parentLoginWidget;

  /**
   * Only bind calls this, with the root passed twice: once as rootView and once as
   * parentLoginWidget.
   */
  private LoginWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loginBannerImg,
      @NonNull ImageView logo, @NonNull RelativeLayout logoLayout,
      @NonNull RelativeLayout parentLoginWidget) {
    this.rootView = rootView;
    this.loginBannerImg = loginBannerImg;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.parentLoginWidget = parentLoginWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method gets the layout's own root back; attaching, if requested,
    // happens through addView on the next lines.
    View root = inflater.inflate(R.layout.login_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWidgetBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The three lookups run in declaration order. If logo and logo_layout are both absent, the
      // error names logo, since control leaves the block at the second check.
      id = R.id.login_banner_img;
      ImageView loginBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (loginBannerImg == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      // A cast instead of a lookup: it cannot break out of the block, but a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout parentLoginWidget = (RelativeLayout) rootView;

      return new LoginWidgetBinding((RelativeLayout) rootView, loginBannerImg, logo, logoLayout,
          parentLoginWidget);
    }
    // id still holds the last identifier assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
