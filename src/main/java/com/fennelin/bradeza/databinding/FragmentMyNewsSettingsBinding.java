/*
 * Inflates the fragment_my_news_settings layout and binds its FrameLayout root to four descendants
 * found by id: a FrameLayout, a LinearLayout, a RegularCustomTabLayout and a CustomViewPager. Both
 * inflate overloads hand the inflated root to bind, which resolves the ids in order and either
 * builds the binding or throws a NullPointerException naming the first absent one. The constructor
 * is private and only stores what bind found.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.CustomViewPager;
import com.bradeza.android.view.RegularCustomTabLayout;

public final class FragmentMyNewsSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the parentLayout fields of some sibling layouts, this FrameLayout is looked up by id
   * rather than taken from the root by a cast.
   */
  @NonNull
  public final FrameLayout bodyFragmentContainer;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final RegularCustomTabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentMyNewsSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bodyFragmentContainer, @NonNull LinearLayout contentWrapper,
      @NonNull RegularCustomTabLayout tabLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.bodyFragmentContainer = bodyFragmentContainer;
    this.contentWrapper = contentWrapper;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyNewsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNewsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; it is added to parent afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_news_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNewsSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is body_fragment_container, content_wrapper, tabLayout, view_pager; if
    // content_wrapper is absent, the break leaves id at R.id.content_wrapper, and tabLayout and
    // view_pager are never checked.
    missingId: {
      id = R.id.body_fragment_container;
      FrameLayout bodyFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyFragmentContainer == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RegularCustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new FragmentMyNewsSettingsBinding((FrameLayout) rootView, bodyFragmentContainer,
          contentWrapper, tabLayout, viewPager);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
