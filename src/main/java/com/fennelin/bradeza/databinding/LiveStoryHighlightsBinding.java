/*
 * Binds the live_story_highlights layout. inflate builds the view tree, and bind resolves five
 * child ids in order, returning a binding only if each is found and otherwise throwing with the
 * first missing id's name. The outer RelativeLayout is stored both as the private root for getRoot
 * and as the public storyHighlightsParent field.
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
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryHighlightsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Typed as plain View, so the layout may use any view class under this id without the lookup
   * failing on a cast; separatorAbove is typed the same way.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separatorAbove;

  @NonNull
  public final LinearLayout storyHighlightsLayout;

  @NonNull
  public final RelativeLayout storyHighlightsParent;

  @NonNull
  public final RegularCustomTextView storyHighlightsText;

  private LiveStoryHighlightsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageLayout, @NonNull View separator, @NonNull View separatorAbove,
      @NonNull LinearLayout storyHighlightsLayout, @NonNull RelativeLayout storyHighlightsParent,
      @NonNull RegularCustomTextView storyHighlightsText) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.separator = separator;
    this.separatorAbove = separatorAbove;
    this.storyHighlightsLayout = storyHighlightsLayout;
    this.storyHighlightsParent = storyHighlightsParent;
    this.storyHighlightsText = storyHighlightsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.live_story_highlights, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryHighlightsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out to report that id.
    int id;
    missingId: {
      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_above;
      View separatorAbove = ViewBindings.findChildViewById(rootView, id);
      if (separatorAbove == null) {
        break missingId;
      }

      id = R.id.story_highlights_layout;
      LinearLayout storyHighlightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyHighlightsLayout == null) {
        break missingId;
      }

      // The root cast comes between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only once the first four ids have been found, and a missing one of
      // those is reported first.
      RelativeLayout storyHighlightsParent = (RelativeLayout) rootView;

      id = R.id.story_highlights_text;
      RegularCustomTextView storyHighlightsText = ViewBindings.findChildViewById(rootView, id);
      if (storyHighlightsText == null) {
        break missingId;
      }

      // storyHighlightsParent and the private root are the same object, so getRoot() returns
      // storyHighlightsParent.
      return new LiveStoryHighlightsBinding((RelativeLayout) rootView, imageLayout, separator,
          separatorAbove, storyHighlightsLayout, storyHighlightsParent, storyHighlightsText);
    }
    // id names the last lookup tried. For example, if only story_highlights_text is missing, it is
    // the id reported, after all four earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
