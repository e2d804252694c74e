/*
 * Binds the login_side_menu layout to a holder with typed references to an arrow image, a
 * user-name text view and a profile logo image. inflate builds the view tree and passes its root
 * to bind, which looks up each child by id in turn and throws a NullPointerException naming the
 * first one that is absent. The constructor is private and is only reached after all three lookups
 * succeed, so callers can read the public fields without null checks.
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
import com.bradeza.android.view.RegularCustomTextView;

@SuppressWarnings("FieldCanBeLocal")
public final class LoginSideMenuBinding implements ViewBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView continueArrowImg;

  @NonNull
  public final RegularCustomTextView loginUserNameTxt;

  @NonNull
  public final ImageView profileLogoImg;

  /**
   * Called only from bind, once every lookup has returned non-null; it just stores the views it is
   * given.
   */
  private LoginSideMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView continueArrowImg, @NonNull RegularCustomTextView loginUserNameTxt,
      @NonNull ImageView profileLogoImg) {
    this.rootView = rootView;
    this.continueArrowImg = continueArrowImg;
    this.loginUserNameTxt = loginUserNameTxt;
    this.profileLogoImg = profileLogoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root itself, which is what bind
    // must receive; when attaching is wanted, addView does it afterwards.
    View root = inflater.inflate(R.layout.login_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSideMenuBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view decides the message. For example,
      // if both login_user_name_txt and profile_logo_img are absent, only login_user_name_txt is
      // reported, because the block is left at the second check.
      id = R.id.continue_arrow_img;
      ImageView continueArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (continueArrowImg == null) {
        break missingId;
      }

      id = R.id.login_user_name_txt;
      RegularCustomTextView loginUserNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginUserNameTxt == null) {
        break missingId;
      }

      id = R.id.profile_logo_img;
      ImageView profileLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (profileLogoImg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a login_side_menu whose root is not a
      // RelativeLayout throws ClassCastException here, after all three children were found.
      return new LoginSideMenuBinding((RelativeLayout) rootView, continueArrowImg, loginUserNameTxt,
          profileLogoImg);
    }
    // The message is the fixed prefix followed by the resource name, for example the prefix plus
    // package:id/profile_logo_img when the third lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
