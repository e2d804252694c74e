/*
 * Binds the inline_quote layout's author row, quote icon and quote text to typed fields over a
 * LinearLayout root. Both inflate overloads inflate the layout and call bind. bind finds six
 * children by ID in a fixed order, takes the root itself as parentQuote, and throws, naming the
 * first ID that is absent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class InlineQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final RegularCustomTextView authorText;

  @NonNull
  public final TextView authorUnderlineText;

  @NonNull
  public final TextView lineCarriageText;

  /**
   * The same object as the private rootView field, because bind fills both from the cast root
   * rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout parentQuote;

  @NonNull
  public final ImageView quoteIcon;

  @NonNull
  public final BoldCustomTextView quoteText;

  private InlineQuoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout authorLayout,
      @NonNull RegularCustomTextView authorText, @NonNull TextView authorUnderlineText,
      @NonNull TextView lineCarriageText, @NonNull LinearLayout parentQuote,
      @NonNull ImageView quoteIcon, @NonNull BoldCustomTextView quoteText) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.authorText = authorText;
    this.authorUnderlineText = authorUnderlineText;
    this.lineCarriageText = lineCarriageText;
    this.parentQuote = parentQuote;
    this.quoteIcon = quoteIcon;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and nothing attached.
   */
  @NonNull
  public static InlineQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so a given parent still shapes the root's
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.inline_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup sets id first, so a null result that breaks out of the labelled block leaves id
   * naming the failed view. For example, if quote_icon is missing, the four author and line
   * lookups pass, the root cast succeeds, and the exception names R.id.quote_icon.
   */
  @NonNull
  public static InlineQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.author_layout;
      LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.author_text;
      RegularCustomTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.author_underline_text;
      TextView authorUnderlineText = ViewBindings.findChildViewById(rootView, id);
      if (authorUnderlineText == null) {
        break missingId;
      }

      id = R.id.line_carriage_text;
      TextView lineCarriageText = ViewBindings.findChildViewById(rootView, id);
      if (lineCarriageText == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it never triggers the missing-view path. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout parentQuote = (LinearLayout) rootView;

      id = R.id.quote_icon;
      ImageView quoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (quoteIcon == null) {
        break missingId;
      }

      id = R.id.quote_text;
      BoldCustomTextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new InlineQuoteBinding((LinearLayout) rootView, authorLayout, authorText,
          authorUnderlineText, lineCarriageText, parentQuote, quoteIcon, quoteText);
    }
    // id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
