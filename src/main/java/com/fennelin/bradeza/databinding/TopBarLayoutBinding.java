/*
 * Gives typed access to the buttons, images, title and follow area of top_bar_layout. Either
 * inflate overload creates the tree and hands it to bind. bind resolves eight children in a fixed
 * order and then uses the root itself as topBarLayout. The first lookup that returns null ends the
 * search, and bind throws a NullPointerException that names that id, so a caller either gets every
 * field filled or no binding at all.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class TopBarLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton backBtn;

  public final ImageButton bookmarkBtn;

  public final ImageView editImage;

  public final ImageView followBtn;

  public final RelativeLayout followLayout;

  public final LinearLayout myNewsSettingsEditBtn;

  public final ImageButton shareBtn;

  public final RegularCustomTextView titleText;

  /**
   * Refers to the same RelativeLayout as rootView, because bind fills it by casting the root
   * rather than by an id lookup.
   */
  public final RelativeLayout topBarLayout;

  private TopBarLayoutBinding(RelativeLayout rootView, ImageButton backBtn,
      ImageButton bookmarkBtn, ImageView editImage, ImageView followBtn,
      RelativeLayout followLayout, LinearLayout myNewsSettingsEditBtn, ImageButton shareBtn,
      RegularCustomTextView titleText, RelativeLayout topBarLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookmarkBtn = bookmarkBtn;
    this.editImage = editImage;
    this.followBtn = followBtn;
    this.followLayout = followLayout;
    this.myNewsSettingsEditBtn = myNewsSettingsEditBtn;
    this.shareBtn = shareBtn;
    this.titleText = titleText;
    this.topBarLayout = topBarLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the root. The
    // explicit addView then attaches it only when asked, and that call needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.top_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so a break always leaves id at the view that was
    // missing. For example, if back_btn is found but bookmark_btn is not, the break happens with
    // id equal to R.id.bookmark_btn, and the message names bookmark_btn rather than a later view.
    missingId: {
      id = R.id.back_btn;
      // The lookup's return type follows the variable, so a view with this id but another class
      // fails here with ClassCastException instead of being reported as missing.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.bookmark_btn;
      ImageButton bookmarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkBtn == null) {
        break missingId;
      }
      id = R.id.edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }
      id = R.id.follow_btn;
      ImageView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }
      id = R.id.follow_layout;
      RelativeLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }
      id = R.id.my_news_settings_edit_btn;
      LinearLayout myNewsSettingsEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (myNewsSettingsEditBtn == null) {
        break missingId;
      }
      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }
      id = R.id.title_text;
      RegularCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast runs only after all eight lookups succeed. A root that is not a RelativeLayout
      // therefore fails with ClassCastException, not with the missing-id message.
      RelativeLayout topBarLayout = (RelativeLayout) rootView;

      return new TopBarLayoutBinding((RelativeLayout) rootView, backBtn, bookmarkBtn, editImage,
          followBtn, followLayout, myNewsSettingsEditBtn, shareBtn, titleText, topBarLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
