/*
 * Wraps the inflated app-launch signup layout and exposes fourteen typed view references plus the
 * root. The inflate overloads inflate that layout, attach it to a parent if asked, and pass the
 * result to bind. bind checks each required child by id in a fixed order and either builds the
 * binding or throws naming the first id that is missing. The fields are final, so one binding
 * always refers to a single view tree.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Only bind can create an instance, because the constructor is private.
 */
public final class SignupHomeAppLaunchBinding implements ViewBinding {
  /**
   * Root returned by getRoot; signupHome refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final BoldCustomButton facebookLoginBtn;

  @NonNull
  public final BoldCustomButton googleLoginBtn;

  @NonNull
  public final ImageView headerLogoImg;

  @NonNull
  public final BoldCustomTextView headingText;

  /**
   * The ProgressBar itself; the view with id loading_progress is a different view, held in
   * loadingProgress.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Typed as a RelativeLayout, not a ProgressBar, so progress methods must be called on
   * loadingIndicator instead.
   */
  @NonNull
  public final RelativeLayout loadingProgress;

  @NonNull
  public final BoldCustomButton loginEmailBtn;

  @NonNull
  public final RelativeLayout logoLayout;

  /**
   * Typed as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View overlay;

  /**
   * Not a child: bind stores the cast root here.
   */
  @NonNull
  public final LinearLayout signupHome;

  @NonNull
  public final RegularCustomTextView titleText;

  @NonNull
  public final BoldCustomButton twitterLoginBtn;

  private SignupHomeAppLaunchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull ImageButton closeBtn,
      @NonNull BoldCustomButton facebookLoginBtn, @NonNull BoldCustomButton googleLoginBtn,
      @NonNull ImageView headerLogoImg, @NonNull BoldCustomTextView headingText,
      @NonNull ProgressBar loadingIndicator, @NonNull RelativeLayout loadingProgress,
      @NonNull BoldCustomButton loginEmailBtn, @NonNull RelativeLayout logoLayout,
      @NonNull View overlay, @NonNull LinearLayout signupHome,
      @NonNull RegularCustomTextView titleText, @NonNull BoldCustomButton twitterLoginBtn) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.closeBtn = closeBtn;
    this.facebookLoginBtn = facebookLoginBtn;
    this.googleLoginBtn = googleLoginBtn;
    this.headerLogoImg = headerLogoImg;
    this.headingText = headingText;
    this.loadingIndicator = loadingIndicator;
    this.loadingProgress = loadingProgress;
    this.loginEmailBtn = loginEmailBtn;
    this.logoLayout = logoLayout;
    this.overlay = overlay;
    this.signupHome = signupHome;
    this.titleText = titleText;
    this.twitterLoginBtn = twitterLoginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container; nothing is attached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static SignupHomeAppLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupHomeAppLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent only provides layout parameters,
    // and addView below runs only when the flag is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.signup_home_app_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and throws a NullPointerException for the first
   * one that is absent; the later lookups are skipped after a failure.
   */
  @NonNull
  public static SignupHomeAppLaunchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A failed lookup breaks out of this block with id still set to the id it tried, which the
    // message after the block reports.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.facebook_login_btn;
      BoldCustomButton facebookLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginBtn == null) {
        break missingId;
      }

      id = R.id.google_login_btn;
      BoldCustomButton googleLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginBtn == null) {
        break missingId;
      }

      id = R.id.header_logo_img;
      ImageView headerLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoImg == null) {
        break missingId;
      }

      id = R.id.heading_text;
      BoldCustomTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      RelativeLayout loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.login_email_btn;
      BoldCustomButton loginEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailBtn == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // No lookup is needed because this is the root; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout signupHome = (LinearLayout) rootView;

      id = R.id.title_text;
      RegularCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.twitter_login_btn;
      BoldCustomButton twitterLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterLoginBtn == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed.
      return new SignupHomeAppLaunchBinding((LinearLayout) rootView, buttonsLayout, closeBtn,
          facebookLoginBtn, googleLoginBtn, headerLogoImg, headingText, loadingIndicator,
          loadingProgress, loginEmailBtn, logoLayout, overlay, signupHome, titleText,
          twitterLoginBtn);
    }
    // Example: if close_btn is missing but buttons_layout exists, the block exits at the second
    // check and the message names close_btn's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
