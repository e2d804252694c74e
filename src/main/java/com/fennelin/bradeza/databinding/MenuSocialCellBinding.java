/*
 * Gives typed access to the menu_social_cell layout's RelativeLayout root and its one required
 * child, a LinearLayout container. Inflation passes the root to bind, which looks up that
 * container by id and throws with its resource name if it is absent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class MenuSocialCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the container is bound; any views inside it are not referenced by this binding.
   */
  @NonNull
  public final LinearLayout socialButtonsContainer;

  private MenuSocialCellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout socialButtonsContainer) {
    this.rootView = rootView;
    this.socialButtonsContainer = socialButtonsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSocialCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSocialCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching is the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_social_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSocialCellBinding bind(@NonNull View rootView) {
    // On a missing child view, the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.social_buttons_container;
      LinearLayout socialButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialButtonsContainer == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a root of another type throws ClassCastException.
      return new MenuSocialCellBinding((RelativeLayout) rootView, socialButtonsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
