/*
 * Gives typed access to the required child views of the activity_notification_archive layout.
 * inflate creates the layout and passes its root to bind, or a caller can pass an already inflated
 * root to bind directly. bind looks up ten child ids in a fixed order and builds the binding only
 * once all ten are found. The root must be a FrameLayout and every id must exist beneath it, or
 * bind throws instead of returning a partial binding.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.animation.SlidingFrameLayout;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.PullToRefreshListView;
import com.bradeza.android.view.RegularCustomTextView;

public final class ActivityNotificationArchiveBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bodyFragmentContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View dropShadowView;

  @NonNull
  public final RegularCustomTextView emptyListText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final SlidingFrameLayout pageContainer;

  @NonNull
  public final BoldCustomTextView pageLabelTextView;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup; the
   * constructor just stores the references.
   */
  private ActivityNotificationArchiveBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bodyFragmentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull View dropShadowView, @NonNull RegularCustomTextView emptyListText,
      @NonNull FrameLayout fragmentContainer, @NonNull PullToRefreshListView listView,
      @NonNull ProgressBar loadingProgress, @NonNull FrameLayout menuContainer,
      @NonNull SlidingFrameLayout pageContainer, @NonNull BoldCustomTextView pageLabelTextView) {
    this.rootView = rootView;
    this.bodyFragmentContainer = bodyFragmentContainer;
    this.drawerLayout = drawerLayout;
    this.dropShadowView = dropShadowView;
    this.emptyListText = emptyListText;
    this.fragmentContainer = fragmentContainer;
    this.listView = listView;
    this.loadingProgress = loadingProgress;
    this.menuContainer = menuContainer;
    this.pageContainer = pageContainer;
    this.pageLabelTextView = pageLabelTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityNotificationArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater but with attach set to false, so the root's layout params are
   * resolved against parent while this method attaches it with addView. If attachToParent is true,
   * parent must not be null, or addView fails with a NullPointerException.
   */
  @NonNull
  public static ActivityNotificationArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's children and their subtrees, never the root
   * itself, and returns null when nothing matches.
   */
  @NonNull
  public static ActivityNotificationArchiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and reaching the throw
    // below. The first missing id in this order is the one reported, so if both drawer_layout and
    // list_view are absent, the message names drawer_layout.
    missingId: {
      id = R.id.body_fragment_container;
      FrameLayout bodyFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyFragmentContainer == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drop_shadow_view;
      View dropShadowView = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowView == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      RegularCustomTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.menu_container;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.page_container;
      SlidingFrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.page_label_text_view;
      BoldCustomTextView pageLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageLabelTextView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type fails here with
      // a ClassCastException even after all ten children were found.
      return new ActivityNotificationArchiveBinding((FrameLayout) rootView, bodyFragmentContainer,
          drawerLayout, dropShadowView, emptyListText, fragmentContainer, listView, loadingProgress,
          menuContainer, pageContainer, pageLabelTextView);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that int into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
