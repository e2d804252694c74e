/*
 * Maps the podcast_info layout, rooted at a LinearLayout, to four typed children: a bold headline
 * text, an ImageView, the CardView with ID podcast_image_card and a regular summary text. Both
 * inflate overloads build the hierarchy and pass the root to bind. bind must find every child
 * before the private constructor runs. A missing child ends in a NullPointerException with the
 * ID's resource name.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class PodcastInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldCustomTextView headlineTxt;

  @NonNull
  public final ImageView podcastImage;

  /**
   * Bound separately from podcastImage; bind checks only that both IDs exist beneath the root, not
   * how the two views are nested.
   */
  @NonNull
  public final CardView podcastImageCard;

  @NonNull
  public final RegularCustomTextView summaryTxt;

  private PodcastInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BoldCustomTextView headlineTxt, @NonNull ImageView podcastImage,
      @NonNull CardView podcastImageCard, @NonNull RegularCustomTextView summaryTxt) {
    this.rootView = rootView;
    this.headlineTxt = headlineTxt;
    this.podcastImage = podcastImage;
    this.podcastImageCard = podcastImageCard;
    this.summaryTxt = summaryTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the podcast_info root. When
    // attachToParent is true, the root is added explicitly below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.podcast_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // Example: with headline_txt present and podcast_image absent, id holds R.id.podcast_image at
    // the break, and podcast_image_card and summary_txt are never checked.
    missingId: {
      id = R.id.headline_txt;
      BoldCustomTextView headlineTxt = ViewBindings.findChildViewById(rootView, id);
      if (headlineTxt == null) {
        break missingId;
      }

      id = R.id.podcast_image;
      ImageView podcastImage = ViewBindings.findChildViewById(rootView, id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.podcast_image_card;
      CardView podcastImageCard = ViewBindings.findChildViewById(rootView, id);
      if (podcastImageCard == null) {
        break missingId;
      }

      id = R.id.summary_txt;
      RegularCustomTextView summaryTxt = ViewBindings.findChildViewById(rootView, id);
      if (summaryTxt == null) {
        break missingId;
      }

      // Runs only once all four children are found; the LinearLayout cast throws
      // ClassCastException if the passed root is another view type.
      return new PodcastInfoBinding((LinearLayout) rootView, headlineTxt, podcastImage,
          podcastImageCard, summaryTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
