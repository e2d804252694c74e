/*
 * Binds the top_news_top_bar layout, which holds close, share and sound buttons and a
 * StoriesProgressView, to typed fields. Both inflate overloads create the tree and call bind. bind
 * looks up close_btn, then casts the root as controls, then looks up the remaining three children.
 * Any null lookup breaks out of the labeled block and leads to a NullPointerException that carries
 * the failed id's name.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public final class TopNewsTopBarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton closeBtn;

  /**
   * The same RelativeLayout as rootView, taken from the root by a cast rather than found by id.
   */
  public final RelativeLayout controls;

  public final ImageButton shareBtn;

  public final ImageButton soundBtn;

  public final StoriesProgressView stories;

  private TopNewsTopBarBinding(RelativeLayout rootView, ImageButton closeBtn,
      RelativeLayout controls, ImageButton shareBtn, ImageButton soundBtn,
      StoriesProgressView stories) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.controls = controls;
    this.shareBtn = shareBtn;
    this.soundBtn = soundBtn;
    this.stories = stories;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNewsTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNewsTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent while leaving the view unattached. The addView
    // below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.top_news_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNewsTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This cast runs after close_btn is found. A root that is not a RelativeLayout therefore
      // passes the first lookup and then fails with ClassCastException.
      RelativeLayout controls = (RelativeLayout) rootView;

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }
      id = R.id.sound_btn;
      ImageButton soundBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundBtn == null) {
        break missingId;
      }
      id = R.id.stories;
      // The found view is cast to StoriesProgressView when assigned, so a view with id stories but
      // of another class throws ClassCastException here.
      StoriesProgressView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      return new TopNewsTopBarBinding((RelativeLayout) rootView, closeBtn, controls, shareBtn,
          soundBtn, stories);
    }
    // id still holds the last id tried. For example, if sound_btn is missing, the message names
    // sound_btn even though close_btn and share_btn were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
