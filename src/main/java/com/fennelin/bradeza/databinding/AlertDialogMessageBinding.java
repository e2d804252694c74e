/*
 * Binds the alert_dialog_message layout to typed fields. inflate builds the view tree and passes
 * its top view to bind. bind looks up the message text, both buttons and the title by id, then
 * builds the binding, or throws an exception naming the first id it cannot find. parentLayout and
 * the private root are the same LinearLayout object.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class AlertDialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomTextView messageTextView;

  @NonNull
  public final RegularCustomButton noBtn;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final BoldCustomTextView titleText;

  @NonNull
  public final RegularCustomButton yesBtn;

  private AlertDialogMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView messageTextView, @NonNull RegularCustomButton noBtn,
      @NonNull LinearLayout parentLayout, @NonNull BoldCustomTextView titleText,
      @NonNull RegularCustomButton yesBtn) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.noBtn = noBtn;
    this.parentLayout = parentLayout;
    this.titleText = titleText;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated top view rather than parent. The
    // parent, when given, only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.alert_dialog_message, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // set to the first view that was not found, and control falls through to the throw below.
    missingId: {
      id = R.id.message_text_view;
      RegularCustomTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.no_btn;
      RegularCustomButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      // The root itself fills this role, so it is cast instead of searched for. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.title_text;
      BoldCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      RegularCustomButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new AlertDialogMessageBinding((LinearLayout) rootView, messageTextView, noBtn,
          parentLayout, titleText, yesBtn);
    }
    // For example, if no_btn is absent, id still holds R.id.no_btn and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
