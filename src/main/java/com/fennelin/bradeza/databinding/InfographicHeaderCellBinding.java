/*
 * Binds the infographic_header_cell layout: a LinearLayout root plus four text views, one
 * BoldCustomTextView and three RegularCustomTextView. The inflate methods inflate the layout and
 * pass its root to bind. bind resolves the four ids in a fixed order and either builds the binding
 * or throws, naming the first absent view.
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
import com.bradeza.android.view.RegularCustomTextView;

public final class InfographicHeaderCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomTextView abuDhabiText;

  @NonNull
  public final BoldCustomTextView headlineTextView;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart2;

  private InfographicHeaderCellBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView abuDhabiText, @NonNull BoldCustomTextView headlineTextView,
      @NonNull RegularCustomTextView revisionTextViewPart1,
      @NonNull RegularCustomTextView revisionTextViewPart2) {
    this.rootView = rootView;
    this.abuDhabiText = abuDhabiText;
    this.headlineTextView = headlineTextView;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.revisionTextViewPart2 = revisionTextViewPart2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfographicHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfographicHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives parent-derived layout parameters while
    // keeping root as the cell itself for bind.
    View root = inflater.inflate(R.layout.infographic_header_cell, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in sequence, so if both revision parts are absent, only revisionTextView_part1 is
   * reported.
   */
  @NonNull
  public static InfographicHeaderCellBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.abuDhabiText;
      RegularCustomTextView abuDhabiText = ViewBindings.findChildViewById(rootView, id);
      if (abuDhabiText == null) {
        break missingId;
      }

      id = R.id.headline_text_view;
      BoldCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part1;
      RegularCustomTextView revisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part2;
      RegularCustomTextView revisionTextViewPart2 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart2 == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new InfographicHeaderCellBinding((LinearLayout) rootView, abuDhabiText,
          headlineTextView, revisionTextViewPart1, revisionTextViewPart2);
    }
    // Resolves the int id to a readable resource name, for example one ending in
    // id/headline_text_view, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
