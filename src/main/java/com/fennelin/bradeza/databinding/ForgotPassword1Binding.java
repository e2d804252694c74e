/*
 * Binds the views of the forgot_password_1 layout: error and label texts, a heading, a progress
 * bar, a next button, an email input and two layout containers. Inflation produces the tree and
 * bind resolves the children by ID in a fixed order. The root is cast to LinearLayout for both
 * rootView and signupHome. Any ID that is not found stops binding with an exception naming it, so
 * a returned holder always has every field set.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * This class contains references to the controls in "forgot_password_1.xml"
 * -------------------------------------------------------------------------------
 */
public final class ForgotPassword1Binding implements ViewBinding {
  /**
   * Exposed via getRoot and also stored in signupHome, since bind passes the same cast root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomTextView errorText;

  @NonNull
  public final BoldCustomTextView headingText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final BoldCustomButton nextBtn;

  /**
   * Looked up by ID among the root's descendants, so it is a different view from the root, unlike
   * signupHome.
   */
  @NonNull
  public final LinearLayout parentView;

  /**
   * Not found by ID: bind assigns the root itself here, so signupHome == getRoot().
   */
  @NonNull
  public final LinearLayout signupHome;

  @NonNull
  public final EditText userEmailEditText;

  @NonNull
  public final RegularCustomTextView userNameLabelText;

  private ForgotPassword1Binding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView errorText, @NonNull BoldCustomTextView headingText,
      @NonNull ProgressBar loadingProgress, @NonNull BoldCustomButton nextBtn,
      @NonNull LinearLayout parentView, @NonNull LinearLayout signupHome,
      @NonNull EditText userEmailEditText, @NonNull RegularCustomTextView userNameLabelText) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.headingText = headingText;
    this.loadingProgress = loadingProgress;
    this.nextBtn = nextBtn;
    this.parentView = parentView;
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
  public static ForgotPassword1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.forgot_password_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPassword1Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it on the first ID that returned
    // null. For example, if error_text and heading_text are found but loading_progress is not, the
    // third check breaks and loading_progress is reported.
    missingId: {
      id = R.id.error_text;
      RegularCustomTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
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

      // The cast comes after five successful lookups. A root of the wrong type therefore throws
      // ClassCastException only when those earlier IDs exist; otherwise the missing-ID exception
      // fires first.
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

      // The root is cast again for rootView, giving the same object already held in signupHome.
      return new ForgotPassword1Binding((LinearLayout) rootView, errorText, headingText,
          loadingProgress, nextBtn, parentView, signupHome, userEmailEditText, userNameLabelText);
    }
    // Converts the failing int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
