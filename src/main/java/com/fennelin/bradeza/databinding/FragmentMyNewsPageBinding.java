/*
 * Binds the my-news page layout, a LinearLayout root holding a custom tab layout and a custom view
 * pager. The inflate overloads produce the tree, and bind looks up tabLayout and then view_pager.
 * It reports the first one not found in a NullPointerException.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.CustomViewPager;
import com.bradeza.android.view.RegularCustomTabLayout;

public final class FragmentMyNewsPageBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the FrameLayout roots of other layouts here, so getRoot returns it
   * as such without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomTabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentMyNewsPageBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTabLayout tabLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyNewsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNewsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; attaching waits for addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_news_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNewsPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tabLayout;
      RegularCustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after tabLayout was found, so if view_pager is also absent this id is the one
      // reported.
      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new FragmentMyNewsPageBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
