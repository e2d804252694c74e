/*
 * Binds a view inflated from R.layout.no_internet_layout to five typed children: an ImageButton, a
 * RegularCustomTextView, a BoldCustomButton, an ImageView and a BoldCustomTextView, each found by
 * its own id. Both inflate overloads end in bind, which checks the ids in declaration order and
 * throws naming the first absent one. Otherwise bind wraps the LinearLayout root and the five
 * views in a new instance.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class NoInternetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.back_btn. It must be an ImageButton or a subclass, or bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RegularCustomTextView errorMessageBodyText;

  @NonNull
  public final BoldCustomButton errorMessageButtonOk;

  @NonNull
  public final ImageView errorMessageImage;

  @NonNull
  public final BoldCustomTextView errorMessageTitleText;

  private NoInternetLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull RegularCustomTextView errorMessageBodyText,
      @NonNull BoldCustomButton errorMessageButtonOk, @NonNull ImageView errorMessageImage,
      @NonNull BoldCustomTextView errorMessageTitleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.errorMessageBodyText = errorMessageBodyText;
    this.errorMessageButtonOk = errorMessageButtonOk;
    this.errorMessageImage = errorMessageImage;
    this.errorMessageTitleText = errorMessageTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns the layout root rather than parent. When
    // attachToParent is true, the root is added by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.no_internet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The checks stop at the first absent child, so with several missing the message names only
      // the earliest. For example, back_btn is reported ahead of error_message_image.
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.error_message_body_text;
      RegularCustomTextView errorMessageBodyText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageBodyText == null) {
        break missingId;
      }

      id = R.id.error_message_button_ok;
      BoldCustomButton errorMessageButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageButtonOk == null) {
        break missingId;
      }

      id = R.id.error_message_image;
      ImageView errorMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageImage == null) {
        break missingId;
      }

      id = R.id.error_message_title_text;
      BoldCustomTextView errorMessageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTitleText == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another class shows up as
      // ClassCastException only after all five ids are found.
      return new NoInternetLayoutBinding((LinearLayout) rootView, backBtn, errorMessageBodyText,
          errorMessageButtonOk, errorMessageImage, errorMessageTitleText);
    }
    // id always holds the id of the lookup that broke out, and getResourceName turns that int into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
