/*
 * Binds the live_story_element_header_lollipop layout. Its RelativeLayout root carries the same
 * fifteen child view IDs as the header binding, in the same order and with the same view types, so
 * code filling either binding can set the same fields. All inflation goes through bind, which
 * resolves each ID in turn and either returns a fully populated binding or throws naming the first
 * absent ID. No state is held beyond the root and child view references.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Built only by bind; the private constructor keeps callers from assembling a binding with
 * unchecked views.
 */
public final class LiveStoryElementHeaderLollipopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldCustomTextView abudhabiText;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final ImageView animationImage;

  @NonNull
  public final ImageView backgroundGradient;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final RegularCustomTextView byLine;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final BoldCustomTextView categoryText;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final BoldCustomTextView headlineText;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final BoldCustomTextView postCountText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final BoldCustomTextView timeText;

  /**
   * Receives views that bind has already checked as non-null, and only stores them.
   */
  private LiveStoryElementHeaderLollipopBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldCustomTextView abudhabiText, @NonNull RelativeLayout animLayout,
      @NonNull ImageView animationImage, @NonNull ImageView backgroundGradient,
      @NonNull ImageView backgroundImg, @NonNull RegularCustomTextView byLine,
      @NonNull LinearLayout categoryLayout, @NonNull BoldCustomTextView categoryText,
      @NonNull LinearLayout descriptionLayout, @NonNull BoldCustomTextView headlineText,
      @NonNull ImageView overlay, @NonNull RelativeLayout parentLayout,
      @NonNull BoldCustomTextView postCountText, @NonNull LinearLayout timeLayout,
      @NonNull BoldCustomTextView timeText) {
    this.rootView = rootView;
    this.abudhabiText = abudhabiText;
    this.animLayout = animLayout;
    this.animationImage = animationImage;
    this.backgroundGradient = backgroundGradient;
    this.backgroundImg = backgroundImg;
    this.byLine = byLine;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.descriptionLayout = descriptionLayout;
    this.headlineText = headlineText;
    this.overlay = overlay;
    this.parentLayout = parentLayout;
    this.postCountText = postCountText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryElementHeaderLollipopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller then adds getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryElementHeaderLollipopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from the parent when one is given, but the inflater never
    // attaches it here. That is left to the explicit addView step.
    View root = inflater.inflate(R.layout.live_story_element_header_lollipop, parent, false);
    // A null parent combined with attachToParent true makes this call dereference null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryElementHeaderLollipopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this block lands on the throw, so the constructor runs only if none of the
    // lookups below breaks out.
    missingId: {
      id = R.id.abudhabi_text;
      // Lookups search the root's descendants, not the root itself, and the result takes the type
      // of the declared local. A view with this ID but of another class fails with
      // ClassCastException.
      BoldCustomTextView abudhabiText = ViewBindings.findChildViewById(rootView, id);
      if (abudhabiText == null) {
        break missingId;
      }

      id = R.id.animLayout;
      RelativeLayout animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.animationImage;
      ImageView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.background_gradient;
      ImageView backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.by_line;
      RegularCustomTextView byLine = ViewBindings.findChildViewById(rootView, id);
      if (byLine == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_text;
      BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.headline_text;
      BoldCustomTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.post_count_text;
      BoldCustomTextView postCountText = ViewBindings.findChildViewById(rootView, id);
      if (postCountText == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      BoldCustomTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list. Most parameters share a type, so
      // two same-typed views in swapped positions would still compile and land in each other's
      // fields.
      return new LiveStoryElementHeaderLollipopBinding((RelativeLayout) rootView, abudhabiText,
          animLayout, animationImage, backgroundGradient, backgroundImg, byLine, categoryLayout,
          categoryText, descriptionLayout, headlineText, overlay, parentLayout, postCountText,
          timeLayout, timeText);
    }
    // The ID left in id names the failing view. If, say, by_line is missing, five lookups pass, id
    // equals R.id.by_line, and the message ends with the resolved id/by_line name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException since each field is declared @NonNull; no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
