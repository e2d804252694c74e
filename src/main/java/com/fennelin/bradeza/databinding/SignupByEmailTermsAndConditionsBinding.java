/*
 * Wraps one inflated signup-by-email layout and gives callers typed references to fifteen views
 * plus the root. Callers either inflate the layout through one of the two inflate overloads, both
 * of which end in bind, or pass an already inflated view straight to bind. bind looks up every
 * required child by id under the root and throws at the first one that is absent. Otherwise it
 * builds the binding once through the private constructor. All references are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Instances come only from bind, because the constructor is private; every field is assigned once
 * there and never changes afterwards.
 */
public final class SignupByEmailTermsAndConditionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; it is the same object as signupHome.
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
  public final BoldCustomTextView headingText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RegularCustomTextView newsLetterTxt;

  @NonNull
  public final BoldCustomButton nextBtn;

  /**
   * Found by the parent_view id under the root, unlike signupHome, which is not searched for.
   */
  @NonNull
  public final LinearLayout parentView;

  /**
   * The root itself: bind assigns the cast root view here instead of looking up a child.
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

  private SignupByEmailTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkedNewsletterBox, @NonNull CheckBox checkedTermsAndConditionsBox,
      @NonNull EditText emailEditText, @NonNull RegularCustomTextView errorText,
      @NonNull RegularCustomTextView errorText2, @NonNull BoldCustomTextView headingText,
      @NonNull ProgressBar loadingProgress, @NonNull RegularCustomTextView newsLetterTxt,
      @NonNull BoldCustomButton nextBtn, @NonNull LinearLayout parentView,
      @NonNull LinearLayout signupHome, @NonNull RegularCustomTextView termsAndConditionsText,
      @NonNull RegularCustomTextView userEmailLabelText, @NonNull EditText userNameEditText,
      @NonNull RegularCustomTextView userNameLabelText) {
    this.rootView = rootView;
    this.checkedNewsletterBox = checkedNewsletterBox;
    this.checkedTermsAndConditionsBox = checkedTermsAndConditionsBox;
    this.emailEditText = emailEditText;
    this.errorText = errorText;
    this.errorText2 = errorText2;
    this.headingText = headingText;
    this.loadingProgress = loadingProgress;
    this.newsLetterTxt = newsLetterTxt;
    this.nextBtn = nextBtn;
    this.parentView = parentView;
    this.signupHome = signupHome;
    this.termsAndConditionsText = termsAndConditionsText;
    this.userEmailLabelText = userEmailLabelText;
    this.userNameEditText = userNameEditText;
    this.userNameLabelText = userNameLabelText;
  }

  /**
   * Returns the view that callers add to a window or container to show this layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container and attaches nothing, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static SignupByEmailTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupByEmailTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters and the
    // attach happens on the next line; a true flag with a null parent fails at parent.addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.signup_by_email_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails immediately after
    // inflation rather than when a field is first used.
    return bind(root);
  }

  /**
   * Accepts any root view and checks the required children in the fixed order below; the first
   * absent one ends the search with a NullPointerException that names its id, and no partial
   * binding is ever returned.
   */
  @NonNull
  public static SignupByEmailTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, and the code after the block turns that id into the error message.
    missingId: {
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

      // The root needs no lookup, so id is left unchanged here; a root that is not a LinearLayout
      // throws ClassCastException at this cast, before the remaining lookups run.
      LinearLayout signupHome = (LinearLayout) rootView;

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

      // Reached only when every lookup found its view, so the constructor never receives a null.
      return new SignupByEmailTermsAndConditionsBinding((LinearLayout) rootView,
          checkedNewsletterBox, checkedTermsAndConditionsBox, emailEditText, errorText, errorText2,
          headingText, loadingProgress, newsLetterTxt, nextBtn, parentView, signupHome,
          termsAndConditionsText, userEmailLabelText, userNameEditText, userNameLabelText);
    }
    // Example: if error_text_2 is absent but the five views checked before it exist, id holds
    // R.id.error_text_2 and the message ends with that id's full resource name in the
    // package:type/entry form that Resources returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
