/*
 * Binds the story list layout: a FrameLayout root holding one CustomViewPager. inflate builds the
 * tree from R.layout.fragment_view_story_list and delegates to bind. bind fails with a
 * NullPointerException naming view_pager if that pager is absent.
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
import com.bradeza.android.view.CustomViewPager;

public final class FragmentViewStoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentViewStoryListBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_view_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewStoryListBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, breaks out to report its ID.

    int id;
    // There is only one lookup, so when the block is left early id can only be view_pager.
    missingId: {
      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws after the pager has been found.
      return new FragmentViewStoryListBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
