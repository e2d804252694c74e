/*
 * Holds typed references to the seven social entries of the explore_social_cell layout, under a
 * FrameLayout root. The inflate methods build the tree and delegate to bind. bind resolves each
 * entry by ID in a fixed order, facebook through youtube. It builds the holder only if every
 * lookup succeeds, and otherwise throws naming the first ID it could not find.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

/**
 * This class contains references to the controls in "explore_social_cell.xml"
 * -------------------------------------------------------------------------------
 */
public final class ExploreSocialCellBinding implements ViewBinding {
  /**
   * bind casts the incoming root to FrameLayout, so the layout's top view must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout facebook;

  @NonNull
  public final FrameLayout flipboard;

  @NonNull
  public final FrameLayout instagram;

  @NonNull
  public final FrameLayout snapchat;

  /**
   * The only entry typed ImageView; the other six entries are FrameLayouts, so code treating all
   * entries alike can rely only on their common View type.
   */
  @NonNull
  public final ImageView twitter;

  @NonNull
  public final FrameLayout whatsapp;

  @NonNull
  public final FrameLayout youtube;

  private ExploreSocialCellBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout facebook,
      @NonNull FrameLayout flipboard, @NonNull FrameLayout instagram,
      @NonNull FrameLayout snapchat, @NonNull ImageView twitter, @NonNull FrameLayout whatsapp,
      @NonNull FrameLayout youtube) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.flipboard = flipboard;
    this.instagram = instagram;
    this.snapchat = snapchat;
    this.twitter = twitter;
    this.whatsapp = whatsapp;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreSocialCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreSocialCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.explore_social_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreSocialCellBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break leaves it on the failed one. If facebook,
    // flipboard and instagram are found but snapchat is not, the fourth check breaks and snapchat
    // is reported.
    missingId: {
      id = R.id.facebook;
      FrameLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.flipboard;
      FrameLayout flipboard = ViewBindings.findChildViewById(rootView, id);
      if (flipboard == null) {
        break missingId;
      }

      id = R.id.instagram;
      FrameLayout instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.snapchat;
      FrameLayout snapchat = ViewBindings.findChildViewById(rootView, id);
      if (snapchat == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      FrameLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.youtube;
      FrameLayout youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // Built only after all seven lookups return non-null views.
      return new ExploreSocialCellBinding((FrameLayout) rootView, facebook, flipboard, instagram,
          snapchat, twitter, whatsapp, youtube);
    }
    // Looks up the resource name of the failing ID so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
