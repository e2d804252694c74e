/*
 * Binds the views of the forgot_password_2 layout into one object of final fields: two text
 * inputs, two image buttons, two error texts, two labels, a heading, a progress bar, a button and
 * an inner LinearLayout. Both inflate overloads create the view tree and pass its root to bind,
 * and callers with an existing root can call bind directly. bind looks up every required child by
 * id and calls the private constructor only when all are found. The root must be a LinearLayout,
 * and a missing child ends the call with a NullPointerException naming its id.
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

/**
 * Holds one reference per required view, each final and set once in the constructor, so an
 * instance never points into a different tree than the root it was bound from.
 */
public final class ForgotPassword2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final RegularCustomTextView errorText;

  @NonNull
  public final RegularCustomTextView errorText2;

  @NonNull
  public final BoldCustomTextView headingText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final BoldCustomButton nextBtn;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageButton showHidePasswordButton;

  @NonNull
  public final ImageButton showHidePasswordButton1;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is identical to getRoot().
   */
  @NonNull
  public final LinearLayout signupHome;

  @NonNull
  public final RegularCustomTextView userNameLabelText;

  @NonNull
  public final RegularCustomTextView userNameLabelText1;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private ForgotPassword2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmPasswordEditText, @NonNull RegularCustomTextView errorText,
      @NonNull RegularCustomTextView errorText2, @NonNull BoldCustomTextView headingText,
      @NonNull ProgressBar loadingProgress, @NonNull BoldCustomButton nextBtn,
      @NonNull LinearLayout parentView, @NonNull EditText passwordEditText,
      @NonNull ImageButton showHidePasswordButton, @NonNull ImageButton showHidePasswordButton1,
      @NonNull LinearLayout signupHome, @NonNull RegularCustomTextView userNameLabelText,
      @NonNull RegularCustomTextView userNameLabelText1) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.errorText = errorText;
    this.errorText2 = errorText2;
    this.headingText = headingText;
    this.loadingProgress = loadingProgress;
    this.nextBtn = nextBtn;
    this.parentView = parentView;
    this.passwordEditText = passwordEditText;
    this.showHidePasswordButton = showHidePasswordButton;
    this.showHidePasswordButton1 = showHidePasswordButton1;
    this.signupHome = signupHome;
    this.userNameLabelText = userNameLabelText;
    this.userNameLabelText1 = userNameLabelText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent; parent still supplies the root's layout params, and the explicit addView below then
    // attaches it.
    View root = inflater.inflate(R.layout.forgot_password_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPassword2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so when a search returns null the break leaves id
    // holding exactly that view's id. Lookups run in this fixed order, so only the first missing
    // view is reported: if error_text and error_text_2 are both absent, the break happens at
    // error_text and the message names it.
    missingId: {
      id = R.id.confirm_password_edit_text;
      EditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.error_text;
      RegularCustomTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_text_2;
      RegularCustomTextView errorText2 = ViewBindings.findChildViewById(rootView, id);
      if (errorText2 == null) {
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

      id = R.id.show_hide_password_button;
      ImageButton showHidePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (showHidePasswordButton == null) {
        break missingId;
      }

      id = R.id.show_hide_password_button_1;
      ImageButton showHidePasswordButton1 = ViewBindings.findChildViewById(rootView, id);
      if (showHidePasswordButton1 == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view exception.
      LinearLayout signupHome = (LinearLayout) rootView;

      id = R.id.user_name_label_text;
      RegularCustomTextView userNameLabelText = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabelText == null) {
        break missingId;
      }

      id = R.id.user_name_label_text_;
      RegularCustomTextView userNameLabelText1 = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabelText1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is cast again for the root field,
      // so it and signupHome refer to the same view.
      return new ForgotPassword2Binding((LinearLayout) rootView, confirmPasswordEditText,
          errorText, errorText2, headingText, loadingProgress, nextBtn, parentView, passwordEditText,
          showHidePasswordButton, showHidePasswordButton1, signupHome, userNameLabelText,
          userNameLabelText1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // heading_text gives a message ending in id/heading_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
