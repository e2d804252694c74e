/*
 * Wraps the video_indicator_semi_tran layout in one object: its RelativeLayout root, exposed both
 * as the root and as playIcon, plus one duration TextView. Both inflate overloads end in bind,
 * which checks that single child id and throws an error naming it when it is absent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class VideoIndicatorSemiTranBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout playIcon;

  @NonNull
  public final TextView vidDurationLabel;

  private VideoIndicatorSemiTranBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playIcon, @NonNull TextView vidDurationLabel) {
    this.rootView = rootView;
    // Same object as rootView, so changes made through playIcon affect the view that getRoot
    // returns.
    this.playIcon = playIcon;
    this.vidDurationLabel = vidDurationLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoIndicatorSemiTranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoIndicatorSemiTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_indicator_semi_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoIndicatorSemiTranBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the play icon.
    RelativeLayout playIcon = (RelativeLayout) rootView;

    int id;
    // The cast above has already run, so a root of another class throws ClassCastException before
    // the duration label is even looked up.
    missingId: {
      id = R.id.vid_duration_label;
      TextView vidDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (vidDurationLabel == null) {
        break missingId;
      }

      return new VideoIndicatorSemiTranBinding((RelativeLayout) rootView, playIcon,
          vidDurationLabel);
    }
    // Only R.id.vid_duration_label can reach this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
