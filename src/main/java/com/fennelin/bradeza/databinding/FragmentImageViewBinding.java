/*
 * Binds the fragment_image_view layout, whose root is a FrameLayout, to eleven child views of
 * several types, including a PhotoView, two fields typed ImageView, a ProgressBar and three
 * RegularCustomTextViews. inflate builds the tree with a LayoutInflater and passes the root to
 * bind. bind looks up every child by resource id in declaration order and only then calls the
 * private constructor. The first failed lookup ends binding with a NullPointerException whose
 * message carries that id's resource name, so callers receive either a fully populated binding or
 * none.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

import uk.co.senab.photoview.PhotoView;

public final class FragmentImageViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its class comes from the cast in bind, so the layout's
   * root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final FrameLayout captionOverlay;

  @NonNull
  public final RegularCustomTextView captionTextView;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final PhotoView fullScreenImgView;

  @NonNull
  public final RelativeLayout infographicImageViewContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout previewImgContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RegularCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView storyRevisionTextViewPart2;

  /**
   * Private, so bind is the only way to obtain an instance; it stores references without further
   * checks because bind has already rejected every null.
   */
  private FragmentImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adParentLayout, @NonNull FrameLayout captionOverlay,
      @NonNull RegularCustomTextView captionTextView, @NonNull ImageView clockImage,
      @NonNull PhotoView fullScreenImgView,
      @NonNull RelativeLayout infographicImageViewContainer, @NonNull ImageView logo,
      @NonNull FrameLayout previewImgContainer, @NonNull ProgressBar progressBar,
      @NonNull RegularCustomTextView storyRevisionTextViewPart1,
      @NonNull RegularCustomTextView storyRevisionTextViewPart2) {
    this.rootView = rootView;
    this.adParentLayout = adParentLayout;
    this.captionOverlay = captionOverlay;
    this.captionTextView = captionTextView;
    this.clockImage = clockImage;
    this.fullScreenImgView = fullScreenImgView;
    this.infographicImageViewContainer = infographicImageViewContainer;
    this.logo = logo;
    this.previewImgContainer = previewImgContainer;
    this.progressBar = progressBar;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.storyRevisionTextViewPart2 = storyRevisionTextViewPart2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout_ attributes are not turned into LayoutParams
   * and the caller attaches the root itself.
   */
  @NonNull
  public static FragmentImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for LayoutParams; attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when a lookup returns null the break leaves id
    // pointing at that view. Example: if every view up to logo is found but preview_img_container
    // is not, the last three lookups are skipped and the message names preview_img_container.
    missingId: {
      id = R.id.adParentLayout;
      RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adParentLayout == null) {
        break missingId;
      }

      id = R.id.caption_overlay;
      FrameLayout captionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (captionOverlay == null) {
        break missingId;
      }

      id = R.id.caption_text_view;
      RegularCustomTextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.clockImage;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.full_screen_img_view;
      PhotoView fullScreenImgView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImgView == null) {
        break missingId;
      }

      id = R.id.infographic_image_view_container;
      RelativeLayout infographicImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (infographicImageViewContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.preview_img_container;
      FrameLayout previewImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewImgContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.storyRevisionTextView_part1;
      RegularCustomTextView storyRevisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (storyRevisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.storyRevisionTextView_part2;
      RegularCustomTextView storyRevisionTextViewPart2 = ViewBindings.findChildViewById(rootView, id);
      if (storyRevisionTextViewPart2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the FrameLayout cast of the root is the
      // last check.
      return new FragmentImageViewBinding((FrameLayout) rootView, adParentLayout, captionOverlay,
          captionTextView, clockImage, fullScreenImgView, infographicImageViewContainer, logo,
          previewImgContainer, progressBar, storyRevisionTextViewPart1, storyRevisionTextViewPart2);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message;
    // this local shares its name with the label, which Java allows since labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
