/*
 * Gives typed access to the sna_service layout: a LinearLayout root and one ImageView. bind
 * resolves the image by id. It exposes the root twice, as rootView and as mpuLayout, which are the
 * same object.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class SnaServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSna;

  @NonNull
  public final LinearLayout mpuLayout;

  private SnaServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSna,
      @NonNull LinearLayout mpuLayout) {
    this.rootView = rootView;
    this.imageSna = imageSna;
    this.mpuLayout = mpuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand lets the method return the inflated root. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.sna_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnaServiceBinding bind(@NonNull View rootView) {
    int id;
    // Only imageSna is looked up, so it is the only id this block can report as missing.
    missingId: {
      id = R.id.imageSna;
      ImageView imageSna = ViewBindings.findChildViewById(rootView, id);
      if (imageSna == null) {
        break missingId;
      }

      // The root itself serves as mpuLayout. A root that is not a LinearLayout throws
      // ClassCastException here, after imageSna was found.
      LinearLayout mpuLayout = (LinearLayout) rootView;

      return new SnaServiceBinding((LinearLayout) rootView, imageSna, mpuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
