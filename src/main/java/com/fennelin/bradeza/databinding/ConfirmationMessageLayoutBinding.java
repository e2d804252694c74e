/*
 * Binds the confirmation_message_layout, a FrameLayout root holding an image, a message text and
 * two buttons, to public typed fields. inflate creates the layout and passes it to bind, and bind
 * can also be called on a root built elsewhere. bind looks up the four ids in order and returns a
 * binding only when all are present, otherwise it throws with the first missing id's name.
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
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class ConfirmationMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OOMImageView confirmationMessageImage;

  @NonNull
  public final RegularCustomTextView confirmationMessageText;

  @NonNull
  public final RegularCustomButton infoMessageButtonNo;

  @NonNull
  public final RegularCustomButton infoMessageButtonYes;

  /**
   * Private so a binding can be built only by bind, after every lookup has returned a view.
   */
  private ConfirmationMessageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull OOMImageView confirmationMessageImage,
      @NonNull RegularCustomTextView confirmationMessageText,
      @NonNull RegularCustomButton infoMessageButtonNo,
      @NonNull RegularCustomButton infoMessageButtonYes) {
    this.rootView = rootView;
    this.confirmationMessageImage = confirmationMessageImage;
    this.confirmationMessageText = confirmationMessageText;
    this.infoMessageButtonNo = infoMessageButtonNo;
    this.infoMessageButtonYes = infoMessageButtonYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params, since its attach flag is false; the
   * optional addView below does the attaching and throws if parent is null.
   */
  @NonNull
  public static ConfirmationMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmation_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationMessageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null result exits this block to the throw after it, so the binding is never constructed
    // with a missing view.
    missingId: {
      id = R.id.confirmation_message_image;
      OOMImageView confirmationMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessageImage == null) {
        break missingId;
      }

      id = R.id.confirmation_message_text;
      RegularCustomTextView confirmationMessageText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessageText == null) {
        break missingId;
      }

      id = R.id.info_message_button_no;
      RegularCustomButton infoMessageButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageButtonNo == null) {
        break missingId;
      }

      id = R.id.info_message_button_yes;
      RegularCustomButton infoMessageButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageButtonYes == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type makes this cast throw a
      // ClassCastException.
      return new ConfirmationMessageLayoutBinding((FrameLayout) rootView,
          confirmationMessageImage, confirmationMessageText, infoMessageButtonNo,
          infoMessageButtonYes);
    }
    // Built from the id of the lookup that failed, for example info_message_button_no when both
    // buttons are missing, because that id is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
