/*
 * Resolves the eight child views of on_boarding_2 into typed final fields on a
 * ConstraintLayout-rooted binding. The children are a guideline, heading text, logo, next and skip
 * buttons, two RecyclerViews and a ShimmerFrameLayout from the Facebook Shimmer library. inflate
 * creates the hierarchy and delegates to bind. bind looks every child up by ID and constructs the
 * binding only when none is missing; otherwise it throws a NullPointerException carrying the
 * missing resource name.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class OnBoarding2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RegularCustomTextView headingTxt1;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final BoldCustomButton nextBtn;

  /**
   * recyclerView and skeletonRecycler are separate RecyclerViews under different IDs, and both
   * must be present. Nothing here gives either one an adapter or layout manager, so callers set
   * those up.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as ShimmerFrameLayout, so the layout must use that class under shimmer_view_container or
   * bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final RegularCustomButton skipBtn;

  /**
   * Private, so instances come only from bind; the parameter order matches the alphabetical lookup
   * order in bind.
   */
  private OnBoarding2Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline4,
      @NonNull RegularCustomTextView headingTxt1, @NonNull ImageView logo,
      @NonNull BoldCustomButton nextBtn, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView skeletonRecycler,
      @NonNull RegularCustomButton skipBtn) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.headingTxt1 = headingTxt1;
    this.logo = logo;
    this.nextBtn = nextBtn;
    this.recyclerView = recyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonRecycler = skeletonRecycler;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoarding2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that it returns the on_boarding_2 root rather
    // than parent; a true attachToParent then adds that root to parent, which must not be null.
    View root = inflater.inflate(R.layout.on_boarding_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoarding2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // Example: with guideline4, heading_txt_1 and logo present but next_btn absent, id equals
    // R.id.next_btn at the break, and the four later IDs are not looked up.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.heading_txt_1;
      RegularCustomTextView headingTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (headingTxt1 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.next_btn;
      BoldCustomButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_recycler;
      RecyclerView skeletonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRecycler == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      RegularCustomButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // The root cast mirrors getRoot's ConstraintLayout return type; a passed root of another
      // class throws ClassCastException even after all lookups succeed.
      return new OnBoarding2Binding((ConstraintLayout) rootView, guideline4, headingTxt1, logo,
          nextBtn, recyclerView, shimmerViewContainer, skeletonRecycler, skipBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
