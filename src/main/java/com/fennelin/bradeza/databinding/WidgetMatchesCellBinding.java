/*
 * Binds the views of the widget_matches_cell layout, a match cell with a heading, info and score
 * texts and a name and image for each of two teams, to typed final fields. inflate creates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up each required
 * child by id and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Instances exist only through bind, so every field holds a view found in the same inflated tree.
 */
public final class WidgetMatchesCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout infoScoreLayout;

  @NonNull
  public final View matchFooter;

  @NonNull
  public final RegularCustomTextView matchHeadingText;

  @NonNull
  public final RegularCustomTextView matchInfoText;

  @NonNull
  public final RelativeLayout matchLayout;

  @NonNull
  public final RegularCustomTextView matchScoreText;

  /**
   * Refers to the same view as rootView; it is not a child lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout scoreLayout;

  @NonNull
  public final ImageView teamAImage;

  @NonNull
  public final FrameLayout teamAImageLayout;

  @NonNull
  public final RegularCustomTextView teamANameText;

  @NonNull
  public final ImageView teamBImage;

  @NonNull
  public final FrameLayout teamBImageLayout;

  @NonNull
  public final RegularCustomTextView teamBNameText;

  private WidgetMatchesCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout infoScoreLayout, @NonNull View matchFooter,
      @NonNull RegularCustomTextView matchHeadingText, @NonNull RegularCustomTextView matchInfoText,
      @NonNull RelativeLayout matchLayout, @NonNull RegularCustomTextView matchScoreText,
      @NonNull RelativeLayout parentLayout, @NonNull FrameLayout scoreLayout,
      @NonNull ImageView teamAImage, @NonNull FrameLayout teamAImageLayout,
      @NonNull RegularCustomTextView teamANameText, @NonNull ImageView teamBImage,
      @NonNull FrameLayout teamBImageLayout, @NonNull RegularCustomTextView teamBNameText) {
    this.rootView = rootView;
    this.infoScoreLayout = infoScoreLayout;
    this.matchFooter = matchFooter;
    this.matchHeadingText = matchHeadingText;
    this.matchInfoText = matchInfoText;
    this.matchLayout = matchLayout;
    this.matchScoreText = matchScoreText;
    this.parentLayout = parentLayout;
    this.scoreLayout = scoreLayout;
    this.teamAImage = teamAImage;
    this.teamAImageLayout = teamAImageLayout;
    this.teamANameText = teamANameText;
    this.teamBImage = teamBImage;
    this.teamBImageLayout = teamBImageLayout;
    this.teamBNameText = teamBNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMatchesCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMatchesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the cell's own root rather than
    // the parent; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.widget_matches_cell, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMatchesCellBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the exception can name the
    // view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block and skips straight to the throw below, so
    // a binding is never built with a null view.
    missingId: {
      id = R.id.info_score_layout;
      RelativeLayout infoScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoScoreLayout == null) {
        break missingId;
      }

      id = R.id.matchFooter;
      View matchFooter = ViewBindings.findChildViewById(rootView, id);
      if (matchFooter == null) {
        break missingId;
      }

      id = R.id.match_heading_text;
      RegularCustomTextView matchHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (matchHeadingText == null) {
        break missingId;
      }

      id = R.id.match_info_text;
      RegularCustomTextView matchInfoText = ViewBindings.findChildViewById(rootView, id);
      if (matchInfoText == null) {
        break missingId;
      }

      id = R.id.matchLayout;
      RelativeLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      id = R.id.match_score_text;
      RegularCustomTextView matchScoreText = ViewBindings.findChildViewById(rootView, id);
      if (matchScoreText == null) {
        break missingId;
      }

      // The root itself serves as parentLayout, so it needs no lookup; a root that is not a
      // RelativeLayout fails this cast with a ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.score_layout;
      FrameLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.teamAImage;
      ImageView teamAImage = ViewBindings.findChildViewById(rootView, id);
      if (teamAImage == null) {
        break missingId;
      }

      id = R.id.teamAImageLayout;
      FrameLayout teamAImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamAImageLayout == null) {
        break missingId;
      }

      id = R.id.teamANameText;
      RegularCustomTextView teamANameText = ViewBindings.findChildViewById(rootView, id);
      if (teamANameText == null) {
        break missingId;
      }

      id = R.id.teamBImage;
      ImageView teamBImage = ViewBindings.findChildViewById(rootView, id);
      if (teamBImage == null) {
        break missingId;
      }

      id = R.id.teamBImageLayout;
      FrameLayout teamBImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamBImageLayout == null) {
        break missingId;
      }

      id = R.id.teamBNameText;
      RegularCustomTextView teamBNameText = ViewBindings.findChildViewById(rootView, id);
      if (teamBNameText == null) {
        break missingId;
      }

      // Reached only after all thirteen child lookups succeeded.
      return new WidgetMatchesCellBinding((RelativeLayout) rootView, infoScoreLayout, matchFooter,
          matchHeadingText, matchInfoText, matchLayout, matchScoreText, parentLayout, scoreLayout,
          teamAImage, teamAImageLayout, teamANameText, teamBImage, teamBImageLayout, teamBNameText);
    }
    // Converts the recorded id to its full resource name so the error message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
