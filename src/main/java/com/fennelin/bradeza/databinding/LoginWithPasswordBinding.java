/*
 * Binds the login_with_password layout to a holder with typed references to the email and password
 * fields, their labels, two error texts, a heading, a progress bar, a next button, a show/hide
 * password button, a forgot-password container, an inner parent view and the root. bind runs
 * twelve id lookups in a fixed order and throws a NullPointerException naming the first missing
 * view; the thirteenth field, signupHome, is the root itself, taken by a cast. The constructor is
 * private and only reached after every lookup succeeds, so callers can use each public field
 * without null checks.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

@SuppressWarnings("FieldCanBeLocal")
public final class LoginWithPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as signupHome.
   */
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomTextView errorText;

  @NonNull
  public final RegularCustomTextView errorText2;

  /**
   * Typed as a LinearLayout, not a button, so only View-level handling such as click listeners
   * applies to it.
   */
  @NonNull
  public final LinearLayout forgotPasswordBtn;

  @NonNull
  public final BoldCustomTextView headingText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final BoldCustomButton nextBtn;

  /**
   * Found by the id parent_view among the root's descendants; it is a different view from the
   * root, which is exposed as signupHome.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final RegularCustomTextView passwordLabelText;

  @NonNull
  public final ImageButton showHidePasswordButton;

  /**
   * The same object as rootView; bind assigns it by casting the root, so it cannot be the cause of
   * a missing-view error.
   */
  @NonNull
  public final LinearLayout signupHome;

  @NonNull
  public final EditText userEmailEditText;

  @NonNull
  public final RegularCustomTextView userNameLabelText;

  /**
   * The thirteen views follow the same order as the fields. Several neighbouring parameters share
   * a type (errorText and errorText2, passwordEditText and userEmailEditText), so a swap in bind
   * would still compile.
   */
  private LoginWithPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView errorText, @NonNull RegularCustomTextView errorText2,
      @NonNull LinearLayout forgotPasswordBtn, @NonNull BoldCustomTextView headingText,
      @NonNull ProgressBar loadingProgress, @NonNull BoldCustomButton nextBtn,
      @NonNull LinearLayout parentView, @NonNull EditText passwordEditText,
      @NonNull RegularCustomTextView passwordLabelText,
      @NonNull ImageButton showHidePasswordButton, @NonNull LinearLayout signupHome,
      @NonNull EditText userEmailEditText, @NonNull RegularCustomTextView userNameLabelText) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorText2 = errorText2;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.headingText = headingText;
    this.loadingProgress = loadingProgress;
    this.nextBtn = nextBtn;
    this.parentView = parentView;
    this.passwordEditText = passwordEditText;
    this.passwordLabelText = passwordLabelText;
    this.showHidePasswordButton = showHidePasswordButton;
    this.signupHome = signupHome;
    this.userEmailEditText = userEmailEditText;
    this.userNameLabelText = userNameLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller is responsible for adding getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the inflated root, which bind
    // expects; attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.login_with_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWithPasswordBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The twelve lookups run in field order. If both next_btn and password_edit_text are
      // missing, the error names next_btn, since control leaves the block at the sixth check and
      // never reaches the eighth.
      id = R.id.error_text;
      RegularCustomTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // A separate id from error_text; both must exist in the layout, or the second check fails
      // with error_text_2 in the message.
      id = R.id.error_text_2;
      RegularCustomTextView errorText2 = ViewBindings.findChildViewById(rootView, id);
      if (errorText2 == null) {
        break missingId;
      }

      id = R.id.forgot_password_btn;
      LinearLayout forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.heading_text;
      BoldCustomTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.next_btn;
      BoldCustomButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.parent_view;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_label_text;
      RegularCustomTextView passwordLabelText = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabelText == null) {
        break missingId;
      }

      id = R.id.show_hide_password_button;
      ImageButton showHidePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (showHidePasswordButton == null) {
        break missingId;
      }

      // The cast sits between the tenth and eleventh lookups, so a root that is not a LinearLayout
      // throws ClassCastException only after show_hide_password_button is found, and before
      // user_email_edit_text is checked.
      LinearLayout signupHome = (LinearLayout) rootView;

      id = R.id.user_email_edit_text;
      EditText userEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (userEmailEditText == null) {
        break missingId;
      }

      id = R.id.user_name_label_text;
      RegularCustomTextView userNameLabelText = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabelText == null) {
        break missingId;
      }

      // Every argument here has passed its null check, or, for the root and signupHome, came from
      // the cast.
      return new LoginWithPasswordBinding((LinearLayout) rootView, errorText, errorText2,
          forgotPasswordBtn, headingText, loadingProgress, nextBtn, parentView, passwordEditText,
          passwordLabelText, showHidePasswordButton, signupHome, userEmailEditText,
          userNameLabelText);
    }
    // id keeps the last value assigned before the break, which is the identifier of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
