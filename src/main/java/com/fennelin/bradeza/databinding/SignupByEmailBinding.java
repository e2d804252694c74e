/*
 * Binds the signup_by_email layout, a LinearLayout root holding check boxes, edit texts, labels,
 * three error text views, a progress bar, a button and an image button, and exposes each as a
 * final field. inflate builds the tree and passes it to bind. bind resolves the child views by ID
 * in a fixed order, stopping at the first missing one and throwing with its resource name.
 * signupHome is not looked up by ID but is the root itself, so it and rootView always refer to the
 * same object. Only a fully resolved tree yields an instance, so no public field is ever null.
 */
package com.fennelin.bradeza.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

@SuppressLint("NonConstantResourceId")
public final class SignupByEmailBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as signupHome, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkedNewsletterBox;

  @NonNull
  public final CheckBox checkedTermsAndConditionsBox;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final RegularCustomTextView errorText;

  @NonNull
  public final RegularCustomTextView errorText2;

  @NonNull
  public final RegularCustomTextView errorText3;

  @NonNull
  public final BoldCustomTextView headingText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RegularCustomTextView newsLetterTxt;

  @NonNull
  public final BoldCustomButton nextBtn;

  /**
   * Found by ID among the root's descendants, so it is a separate LinearLayout from the root and
   * from signupHome.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageButton showHidePasswordButton;

  /**
   * Set from the root view itself rather than from a child lookup, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout signupHome;

  @NonNull
  public final RegularCustomTextView termsAndConditionsText;

  @NonNull
  public final RegularCustomTextView userEmailLabelText;

  @NonNull
  public final EditText userNameEditText;

  @NonNull
  public final RegularCustomTextView userNameLabelText;

  @NonNull
  public final RegularCustomTextView userPasswordLabelText;

  /**
   * Private, so every instance comes from bind after all the child lookups have succeeded; the
   * argument order must match the order bind passes them in.
   */
  private SignupByEmailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkedNewsletterBox, @NonNull CheckBox checkedTermsAndConditionsBox,
      @NonNull EditText emailEditText, @NonNull RegularCustomTextView errorText,
      @NonNull RegularCustomTextView errorText2, @NonNull RegularCustomTextView errorText3,
      @NonNull BoldCustomTextView headingText, @NonNull ProgressBar loadingProgress,
      @NonNull RegularCustomTextView newsLetterTxt, @NonNull BoldCustomButton nextBtn,
      @NonNull LinearLayout parentView, @NonNull EditText passwordEditText,
      @NonNull ImageButton showHidePasswordButton, @NonNull LinearLayout signupHome,
      @NonNull RegularCustomTextView termsAndConditionsText,
      @NonNull RegularCustomTextView userEmailLabelText, @NonNull EditText userNameEditText,
      @NonNull RegularCustomTextView userNameLabelText,
      @NonNull RegularCustomTextView userPasswordLabelText) {
    this.rootView = rootView;
    this.checkedNewsletterBox = checkedNewsletterBox;
    this.checkedTermsAndConditionsBox = checkedTermsAndConditionsBox;
    this.emailEditText = emailEditText;
    this.errorText = errorText;
    this.errorText2 = errorText2;
    this.errorText3 = errorText3;
    this.headingText = headingText;
    this.loadingProgress = loadingProgress;
    this.newsLetterTxt = newsLetterTxt;
    this.nextBtn = nextBtn;
    this.parentView = parentView;
    this.passwordEditText = passwordEditText;
    this.showHidePasswordButton = showHidePasswordButton;
    this.signupHome = signupHome;
    this.termsAndConditionsText = termsAndConditionsText;
    this.userEmailLabelText = userEmailLabelText;
    this.userNameEditText = userNameEditText;
    this.userNameLabelText = userNameLabelText;
    this.userPasswordLabelText = userPasswordLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // parameters; attaching is done only by the optional addView below.
    View root = inflater.inflate(R.layout.signup_by_email, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupByEmailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported. If both email_edit_text and user_name_edit_text
      // are missing, the exception names email_edit_text, because it is checked first.
      id = R.id.checked_newsletter_box;
      CheckBox checkedNewsletterBox = ViewBindings.findChildViewById(rootView, id);
      if (checkedNewsletterBox == null) {
        break missingId;
      }

      id = R.id.checked_terms_and_conditions_box;
      CheckBox checkedTermsAndConditionsBox = ViewBindings.findChildViewById(rootView, id);
      if (checkedTermsAndConditionsBox == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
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

      id = R.id.error_text_3;
      RegularCustomTextView errorText3 = ViewBindings.findChildViewById(rootView, id);
      if (errorText3 == null) {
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

      id = R.id.news_letter_txt;
      RegularCustomTextView newsLetterTxt = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterTxt == null) {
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

      // The root is cast at this point in the sequence. A non-LinearLayout root throws
      // ClassCastException here, before the remaining four lookups run, so a later missing ID
      // would not be reported.
      LinearLayout signupHome = (LinearLayout) rootView;

      // This ID is spelled in camel case, unlike the underscore IDs around it, and must match the
      // layout exactly for the lookup to succeed.
      id = R.id.termsAndConditionsText;
      RegularCustomTextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.user_email_label_text;
      RegularCustomTextView userEmailLabelText = ViewBindings.findChildViewById(rootView, id);
      if (userEmailLabelText == null) {
        break missingId;
      }

      id = R.id.user_name_edit_text;
      EditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.user_name_label_text;
      RegularCustomTextView userNameLabelText = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabelText == null) {
        break missingId;
      }

      id = R.id.user_password_label_text;
      RegularCustomTextView userPasswordLabelText = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordLabelText == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object as signupHome.
      return new SignupByEmailBinding((LinearLayout) rootView, checkedNewsletterBox,
          checkedTermsAndConditionsBox, emailEditText, errorText, errorText2, errorText3, headingText,
          loadingProgress, newsLetterTxt, nextBtn, parentView, passwordEditText, showHidePasswordButton,
          signupHome, termsAndConditionsText, userEmailLabelText, userNameEditText, userNameLabelText,
          userPasswordLabelText);
    }
    // Reached only through a break, with id left at the lookup that returned null; getResourceName
    // turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
