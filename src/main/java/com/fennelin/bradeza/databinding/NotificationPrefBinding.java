/*
 * Wraps one inflated notification_pref layout, whose root is a ConstraintLayout, and holds its
 * guideline, heading text and logo as final fields. The inflate overloads build the tree and pass
 * it to bind. bind looks up the three ids in order and returns a binding only when all of them are
 * present.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class NotificationPrefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RegularCustomTextView headingTxt1;

  @NonNull
  public final ImageView logo;

  /**
   * Reached only from bind after all three lookups succeed, so none of the fields is null.
   */
  private NotificationPrefBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline4, @NonNull RegularCustomTextView headingTxt1,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.headingTxt1 = headingTxt1;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a parent, if given, only
    // supplies layout params, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPrefBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup the break skips the return and leaves id holding that view's id;
    // for example, a tree lacking heading_txt_1 ends with id equal to R.id.heading_txt_1, and logo
    // is never searched.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.heading_txt_1;
      RegularCustomTextView headingTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (headingTxt1 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new NotificationPrefBinding((ConstraintLayout) rootView, guideline4, headingTxt1,
          logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
