/*
 * Binds the fragment_fullscreen_image_view layout, whose root is a SlidingLayout, to six child
 * views looked up by id, among them a CustomViewPager and a RegularCustomTextView. inflate builds
 * the tree and hands it to bind. bind returns a binding only after every lookup succeeds and
 * otherwise throws a NullPointerException naming the first id not found. Fields are final and set
 * once in the private constructor.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.layout.SlidingLayout;
import com.bradeza.android.view.CustomViewPager;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentFullscreenImageViewBinding implements ViewBinding {
  @NonNull
  private final SlidingLayout rootView;

  @NonNull
  public final FrameLayout buttonShare;

  @NonNull
  public final FrameLayout headerCloseBtn;

  @NonNull
  public final RegularCustomTextView imageNumberText;

  @NonNull
  public final FrameLayout imageViewerHeader;

  /**
   * Found by R.id.parent; unrelated to the ViewGroup parameter also named parent in inflate, which
   * is static and so never sees this field.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentFullscreenImageViewBinding(@NonNull SlidingLayout rootView,
      @NonNull FrameLayout buttonShare, @NonNull FrameLayout headerCloseBtn,
      @NonNull RegularCustomTextView imageNumberText, @NonNull FrameLayout imageViewerHeader,
      @NonNull FrameLayout parent, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.headerCloseBtn = headerCloseBtn;
    this.imageNumberText = imageNumberText;
    this.imageViewerHeader = imageViewerHeader;
    this.parent = parent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SlidingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent is the optional container for the new tree; with attachToParent true it must be
   * non-null, and the root is added to it before binding.
   */
  @NonNull
  public static FragmentFullscreenImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while passing false lets it create LayoutParams of parent's type
    // for the root without adding it, so attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_fullscreen_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, and id then still holds that
    // view's resource id. Example: if only view_pager is absent, the first five lookups succeed
    // and the message names view_pager's resource.
    missingId: {
      id = R.id.button_share;
      FrameLayout buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.header_close_btn;
      FrameLayout headerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseBtn == null) {
        break missingId;
      }

      id = R.id.image_number_text;
      RegularCustomTextView imageNumberText = ViewBindings.findChildViewById(rootView, id);
      if (imageNumberText == null) {
        break missingId;
      }

      id = R.id.image_viewer_header;
      FrameLayout imageViewerHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerHeader == null) {
        break missingId;
      }

      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to SlidingLayout throws ClassCastException if the layout's root is of another
      // class.
      return new FragmentFullscreenImageViewBinding((SlidingLayout) rootView, buttonShare,
          headerCloseBtn, imageNumberText, imageViewerHeader, parent, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
