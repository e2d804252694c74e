/*
 * Inflates a layout rooted in a RelativeLayout and binds 29 of its descendants. They form four
 * numbered sets: a RelativeLayout and ImageView under the anim names, a heading text and
 * RelativeLayout per article, an article image, and a category text with a LinearLayout under the
 * live story names, plus one shared article container. Either inflate overload hands the new view
 * to bind. Bind checks every id in turn and fails on the first one that is absent. Callers reach
 * the sets through suffixes 1 to 4, which match the _1 to _4 or plain-digit suffixes of the
 * resource ids.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

public final class GroupLiveStories1Binding implements ViewBinding {
  /**
   * Kept separately from the named children; getRoot returns it typed as RelativeLayout, not just
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the ids animLayout_1 through animLayout_4; the underscore is dropped in the field
   * names.
   */
  @NonNull
  public final RelativeLayout animLayout1;

  @NonNull
  public final RelativeLayout animLayout2;

  @NonNull
  public final RelativeLayout animLayout3;

  @NonNull
  public final RelativeLayout animLayout4;

  /**
   * The four animationImage fields pair by suffix with the four animLayout fields above.
   */
  @NonNull
  public final ImageView animationImage1;

  @NonNull
  public final ImageView animationImage2;

  @NonNull
  public final ImageView animationImage3;

  @NonNull
  public final ImageView animationImage4;

  /**
   * Each article N has a heading text and a layout field. Bind looks them up alternately, heading
   * then layout, for N from 1 to 4.
   */
  @NonNull
  public final BoldCustomTextView article1HeadingText;

  @NonNull
  public final RelativeLayout article1Layout;

  @NonNull
  public final BoldCustomTextView article2HeadingText;

  @NonNull
  public final RelativeLayout article2Layout;

  @NonNull
  public final BoldCustomTextView article3HeadingText;

  @NonNull
  public final RelativeLayout article3Layout;

  @NonNull
  public final BoldCustomTextView article4HeadingText;

  @NonNull
  public final RelativeLayout article4Layout;

  /**
   * The only child here without a numbered twin; it is looked up once, between the article layouts
   * and the article images.
   */
  @NonNull
  public final LinearLayout articleContainer;

  /**
   * Bound from ids articleImage1 to articleImage4, which have no underscore, unlike the animation
   * and live story ids.
   */
  @NonNull
  public final ImageView articleImage1;

  @NonNull
  public final ImageView articleImage2;

  @NonNull
  public final ImageView articleImage3;

  @NonNull
  public final ImageView articleImage4;

  /**
   * The category texts and the live story layouts below both come from ids with _1 to _4 suffixes
   * and are the last eight views bind looks up.
   */
  @NonNull
  public final BoldCustomTextView liveStoryCategoryText1;

  @NonNull
  public final BoldCustomTextView liveStoryCategoryText2;

  @NonNull
  public final BoldCustomTextView liveStoryCategoryText3;

  @NonNull
  public final BoldCustomTextView liveStoryCategoryText4;

  @NonNull
  public final LinearLayout liveStoryLayout1;

  @NonNull
  public final LinearLayout liveStoryLayout2;

  @NonNull
  public final LinearLayout liveStoryLayout3;

  @NonNull
  public final LinearLayout liveStoryLayout4;

  /**
   * All 30 arguments are stored unchanged. Because only bind calls this constructor, and only
   * after all 29 lookups succeed, no field can be null after construction.
   */
  private GroupLiveStories1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animLayout1, @NonNull RelativeLayout animLayout2,
      @NonNull RelativeLayout animLayout3, @NonNull RelativeLayout animLayout4,
      @NonNull ImageView animationImage1, @NonNull ImageView animationImage2,
      @NonNull ImageView animationImage3, @NonNull ImageView animationImage4,
      @NonNull BoldCustomTextView article1HeadingText, @NonNull RelativeLayout article1Layout,
      @NonNull BoldCustomTextView article2HeadingText, @NonNull RelativeLayout article2Layout,
      @NonNull BoldCustomTextView article3HeadingText, @NonNull RelativeLayout article3Layout,
      @NonNull BoldCustomTextView article4HeadingText, @NonNull RelativeLayout article4Layout,
      @NonNull LinearLayout articleContainer, @NonNull ImageView articleImage1,
      @NonNull ImageView articleImage2, @NonNull ImageView articleImage3,
      @NonNull ImageView articleImage4, @NonNull BoldCustomTextView liveStoryCategoryText1,
      @NonNull BoldCustomTextView liveStoryCategoryText2,
      @NonNull BoldCustomTextView liveStoryCategoryText3,
      @NonNull BoldCustomTextView liveStoryCategoryText4, @NonNull LinearLayout liveStoryLayout1,
      @NonNull LinearLayout liveStoryLayout2, @NonNull LinearLayout liveStoryLayout3,
      @NonNull LinearLayout liveStoryLayout4) {
    this.rootView = rootView;
    this.animLayout1 = animLayout1;
    this.animLayout2 = animLayout2;
    this.animLayout3 = animLayout3;
    this.animLayout4 = animLayout4;
    this.animationImage1 = animationImage1;
    this.animationImage2 = animationImage2;
    this.animationImage3 = animationImage3;
    this.animationImage4 = animationImage4;
    this.article1HeadingText = article1HeadingText;
    this.article1Layout = article1Layout;
    this.article2HeadingText = article2HeadingText;
    this.article2Layout = article2Layout;
    this.article3HeadingText = article3HeadingText;
    this.article3Layout = article3Layout;
    this.article4HeadingText = article4HeadingText;
    this.article4Layout = article4Layout;
    this.articleContainer = articleContainer;
    this.articleImage1 = articleImage1;
    this.articleImage2 = articleImage2;
    this.articleImage3 = articleImage3;
    this.articleImage4 = articleImage4;
    this.liveStoryCategoryText1 = liveStoryCategoryText1;
    this.liveStoryCategoryText2 = liveStoryCategoryText2;
    this.liveStoryCategoryText3 = liveStoryCategoryText3;
    this.liveStoryCategoryText4 = liveStoryCategoryText4;
    this.liveStoryLayout1 = liveStoryLayout1;
    this.liveStoryLayout2 = liveStoryLayout2;
    this.liveStoryLayout3 = liveStoryLayout3;
    this.liveStoryLayout4 = liveStoryLayout4;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the view to add to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupLiveStories1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are derived from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupLiveStories1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, with attaching handled below.
    // If attachToParent is true and parent is null, addView is called on null and a
    // NullPointerException follows.
    View root = inflater.inflate(R.layout.group_live_stories_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, bind walks the freshly inflated tree, so the returned
    // binding always points at views inside this new root.
    return bind(root);
  }

  @NonNull
  public static GroupLiveStories1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each of the 29 steps sets id before searching, so id always names the lookup that last ran.
    // A break therefore leaves exactly the missing view's id for the message below. For example,
    // if animationImage_3 is absent, the four animLayout lookups and the first two image lookups
    // succeed, the third image breaks, and none of the remaining 22 lookups run.
    missingId: {
      // The first lookup, so a root missing every child reports animLayout_1.
      id = R.id.animLayout_1;
      RelativeLayout animLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (animLayout1 == null) {
        break missingId;
      }

      id = R.id.animLayout_2;
      RelativeLayout animLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (animLayout2 == null) {
        break missingId;
      }

      id = R.id.animLayout_3;
      RelativeLayout animLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (animLayout3 == null) {
        break missingId;
      }

      id = R.id.animLayout_4;
      RelativeLayout animLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (animLayout4 == null) {
        break missingId;
      }

      id = R.id.animationImage_1;
      ImageView animationImage1 = ViewBindings.findChildViewById(rootView, id);
      if (animationImage1 == null) {
        break missingId;
      }

      id = R.id.animationImage_2;
      ImageView animationImage2 = ViewBindings.findChildViewById(rootView, id);
      if (animationImage2 == null) {
        break missingId;
      }

      id = R.id.animationImage_3;
      ImageView animationImage3 = ViewBindings.findChildViewById(rootView, id);
      if (animationImage3 == null) {
        break missingId;
      }

      id = R.id.animationImage_4;
      ImageView animationImage4 = ViewBindings.findChildViewById(rootView, id);
      if (animationImage4 == null) {
        break missingId;
      }

      // The lookup type comes from the variable it is assigned to. A view with this id that is not
      // a BoldCustomTextView throws ClassCastException rather than taking the missing-view break.
      id = R.id.article1HeadingText;
      BoldCustomTextView article1HeadingText = ViewBindings.findChildViewById(rootView, id);
      if (article1HeadingText == null) {
        break missingId;
      }

      id = R.id.article1Layout;
      RelativeLayout article1Layout = ViewBindings.findChildViewById(rootView, id);
      if (article1Layout == null) {
        break missingId;
      }

      id = R.id.article2HeadingText;
      BoldCustomTextView article2HeadingText = ViewBindings.findChildViewById(rootView, id);
      if (article2HeadingText == null) {
        break missingId;
      }

      id = R.id.article2Layout;
      RelativeLayout article2Layout = ViewBindings.findChildViewById(rootView, id);
      if (article2Layout == null) {
        break missingId;
      }

      id = R.id.article3HeadingText;
      BoldCustomTextView article3HeadingText = ViewBindings.findChildViewById(rootView, id);
      if (article3HeadingText == null) {
        break missingId;
      }

      id = R.id.article3Layout;
      RelativeLayout article3Layout = ViewBindings.findChildViewById(rootView, id);
      if (article3Layout == null) {
        break missingId;
      }

      id = R.id.article4HeadingText;
      BoldCustomTextView article4HeadingText = ViewBindings.findChildViewById(rootView, id);
      if (article4HeadingText == null) {
        break missingId;
      }

      id = R.id.article4Layout;
      RelativeLayout article4Layout = ViewBindings.findChildViewById(rootView, id);
      if (article4Layout == null) {
        break missingId;
      }

      // Searched among rootView's descendants, which are the same ones as for the numbered
      // children, so its position in the XML tree does not affect the result.
      id = R.id.articleContainer;
      LinearLayout articleContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleContainer == null) {
        break missingId;
      }

      id = R.id.articleImage1;
      ImageView articleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (articleImage1 == null) {
        break missingId;
      }

      id = R.id.articleImage2;
      ImageView articleImage2 = ViewBindings.findChildViewById(rootView, id);
      if (articleImage2 == null) {
        break missingId;
      }

      id = R.id.articleImage3;
      ImageView articleImage3 = ViewBindings.findChildViewById(rootView, id);
      if (articleImage3 == null) {
        break missingId;
      }

      id = R.id.articleImage4;
      ImageView articleImage4 = ViewBindings.findChildViewById(rootView, id);
      if (articleImage4 == null) {
        break missingId;
      }

      // From here to the last lookup, the ids again use underscore suffixes, while the variables
      // keep the plain-digit form of the fields.
      id = R.id.liveStoryCategoryText_1;
      BoldCustomTextView liveStoryCategoryText1 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryCategoryText1 == null) {
        break missingId;
      }

      id = R.id.liveStoryCategoryText_2;
      BoldCustomTextView liveStoryCategoryText2 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryCategoryText2 == null) {
        break missingId;
      }

      id = R.id.liveStoryCategoryText_3;
      BoldCustomTextView liveStoryCategoryText3 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryCategoryText3 == null) {
        break missingId;
      }

      id = R.id.liveStoryCategoryText_4;
      BoldCustomTextView liveStoryCategoryText4 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryCategoryText4 == null) {
        break missingId;
      }

      id = R.id.liveStoryLayout_1;
      LinearLayout liveStoryLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryLayout1 == null) {
        break missingId;
      }

      id = R.id.liveStoryLayout_2;
      LinearLayout liveStoryLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryLayout2 == null) {
        break missingId;
      }

      id = R.id.liveStoryLayout_3;
      LinearLayout liveStoryLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryLayout3 == null) {
        break missingId;
      }

      // The last check. Passing it means every required view exists with a compatible type, so the
      // return below cannot hit the missing-id path.
      id = R.id.liveStoryLayout_4;
      LinearLayout liveStoryLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryLayout4 == null) {
        break missingId;
      }

      // Arguments are passed in the order the constructor declares them, which matches the lookup
      // order. The root cast can throw ClassCastException only here, after every child was found.
      return new GroupLiveStories1Binding((RelativeLayout) rootView, animLayout1, animLayout2,
          animLayout3, animLayout4, animationImage1, animationImage2, animationImage3, animationImage4,
          article1HeadingText, article1Layout, article2HeadingText, article2Layout,
          article3HeadingText, article3Layout, article4HeadingText, article4Layout, articleContainer,
          articleImage1, articleImage2, articleImage3, articleImage4, liveStoryCategoryText1,
          liveStoryCategoryText2, liveStoryCategoryText3, liveStoryCategoryText4, liveStoryLayout1,
          liveStoryLayout2, liveStoryLayout3, liveStoryLayout4);
    }
    // Reached only through a break, so the id always comes from R and resolves to a name of the
    // form package:id/entry, for example ending in id/liveStoryLayout_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
