/*
 * Binds the required child views of the activity_orion_video_player layout to public typed fields,
 * including the OrionVideoView and the header, save and share controls. Either inflate the layout
 * through inflate, which passes the new root on to bind, or call bind on a root inflated
 * elsewhere. bind resolves eight ids one after another and throws, naming the first absent id,
 * rather than build a binding with a missing view.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BaseCustomTextView;

import fi.solnotec.orion360.OrionVideoView;

public final class ActivityOrionVideoPlayerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout headerCloseBtn;

  @NonNull
  public final BaseCustomTextView imageNumberText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final OrionVideoView orionVideoView;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final ImageView saveImg;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final FrameLayout videoHeader;

  /**
   * Called only from bind after all eight lookups succeeded, so every stored reference is
   * non-null.
   */
  private ActivityOrionVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout headerCloseBtn, @NonNull BaseCustomTextView imageNumberText,
      @NonNull ProgressBar loadingProgress, @NonNull OrionVideoView orionVideoView,
      @NonNull LinearLayout saveBtn, @NonNull ImageView saveImg, @NonNull LinearLayout shareBtn,
      @NonNull FrameLayout videoHeader) {
    this.rootView = rootView;
    this.headerCloseBtn = headerCloseBtn;
    this.imageNumberText = imageNumberText;
    this.loadingProgress = loadingProgress;
    this.orionVideoView = orionVideoView;
    this.saveBtn = saveBtn;
    this.saveImg = saveImg;
    this.shareBtn = shareBtn;
    this.videoHeader = videoHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrionVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent controls the attachment here, not the inflater call; the inflater still uses
   * parent to build the root's layout params. A true flag with a null parent throws from addView.
   */
  @NonNull
  public static ActivityOrionVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_orion_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through the root's child subtrees, so a view whose id sits on the root itself would
   * not be found this way.
   */
  @NonNull
  public static ActivityOrionVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the exception code after this block, leaving id
    // set to the view that was not found.
    missingId: {
      id = R.id.header_close_btn;
      FrameLayout headerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseBtn == null) {
        break missingId;
      }

      id = R.id.image_number_text;
      BaseCustomTextView imageNumberText = ViewBindings.findChildViewById(rootView, id);
      if (imageNumberText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.orion_video_view;
      OrionVideoView orionVideoView = ViewBindings.findChildViewById(rootView, id);
      if (orionVideoView == null) {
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

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.video_header;
      FrameLayout videoHeader = ViewBindings.findChildViewById(rootView, id);
      if (videoHeader == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityOrionVideoPlayerBinding((FrameLayout) rootView, headerCloseBtn,
          imageNumberText, loadingProgress, orionVideoView, saveBtn, saveImg, shareBtn,
          videoHeader);
    }
    // Converts the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
