/*
 * Gives typed access to the views of the disconnect-cast popup: a title, a message, a separator
 * row and two bold buttons inside a LinearLayout. inflate builds R.layout.disconnect_cast_popup
 * and passes its root to bind. bind looks up six children by id in the order the fields are
 * declared and builds the binding only if each one is non-null. Otherwise it throws with the
 * resource name of the missing view. The root RelativeLayout is stored twice, as rootView and as
 * disconnectCastLayout.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class DisconnectCastPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldCustomButton cancelBtn;

  @NonNull
  public final BoldCustomButton closeThePlayerBtn;

  @NonNull
  public final LinearLayout disconnectButtonLayout;

  /**
   * Same object as the root: bind assigns the root view here instead of searching for a child with
   * this id.
   */
  @NonNull
  public final RelativeLayout disconnectCastLayout;

  @NonNull
  public final RegularCustomTextView disconnectMessageTxt;

  @NonNull
  public final BoldCustomTextView disconnectTitleTxt;

  /**
   * Typed as a plain View, so a view of any class with id row_separator is accepted without a cast
   * failure.
   */
  @NonNull
  public final View rowSeparator;

  /**
   * Only bind calls this, after it has checked every reference passed in for null.
   */
  private DisconnectCastPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldCustomButton cancelBtn, @NonNull BoldCustomButton closeThePlayerBtn,
      @NonNull LinearLayout disconnectButtonLayout,
      @NonNull RelativeLayout disconnectCastLayout,
      @NonNull RegularCustomTextView disconnectMessageTxt,
      @NonNull BoldCustomTextView disconnectTitleTxt, @NonNull View rowSeparator) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeThePlayerBtn = closeThePlayerBtn;
    this.disconnectButtonLayout = disconnectButtonLayout;
    this.disconnectCastLayout = disconnectCastLayout;
    this.disconnectMessageTxt = disconnectMessageTxt;
    this.disconnectTitleTxt = disconnectTitleTxt;
    this.rowSeparator = rowSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisconnectCastPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectCastPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and the addView
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.disconnect_cast_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id, looks it up below rootView and breaks to the error path on null, so
   * id names the first view not found. For example, if cancel_btn exists but close_the_player_btn
   * does not, the block exits at the second check and the message names close_the_player_btn.
   */
  @NonNull
  public static DisconnectCastPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      BoldCustomButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_the_player_btn;
      BoldCustomButton closeThePlayerBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeThePlayerBtn == null) {
        break missingId;
      }

      id = R.id.disconnect_button_layout;
      LinearLayout disconnectButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButtonLayout == null) {
        break missingId;
      }

      // The root is taken directly as the container; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout disconnectCastLayout = (RelativeLayout) rootView;

      id = R.id.disconnect_message_txt;
      RegularCustomTextView disconnectMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (disconnectMessageTxt == null) {
        break missingId;
      }

      id = R.id.disconnect_title_txt;
      BoldCustomTextView disconnectTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (disconnectTitleTxt == null) {
        break missingId;
      }

      id = R.id.row_separator;
      View rowSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rowSeparator == null) {
        break missingId;
      }

      return new DisconnectCastPopupBinding((RelativeLayout) rootView, cancelBtn,
          closeThePlayerBtn, disconnectButtonLayout, disconnectCastLayout, disconnectMessageTxt,
          disconnectTitleTxt, rowSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
