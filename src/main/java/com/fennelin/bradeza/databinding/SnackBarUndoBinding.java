/*
 * Gives typed access to the snack_bar_undo layout: a RelativeLayout root with an undo button and a
 * text view. The root is exposed both as rootView and as snackbarParent. bind casts the root, then
 * finds undo_btn and undo_text by id, throwing on the first one absent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class SnackBarUndoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout snackbarParent;

  @NonNull
  public final BoldCustomButton undoBtn;

  @NonNull
  public final RegularCustomTextView undoText;

  private SnackBarUndoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout snackbarParent, @NonNull BoldCustomButton undoBtn,
      @NonNull RegularCustomTextView undoText) {
    this.rootView = rootView;
    this.snackbarParent = snackbarParent;
    this.undoBtn = undoBtn;
    this.undoText = undoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarUndoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached afterwards so the method
    // returns the inflated root, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.snack_bar_undo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarUndoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casting the root first means a non-RelativeLayout root throws ClassCastException before
      // either child is searched.
      RelativeLayout snackbarParent = (RelativeLayout) rootView;

      // undo_btn is looked up before undo_text. If both are missing, only undo_btn is reported.
      id = R.id.undo_btn;
      BoldCustomButton undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      id = R.id.undo_text;
      RegularCustomTextView undoText = ViewBindings.findChildViewById(rootView, id);
      if (undoText == null) {
        break missingId;
      }

      return new SnackBarUndoBinding((RelativeLayout) rootView, snackbarParent, undoBtn, undoText);
    }
    // This uses the id of the failed lookup and reports it by full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
