/*
 * Binds the pre-login layout's views to typed fields, so screen code can reach the email input,
 * texts, progress bar and next button directly. inflate creates the view tree from the pre_login
 * layout and routes it to bind. bind resolves each child by ID in a fixed order and throws, naming
 * the first missing one. The root is stored twice, as rootView and as signupHome, because the
 * layout's root is itself one of the bound views.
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

public final class PreLoginBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout parentView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout signupHome;

  @NonNull
  public final EditText userEmailEditText;

  @NonNull
  public final RegularCustomTextView userNameLabelText;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private PreLoginBinding(@NonNull LinearLayout rootView, @NonNull RegularCustomTextView errorText,
      @NonNull BoldCustomTextView headingText, @NonNull ProgressBar loadingProgress,
      @NonNull BoldCustomButton nextBtn, @NonNull LinearLayout parentView,
      @NonNull LinearLayout signupHome, @NonNull EditText userEmailEditText,
      @NonNull RegularCustomTextView userNameLabelText) {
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
  public static PreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pre_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a lookup returns null the break leaves it holding
    // that view's ID and skips every later lookup.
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

      // The root is one of the bound views, so it is taken by cast with no lookup and no ID check;
      // a root that is not a LinearLayout throws ClassCastException here.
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

      // The root is cast again for the rootView argument; the earlier cast on the same object has
      // already succeeded.
      return new PreLoginBinding((LinearLayout) rootView, errorText, headingText, loadingProgress,
          nextBtn, parentView, signupHome, userEmailEditText, userNameLabelText);
    }
    // For example, if next_btn is absent, id still holds R.id.next_btn and the message ends with
    // id/next_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
