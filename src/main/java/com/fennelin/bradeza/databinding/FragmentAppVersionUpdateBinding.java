/*
 * Binds the fragment_app_version_update layout, whose FrameLayout root contains a button, an image
 * view, a LinearLayout and two text views, to typed final fields. inflate creates the view tree
 * and passes its root to bind. bind finds all five children by id in a fixed order before the
 * private constructor runs, so a built instance never holds a null view. If any child is missing,
 * bind throws a NullPointerException naming the first one not found.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentAppVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RegularCustomButton actionUpdate;

  @NonNull
  public final OOMImageView appUpdateIcon;

  @NonNull
  public final LinearLayout appUpdateLayout;

  @NonNull
  public final RegularCustomTextView appUpdateSummary;

  @NonNull
  public final RegularCustomTextView appUpdateTitle;

  /**
   * Private: only bind creates instances, after every argument has been checked as non-null.
   */
  private FragmentAppVersionUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull RegularCustomButton actionUpdate, @NonNull OOMImageView appUpdateIcon,
      @NonNull LinearLayout appUpdateLayout, @NonNull RegularCustomTextView appUpdateSummary,
      @NonNull RegularCustomTextView appUpdateTitle) {
    this.rootView = rootView;
    this.actionUpdate = actionUpdate;
    this.appUpdateIcon = appUpdateIcon;
    this.appUpdateLayout = appUpdateLayout;
    this.appUpdateSummary = appUpdateSummary;
    this.appUpdateTitle = appUpdateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent; parent only supplies layout params here, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_app_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppVersionUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, and id is set
    // before each search so it names the view that broke out. If app_update_layout is missing, the
    // first two lookups succeed, the third breaks, and the message names app_update_layout.
    missingId: {
      id = R.id.action_update;
      RegularCustomButton actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      id = R.id.app_update_icon;
      OOMImageView appUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateIcon == null) {
        break missingId;
      }

      id = R.id.app_update_layout;
      LinearLayout appUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateLayout == null) {
        break missingId;
      }

      id = R.id.app_update_summary;
      RegularCustomTextView appUpdateSummary = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateSummary == null) {
        break missingId;
      }

      id = R.id.app_update_title;
      RegularCustomTextView appUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateTitle == null) {
        break missingId;
      }

      // Reached only with all five views found; casting the root assumes the layout's top level is
      // a FrameLayout and throws ClassCastException otherwise.
      return new FragmentAppVersionUpdateBinding((FrameLayout) rootView, actionUpdate, appUpdateIcon,
          appUpdateLayout, appUpdateSummary, appUpdateTitle);
    }
    // Runs only after a break, converting the stored numeric id to its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
