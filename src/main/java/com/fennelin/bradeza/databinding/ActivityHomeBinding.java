/*
 * Holds typed references to the home screen's drawer-based layout: the drawer root, the navigation
 * view, body and page frame containers, the tab layout and pager, the explore list, the loading
 * spinner and a splash area. inflate loads the activity_home layout and hands the root to bind,
 * which looks up each child once, in field order, and fails fast with the first missing id. The
 * splash section is a nested binding: its included root view is found here and passed to
 * SplashScreenBinding.bind. drawerLayout and getRoot return the same object, since the root is the
 * drawer.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.CustomViewPager;
import com.bradeza.android.view.RegularCustomTabLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout bodyFragmentContainer;

  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FrameLayout bottomMenuContainer;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final CoordinatorLayout continueListeningParent;

  /**
   * Refers to the same DrawerLayout as rootView; bind takes it from the root instead of doing a
   * child lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView exploreRecyclerView;

  @NonNull
  public final FrameLayout fbYoutubePlayerFragmentContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout imagesFragmentContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Holds a nested binding built from the included splash view, not the view itself.
   */
  @NonNull
  public final SplashScreenBinding splashScreenView;

  @NonNull
  public final RegularCustomTabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout bodyFragmentContainer, @NonNull FrameLayout bodyLayout,
      @NonNull LinearLayout bottomContainer, @NonNull FrameLayout bottomMenuContainer,
      @NonNull LinearLayout contentWrapper, @NonNull CoordinatorLayout continueListeningParent,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView exploreRecyclerView,
      @NonNull FrameLayout fbYoutubePlayerFragmentContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout imagesFragmentContainer, @NonNull ProgressBar loadingProgress,
      @NonNull NavigationView navView, @NonNull FrameLayout pageContainer,
      @NonNull FrameLayout splashContainer, @NonNull SplashScreenBinding splashScreenView,
      @NonNull RegularCustomTabLayout tabLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.bodyFragmentContainer = bodyFragmentContainer;
    this.bodyLayout = bodyLayout;
    this.bottomContainer = bottomContainer;
    this.bottomMenuContainer = bottomMenuContainer;
    this.contentWrapper = contentWrapper;
    this.continueListeningParent = continueListeningParent;
    this.drawerLayout = drawerLayout;
    this.exploreRecyclerView = exploreRecyclerView;
    this.fbYoutubePlayerFragmentContainer = fbYoutubePlayerFragmentContainer;
    this.fragmentContainer = fragmentContainer;
    this.imagesFragmentContainer = imagesFragmentContainer;
    this.loadingProgress = loadingProgress;
    this.navView = navView;
    this.pageContainer = pageContainer;
    this.splashContainer = splashContainer;
    this.splashScreenView = splashScreenView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout_ attributes, so a caller that needs
    // them must use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false whatever attachToParent says, so the binding is built from
    // the layout root rather than from parent. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Every failed lookup breaks out of this block with id still set to the view just searched
    // for, and the code after the block turns that id into the exception message. A successful
    // pass returns from inside the block.
    missingId: {
      id = R.id.body_fragment_container;
      FrameLayout bodyFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyFragmentContainer == null) {
        break missingId;
      }

      id = R.id.body_layout;
      FrameLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_menu_container;
      FrameLayout bottomMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuContainer == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.continue_listening_parent;
      CoordinatorLayout continueListeningParent = ViewBindings.findChildViewById(rootView, id);
      if (continueListeningParent == null) {
        break missingId;
      }

      // The drawer is the root view itself, so no lookup is made and id keeps its previous value.
      // A root that is not a DrawerLayout fails here with ClassCastException instead of the
      // missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.explore_recycler_view;
      RecyclerView exploreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exploreRecyclerView == null) {
        break missingId;
      }

      id = R.id.fb_youtube_player_fragment_container;
      FrameLayout fbYoutubePlayerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fbYoutubePlayerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.images_fragment_container;
      FrameLayout imagesFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesFragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.page_container;
      FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_screen_view;
      // Found as a plain View. The null check covers only this root, and the nested binding below
      // is built from it before the remaining lookups run.
      View splashScreenView = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenView == null) {
        break missingId;
      }
      // This runs before tabLayout and viewPager are looked up, so anything
      // SplashScreenBinding.bind throws surfaces ahead of a missing tab or pager.
      SplashScreenBinding binding_splashScreenView = SplashScreenBinding.bind(splashScreenView);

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

      // Passes the same root twice, once as rootView and once as drawerLayout, and passes the
      // nested splash binding in place of the raw splash view.
      return new ActivityHomeBinding((DrawerLayout) rootView, bodyFragmentContainer, bodyLayout,
          bottomContainer, bottomMenuContainer, contentWrapper, continueListeningParent,
          drawerLayout, exploreRecyclerView, fbYoutubePlayerFragmentContainer, fragmentContainer,
          imagesFragmentContainer, loadingProgress, navView, pageContainer, splashContainer,
          binding_splashScreenView, tabLayout, viewPager);
    }
    // Example: if view_pager is absent after every earlier lookup succeeded, id still holds
    // R.id.view_pager and the message ends in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
