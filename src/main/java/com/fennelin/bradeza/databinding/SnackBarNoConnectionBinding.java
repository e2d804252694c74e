/*
 * Gives typed access to the snack_bar_no_connection layout: a RelativeLayout root, a text view and
 * a Wi-Fi image. The root is exposed both as rootView and as snackbarParent. bind casts the root
 * first, then finds the two children by id, throwing on the first one absent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class SnackBarNoConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout snackbarParent;

  @NonNull
  public final RegularCustomTextView undoText;

  @NonNull
  public final ImageView wifiImg;

  private SnackBarNoConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout snackbarParent, @NonNull RegularCustomTextView undoText,
      @NonNull ImageView wifiImg) {
    this.rootView = rootView;
    this.snackbarParent = snackbarParent;
    this.undoText = undoText;
    this.wifiImg = wifiImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the return value as the inflated root. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.snack_bar_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarNoConnectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before id is ever assigned.
      RelativeLayout snackbarParent = (RelativeLayout) rootView;

      // undo_text is checked before wifi_img, so if both are missing only undo_text is named.
      id = R.id.undo_text;
      RegularCustomTextView undoText = ViewBindings.findChildViewById(rootView, id);
      if (undoText == null) {
        break missingId;
      }

      id = R.id.wifi_img;
      ImageView wifiImg = ViewBindings.findChildViewById(rootView, id);
      if (wifiImg == null) {
        break missingId;
      }

      return new SnackBarNoConnectionBinding((RelativeLayout) rootView, snackbarParent, undoText,
          wifiImg);
    }
    // This is reached only after a failed lookup, and it names that id by full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
