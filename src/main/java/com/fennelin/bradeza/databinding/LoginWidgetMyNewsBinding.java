/*
 * Binds the login_widget_my_news layout to a holder with two custom buttons and the root
 * LinearLayout. bind finds the close button and then the login button by id, and throws a
 * NullPointerException naming the first one it cannot find. myNewLoginWidgetParent is the root
 * itself, taken by a cast, so it and getRoot return the same view. The constructor is private, so
 * bind is the only way to get an instance.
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
import com.bradeza.android.view.RegularCustomButton;

@SuppressWarnings("FieldCanBeLocal")
public final class LoginWidgetMyNewsBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomButton closeWidgetBtn;

  @NonNull
  public final RegularCustomButton loginWidgetBtn;

  /**
   * Holds the same object as rootView; it is assigned from the root in bind, not found by id.
   */
  @NonNull
  public final LinearLayout myNewLoginWidgetParent;

  private LoginWidgetMyNewsBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomButton closeWidgetBtn, @NonNull RegularCustomButton loginWidgetBtn,
      @NonNull LinearLayout myNewLoginWidgetParent) {
    this.rootView = rootView;
    this.closeWidgetBtn = closeWidgetBtn;
    this.loginWidgetBtn = loginWidgetBtn;
    this.myNewLoginWidgetParent = myNewLoginWidgetParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWidgetMyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWidgetMyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with false, inflate returns the new root,
    // and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.login_widget_my_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWidgetMyNewsBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // If close_widget_btn is missing, the error names it even when login_widget_btn is also
      // missing, because the lookups stop at the first null.
      id = R.id.close_widget_btn;
      RegularCustomButton closeWidgetBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeWidgetBtn == null) {
        break missingId;
      }

      id = R.id.login_widget_btn;
      RegularCustomButton loginWidgetBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginWidgetBtn == null) {
        break missingId;
      }

      // Reached only after both buttons are found. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout myNewLoginWidgetParent = (LinearLayout) rootView;

      return new LoginWidgetMyNewsBinding((LinearLayout) rootView, closeWidgetBtn, loginWidgetBtn,
          myNewLoginWidgetParent);
    }
    // Builds the message from whichever of the two ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
