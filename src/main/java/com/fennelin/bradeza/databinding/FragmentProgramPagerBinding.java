/*
 * Binds the program pager layout, a LinearLayout root holding one custom view pager with id
 * view_pager. Both inflate overloads end in bind, which throws naming that id when the pager
 * cannot be found.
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

public final class FragmentProgramPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentProgramPagerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params; addView then
    // attaches only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_program_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramPagerBinding bind(@NonNull View rootView) {
    int id = R.id.view_pager;
    // Searches only below rootView, so a view_pager elsewhere in the window, such as in the
    // onboarding layout, is not matched.
    CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
    // here.
    return new FragmentProgramPagerBinding((LinearLayout) rootView, viewPager);
  }
}
