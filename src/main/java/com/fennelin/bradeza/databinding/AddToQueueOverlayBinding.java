/*
 * Binds the add_to_queue_overlay layout's views into typed fields: image buttons, text labels,
 * nested layouts, and several plain View instances used as overlays and a separator. inflate loads
 * the layout and passes its root to bind, which finds the fourteen required children one after
 * another and throws on the first that is missing. addToQueueLayout is not looked up; it is the
 * root RelativeLayout itself, so it and getRoot() return the same object.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class AddToQueueOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get just the base View API; the layout decides what the view
   * actually is.
   */
  @NonNull
  public final View addQueueOverlay;

  @NonNull
  public final ImageButton addToQueueButton;

  @NonNull
  public final LinearLayout addToQueueButtonLayout;

  @NonNull
  public final RegularCustomTextView addToQueueButtonText;

  /**
   * Same object as rootView, stored again under this name.
   */
  @NonNull
  public final RelativeLayout addToQueueLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RegularCustomButton closeThePlayerBtn;

  @NonNull
  public final LinearLayout disconnectButtonLayout;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final LinearLayout playButtonLayout;

  @NonNull
  public final RegularCustomTextView playButtonText;

  @NonNull
  public final RelativeLayout queueButtonLayout;

  @NonNull
  public final RelativeLayout queueTextLayout;

  @NonNull
  public final View queueTextOverlay;

  @NonNull
  public final View rowSeparator;

  private AddToQueueOverlayBinding(@NonNull RelativeLayout rootView, @NonNull View addQueueOverlay,
      @NonNull ImageButton addToQueueButton, @NonNull LinearLayout addToQueueButtonLayout,
      @NonNull RegularCustomTextView addToQueueButtonText,
      @NonNull RelativeLayout addToQueueLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull RegularCustomButton closeThePlayerBtn,
      @NonNull LinearLayout disconnectButtonLayout, @NonNull ImageButton playButton,
      @NonNull LinearLayout playButtonLayout, @NonNull RegularCustomTextView playButtonText,
      @NonNull RelativeLayout queueButtonLayout, @NonNull RelativeLayout queueTextLayout,
      @NonNull View queueTextOverlay, @NonNull View rowSeparator) {
    // Only stores references that bind has already checked. Nothing is validated here, and the
    // private constructor leaves bind as the only path in.
    this.rootView = rootView;
    this.addQueueOverlay = addQueueOverlay;
    this.addToQueueButton = addToQueueButton;
    this.addToQueueButtonLayout = addToQueueButtonLayout;
    this.addToQueueButtonText = addToQueueButtonText;
    this.addToQueueLayout = addToQueueLayout;
    this.buttonsLayout = buttonsLayout;
    this.closeThePlayerBtn = closeThePlayerBtn;
    this.disconnectButtonLayout = disconnectButtonLayout;
    this.playButton = playButton;
    this.playButtonLayout = playButtonLayout;
    this.playButtonText = playButtonText;
    this.queueButtonLayout = queueButtonLayout;
    this.queueTextLayout = queueTextLayout;
    this.queueTextOverlay = queueTextOverlay;
    this.rowSeparator = rowSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToQueueOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root stands alone until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToQueueOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done afterwards by addView, so the binding is built from
    // the layout root. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.add_to_queue_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToQueueOverlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in field order, and each one first records its id. A null result breaks to the
    // code after the block, which reports that id, so only the first missing view is ever named.
    missingId: {
      id = R.id.add_queue_overlay;
      View addQueueOverlay = ViewBindings.findChildViewById(rootView, id);
      if (addQueueOverlay == null) {
        break missingId;
      }

      id = R.id.add_to_queue_button;
      ImageButton addToQueueButton = ViewBindings.findChildViewById(rootView, id);
      if (addToQueueButton == null) {
        break missingId;
      }

      id = R.id.add_to_queue_button_layout;
      LinearLayout addToQueueButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToQueueButtonLayout == null) {
        break missingId;
      }

      id = R.id.add_to_queue_button_text;
      RegularCustomTextView addToQueueButtonText = ViewBindings.findChildViewById(rootView, id);
      if (addToQueueButtonText == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it cannot be reported missing. A root of
      // another type throws ClassCastException at this line.
      RelativeLayout addToQueueLayout = (RelativeLayout) rootView;

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.close_the_player_btn;
      RegularCustomButton closeThePlayerBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeThePlayerBtn == null) {
        break missingId;
      }

      id = R.id.disconnect_button_layout;
      LinearLayout disconnectButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButtonLayout == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_button_layout;
      LinearLayout playButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (playButtonLayout == null) {
        break missingId;
      }

      id = R.id.play_button_text;
      RegularCustomTextView playButtonText = ViewBindings.findChildViewById(rootView, id);
      if (playButtonText == null) {
        break missingId;
      }

      id = R.id.queue_button_layout;
      RelativeLayout queueButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (queueButtonLayout == null) {
        break missingId;
      }

      id = R.id.queue_text_layout;
      RelativeLayout queueTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (queueTextLayout == null) {
        break missingId;
      }

      id = R.id.queue_text_overlay;
      // Like addQueueOverlay and rowSeparator, this is found as a plain View, so a view of any
      // type with this id passes the check.
      View queueTextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (queueTextOverlay == null) {
        break missingId;
      }

      id = R.id.row_separator;
      View rowSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rowSeparator == null) {
        break missingId;
      }

      // The cast here repeats the earlier one on the same root, so rootView and addToQueueLayout
      // end up as one object.
      return new AddToQueueOverlayBinding((RelativeLayout) rootView, addQueueOverlay,
          addToQueueButton, addToQueueButtonLayout, addToQueueButtonText, addToQueueLayout,
          buttonsLayout, closeThePlayerBtn, disconnectButtonLayout, playButton, playButtonLayout,
          playButtonText, queueButtonLayout, queueTextLayout, queueTextOverlay, rowSeparator);
    }
    // Example: a layout missing only row_separator passes thirteen lookups, then id holds
    // R.id.row_separator and the message ends in id/row_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
