/*
 * Wraps the episode_playlist_description_cell layout, a LinearLayout root with fifteen required
 * children, exposing each as a typed final field. The children include an ExpandableLayout and the
 * save, share and expand-collapse controls. The inflate overloads create the tree and hand it to
 * bind, which resolves every id in order and constructs the binding only when none are missing.
 * FragmentEpisodePlaylistBinding.bind also calls this bind, on its video_playlist_description
 * view, so this layout's ids and root type must hold inside that screen too. A missing child there
 * surfaces as this class's NullPointerException.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chuross.library.ExpandableLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Instances come only from bind, so every final field refers to a view that was found under the
 * root.
 */
public final class EpisodePlaylistDescriptionCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomTextView adTime;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final ImageView clockImage;

  /**
   * Typed as the library's ExpandableLayout, so the layout must declare that class, or a subclass
   * of it, at desc_exbandable_view; otherwise the lookup fails with a ClassCastException.
   */
  @NonNull
  public final ExpandableLayout descExbandableView;

  @NonNull
  public final LinearLayout episodeDetailViewContainer;

  @NonNull
  public final FrameLayout expandCollapseBtn;

  @NonNull
  public final ImageView expandCollapseImg;

  /**
   * A BoldCustomTextView here, unlike the RegularCustomTextView headline in the playlist cell
   * binding; each binding follows its own layout's declared type.
   */
  @NonNull
  public final BoldCustomTextView headlineTextView;

  @NonNull
  public final RegularCustomTextView messagTextView;

  /**
   * Held as a plain View, so bind accepts any view class at overlay_view.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart2;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final ImageView saveImg;

  @NonNull
  public final LinearLayout shareButton;

  /**
   * Private so that construction always goes through bind's null checks.
   */
  private EpisodePlaylistDescriptionCellBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView adTime, @NonNull FrameLayout buttonsContainer,
      @NonNull ImageView clockImage, @NonNull ExpandableLayout descExbandableView,
      @NonNull LinearLayout episodeDetailViewContainer, @NonNull FrameLayout expandCollapseBtn,
      @NonNull ImageView expandCollapseImg, @NonNull BoldCustomTextView headlineTextView,
      @NonNull RegularCustomTextView messagTextView, @NonNull View overlayView,
      @NonNull RegularCustomTextView revisionTextViewPart1,
      @NonNull RegularCustomTextView revisionTextViewPart2, @NonNull LinearLayout saveBtn,
      @NonNull ImageView saveImg, @NonNull LinearLayout shareButton) {
    this.rootView = rootView;
    this.adTime = adTime;
    this.buttonsContainer = buttonsContainer;
    this.clockImage = clockImage;
    this.descExbandableView = descExbandableView;
    this.episodeDetailViewContainer = episodeDetailViewContainer;
    this.expandCollapseBtn = expandCollapseBtn;
    this.expandCollapseImg = expandCollapseImg;
    this.headlineTextView = headlineTextView;
    this.messagTextView = messagTextView;
    this.overlayView = overlayView;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.revisionTextViewPart2 = revisionTextViewPart2;
    this.saveBtn = saveBtn;
    this.saveImg = saveImg;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodePlaylistDescriptionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodePlaylistDescriptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params; attaching happens in the addView call below,
    // and only when requested.
    View root = inflater.inflate(R.layout.episode_playlist_description_cell, parent, false);
    // With attachToParent true, a null parent fails here, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodePlaylistDescriptionCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Checks run in field order, with id set before each lookup. If save_btn is missing, the
    // twelve ids from ad_time through revisionTextView_part2 succeed, id is R.id.save_btn at the
    // break, and save_img and share_button are not examined.
    missingId: {
      id = R.id.ad_time;
      RegularCustomTextView adTime = ViewBindings.findChildViewById(rootView, id);
      if (adTime == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.clockImage;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.desc_exbandable_view;
      ExpandableLayout descExbandableView = ViewBindings.findChildViewById(rootView, id);
      if (descExbandableView == null) {
        break missingId;
      }

      id = R.id.episode_detail_view_container;
      LinearLayout episodeDetailViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodeDetailViewContainer == null) {
        break missingId;
      }

      id = R.id.expand_collapse_btn;
      FrameLayout expandCollapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseBtn == null) {
        break missingId;
      }

      id = R.id.expand_collapse_img;
      ImageView expandCollapseImg = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseImg == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      BoldCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.messag_text_view;
      RegularCustomTextView messagTextView = ViewBindings.findChildViewById(rootView, id);
      if (messagTextView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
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

      id = R.id.save_btn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_img;
      ImageView saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      id = R.id.share_button;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new EpisodePlaylistDescriptionCellBinding((LinearLayout) rootView, adTime,
          buttonsContainer, clockImage, descExbandableView, episodeDetailViewContainer,
          expandCollapseBtn, expandCollapseImg, headlineTextView, messagTextView, overlayView,
          revisionTextViewPart1, revisionTextViewPart2, saveBtn, saveImg, shareButton);
    }
    // getResourceName converts the failing numeric id into its package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
