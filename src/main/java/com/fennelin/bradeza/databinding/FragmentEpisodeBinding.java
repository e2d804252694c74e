/*
 * Binds the episode layout, whose root is a ScrollView. The tree holds several custom text views,
 * a clock image, two FrameLayout slots and two LinearLayouts under the related IDs. inflate builds
 * R.layout.fragment_episode and passes it to bind. bind looks up eleven children by ID in a fixed
 * order and stops at the first absent one with a NullPointerException that names it. Only after
 * all eleven are found does bind cast the root and call the private constructor, so every public
 * field is non-null.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentEpisodeBinding implements ViewBinding {
  /**
   * The ScrollView root. bind's cast requires the inflated root to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RegularCustomTextView abudhabiText;

  @NonNull
  public final RegularCustomTextView authorTextView;

  @NonNull
  public final RegularCustomTextView bodyTextView;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final FrameLayout fragmentYoutubeEpisode;

  @NonNull
  public final FrameLayout fragmentYoutubePlayer;

  @NonNull
  public final BoldCustomTextView messagTextView;

  @NonNull
  public final RegularCustomTextView publishDateTextViewP1;

  @NonNull
  public final RegularCustomTextView publishDateTextViewP2;

  @NonNull
  public final LinearLayout relatedContainer;

  @NonNull
  public final LinearLayout relatedWrapper;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so videoScrollView and
   * getRoot() are the same view.
   */
  @NonNull
  public final ScrollView videoScrollView;

  /**
   * Stores thirteen references: the root twice, as rootView and as videoScrollView, plus the
   * eleven children that were looked up.
   */
  private FragmentEpisodeBinding(@NonNull ScrollView rootView,
      @NonNull RegularCustomTextView abudhabiText,
      @NonNull RegularCustomTextView authorTextView, @NonNull RegularCustomTextView bodyTextView,
      @NonNull ImageView clockImage, @NonNull FrameLayout fragmentYoutubeEpisode,
      @NonNull FrameLayout fragmentYoutubePlayer, @NonNull BoldCustomTextView messagTextView,
      @NonNull RegularCustomTextView publishDateTextViewP1,
      @NonNull RegularCustomTextView publishDateTextViewP2,
      @NonNull LinearLayout relatedContainer, @NonNull LinearLayout relatedWrapper,
      @NonNull ScrollView videoScrollView) {
    this.rootView = rootView;
    this.abudhabiText = abudhabiText;
    this.authorTextView = authorTextView;
    this.bodyTextView = bodyTextView;
    this.clockImage = clockImage;
    this.fragmentYoutubeEpisode = fragmentYoutubeEpisode;
    this.fragmentYoutubePlayer = fragmentYoutubePlayer;
    this.messagTextView = messagTextView;
    this.publishDateTextViewP1 = publishDateTextViewP1;
    this.publishDateTextViewP2 = publishDateTextViewP2;
    this.relatedContainer = relatedContainer;
    this.relatedWrapper = relatedWrapper;
    this.videoScrollView = videoScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach flag, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent supplies layout parameters without attaching. Attaching happens only
    // through the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodeBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the exception.
    int id;
    // The eleven lookups follow the order of the constructor's parameters, and when several views
    // are absent only the first in this sequence is reported. For example, if both clockImage and
    // related_wrapper are missing, the message names clockImage.
    missingId: {
      id = R.id.abudhabi_text;
      RegularCustomTextView abudhabiText = ViewBindings.findChildViewById(rootView, id);
      if (abudhabiText == null) {
        break missingId;
      }

      id = R.id.author_text_view;
      RegularCustomTextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      RegularCustomTextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.clockImage;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.fragment_youtube_episode;
      FrameLayout fragmentYoutubeEpisode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentYoutubeEpisode == null) {
        break missingId;
      }

      id = R.id.fragment_youtube_player;
      FrameLayout fragmentYoutubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentYoutubePlayer == null) {
        break missingId;
      }

      id = R.id.messag_text_view;
      BoldCustomTextView messagTextView = ViewBindings.findChildViewById(rootView, id);
      if (messagTextView == null) {
        break missingId;
      }

      id = R.id.publish_date_text_view_p1;
      RegularCustomTextView publishDateTextViewP1 = ViewBindings.findChildViewById(rootView, id);
      if (publishDateTextViewP1 == null) {
        break missingId;
      }

      id = R.id.publish_date_text_view_p2;
      RegularCustomTextView publishDateTextViewP2 = ViewBindings.findChildViewById(rootView, id);
      if (publishDateTextViewP2 == null) {
        break missingId;
      }

      id = R.id.related_container;
      LinearLayout relatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedContainer == null) {
        break missingId;
      }

      id = R.id.related_wrapper;
      LinearLayout relatedWrapper = ViewBindings.findChildViewById(rootView, id);
      if (relatedWrapper == null) {
        break missingId;
      }

      // The cast comes after all lookups, so missing children are reported before a root that is
      // not a ScrollView would throw ClassCastException.
      ScrollView videoScrollView = (ScrollView) rootView;

      return new FragmentEpisodeBinding((ScrollView) rootView, abudhabiText, authorTextView,
          bodyTextView, clockImage, fragmentYoutubeEpisode, fragmentYoutubePlayer, messagTextView,
          publishDateTextViewP1, publishDateTextViewP2, relatedContainer, relatedWrapper,
          videoScrollView);
    }
    // getResourceName turns the failing id into the package:type/entry form. An id that is absent
    // from the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
