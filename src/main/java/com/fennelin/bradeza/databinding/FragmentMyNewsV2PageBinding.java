/*
 * Binds the my-news page layout, whose LinearLayout root holds a tab layout, a ViewPager2 and a
 * scrollable host, to final fields. Both inflate overloads end in bind, which finds each child by
 * id in a fixed order. It builds the object only when every child is present, and otherwise throws
 * naming the first absent id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.RegularCustomTabLayout;

/**
 * Only bind calls the private constructor, so each public field is non-null on any instance.
 */
public final class FragmentMyNewsV2PageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myNewsParent;

  @NonNull
  public final RegularCustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final NestedScrollableHost viewPagerParent;

  private FragmentMyNewsV2PageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myNewsParent, @NonNull RegularCustomTabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull NestedScrollableHost viewPagerParent) {
    this.rootView = rootView;
    this.myNewsParent = myNewsParent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewPagerParent = viewPagerParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyNewsV2PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNewsV2PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the root's layout params. A true
    // attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_my_news_v2_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNewsV2PageBinding bind(@NonNull View rootView) {
    // The root doubles as myNewsParent, and this cast runs before any lookup. A root that is not a
    // LinearLayout throws ClassCastException instead of the missing-view error.
    LinearLayout myNewsParent = (LinearLayout) rootView;

    int id;
    // Each step sets id before searching, so a break leaves id on the first view not found.
    missingId: {
      id = R.id.tabLayout;
      RegularCustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_parent;
      NestedScrollableHost viewPagerParent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerParent == null) {
        break missingId;
      }

      return new FragmentMyNewsV2PageBinding((LinearLayout) rootView, myNewsParent, tabLayout,
          viewPager, viewPagerParent);
    }
    // id still holds the first lookup that failed, e.g.
    // "com.fennelin.bradeza:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
