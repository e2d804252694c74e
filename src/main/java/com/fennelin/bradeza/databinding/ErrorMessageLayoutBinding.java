/*
 * Binds the error message layout, a FrameLayout root holding a title, body text, image and OK
 * button, to typed fields. inflate builds R.layout.error_message_layout and passes its root to
 * bind. bind checks the four children in order and either returns a binding that holds all of them
 * or throws, naming the first one missing.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class ErrorMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RegularCustomTextView errorMessageBodyText;

  @NonNull
  public final RegularCustomButton errorMessageButtonOk;

  @NonNull
  public final OOMImageView errorMessageImage;

  @NonNull
  public final BoldCustomTextView errorMessageTitleText;

  /**
   * Reached only from bind, once all four children are known to be non-null.
   */
  private ErrorMessageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RegularCustomTextView errorMessageBodyText,
      @NonNull RegularCustomButton errorMessageButtonOk,
      @NonNull OOMImageView errorMessageImage,
      @NonNull BoldCustomTextView errorMessageTitleText) {
    this.rootView = rootView;
    this.errorMessageBodyText = errorMessageBodyText;
    this.errorMessageButtonOk = errorMessageButtonOk;
    this.errorMessageImage = errorMessageImage;
    this.errorMessageTitleText = errorMessageTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.error_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup so the break path can name the view. For example, a root without
   * error_message_image stops at the third check, and the exception text ends with
   * id/error_message_image. A child of the wrong class throws ClassCastException instead.
   */
  @NonNull
  public static ErrorMessageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.error_message_body_text;
      RegularCustomTextView errorMessageBodyText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageBodyText == null) {
        break missingId;
      }

      id = R.id.error_message_button_ok;
      RegularCustomButton errorMessageButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageButtonOk == null) {
        break missingId;
      }

      id = R.id.error_message_image;
      OOMImageView errorMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageImage == null) {
        break missingId;
      }

      id = R.id.error_message_title_text;
      BoldCustomTextView errorMessageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new ErrorMessageLayoutBinding((FrameLayout) rootView, errorMessageBodyText,
          errorMessageButtonOk, errorMessageImage, errorMessageTitleText);
    }
    // The NullPointerException carries the full resource name that Resources.getResourceName
    // returns for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
