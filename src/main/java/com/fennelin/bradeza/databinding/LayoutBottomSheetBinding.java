/*
 * Wraps the layout_bottom_sheet layout, a RelativeLayout root holding a heading, a RecyclerView of
 * inline articles, a separator and a top bar. Both inflate overloads end in bind, which treats the
 * root itself as the bottom sheet container and then resolves the four children in order. It
 * throws on the first child it cannot find, so a returned binding always has every field set.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class LayoutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheetContainer;

  @NonNull
  public final RegularCustomTextView headingText;

  @NonNull
  public final RecyclerView inlineArticlesRecycler;

  @NonNull
  public final View separator;

  @NonNull
  public final View topBar;

  private LayoutBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheetContainer,
      @NonNull RegularCustomTextView headingText,
      @NonNull RecyclerView inlineArticlesRecycler, @NonNull View separator, @NonNull View topBar) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.headingText = headingText;
    this.inlineArticlesRecycler = inlineArticlesRecycler;
    this.separator = separator;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetBinding bind(@NonNull View rootView) {
    // Cast before the lookup block, so a root of the wrong type throws a ClassCastException before
    // any child is searched; the container is the root because findChildViewById only searches
    // beneath it.
    RelativeLayout bottomSheetContainer = (RelativeLayout) rootView;

    int id;
    // Lookups run heading_text, inlineArticlesRecycler, separator, top_bar; id is set before each
    // one, so after a break it names the first missing view, e.g. R.id.separator if only the first
    // two were found.
    missingId: {
      id = R.id.heading_text;
      RegularCustomTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.inlineArticlesRecycler;
      RecyclerView inlineArticlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inlineArticlesRecycler == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast a second time, so getRoot() and bottomSheetContainer return the same
      // view.
      return new LayoutBottomSheetBinding((RelativeLayout) rootView, bottomSheetContainer,
          headingText, inlineArticlesRecycler, separator, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
