/*
 * Wraps the inflated signup home layout, whose root is a RelativeLayout, and exposes ten typed
 * view references plus that root. Both inflate overloads inflate the layout and delegate to bind.
 * bind checks the required children by id in a fixed order and throws at the first one missing.
 * The binding is built only when every check passes, and its final fields keep it tied to that one
 * tree.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Only bind creates instances, because the constructor is private.
 */
public final class SignupHomeBinding implements ViewBinding {
  /**
   * Root returned by getRoot, and the same object as signupHome.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final BoldCustomButton facebookLoginBtn;

  @NonNull
  public final BoldCustomButton googleLoginBtn;

  @NonNull
  public final BoldCustomTextView headingText;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Typed as a RelativeLayout that contains or stands beside loadingIndicator; it is not the
   * ProgressBar.
   */
  @NonNull
  public final RelativeLayout loadingProgress;

  @NonNull
  public final BoldCustomButton loginEmailBtn;

  @NonNull
  public final View overlay;

  /**
   * The cast root view, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout signupHome;

  @NonNull
  public final BoldCustomButton twitterLoginBtn;

  private SignupHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonsLayout,
      @NonNull BoldCustomButton facebookLoginBtn, @NonNull BoldCustomButton googleLoginBtn,
      @NonNull BoldCustomTextView headingText, @NonNull ProgressBar loadingIndicator,
      @NonNull RelativeLayout loadingProgress, @NonNull BoldCustomButton loginEmailBtn,
      @NonNull View overlay, @NonNull RelativeLayout signupHome,
      @NonNull BoldCustomButton twitterLoginBtn) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.facebookLoginBtn = facebookLoginBtn;
    this.googleLoginBtn = googleLoginBtn;
    this.headingText = headingText;
    this.loadingIndicator = loadingIndicator;
    this.loadingProgress = loadingProgress;
    this.loginEmailBtn = loginEmailBtn;
    this.overlay = overlay;
    this.signupHome = signupHome;
    this.twitterLoginBtn = twitterLoginBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static SignupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.signup_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in order and throws a NullPointerException naming the first
   * missing id; on success it never returns a binding that holds a null.
   */
  @NonNull
  public static SignupHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Failed lookups break out of this block with id holding the id that was not found.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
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

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The cast needs no lookup; a root of another type throws ClassCastException here.
      RelativeLayout signupHome = (RelativeLayout) rootView;

      id = R.id.twitter_login_btn;
      BoldCustomButton twitterLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterLoginBtn == null) {
        break missingId;
      }

      return new SignupHomeBinding((RelativeLayout) rootView, buttonsLayout, facebookLoginBtn,
          googleLoginBtn, headingText, loadingIndicator, loadingProgress, loginEmailBtn, overlay,
          signupHome, twitterLoginBtn);
    }
    // Example: if only twitter_login_btn is missing, every earlier check passes and the message
    // names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
