/*
 * Binds the fragment_video layout: a SwipeRefreshLayout root and nineteen children, among them
 * text views, images, LinearLayouts, a ScrollView, a ProgressBar and the FrameLayout
 * videoFragmentContainer. Both inflate overloads end in bind, which looks up the children in a
 * fixed order and turns the story_container view into a nested TopSearchStoryCellBinding. It
 * either returns a binding whose fields are all non-null or throws a NullPointerException naming
 * the first missing view. Fields are final and set once in the private constructor, so each
 * binding refers only to the views of the one root it was built from.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentVideoBinding implements ViewBinding {
    public final RegularCustomTextView abudhabiText;
    public final ScrollView articleScrollView;
    public final RegularCustomTextView authorTextView;
    public final RegularCustomTextView bodyTextView;
    public final ImageView clockImage;
    public final LinearLayout contentViewLayout;
    public final ProgressBar loadingProgress;
    public final ImageView mediaIcon;
    public final LinearLayout mediaTypeIconContainer;
    public final RegularCustomTextView mediaTypeIconLabel;
    public final RegularCustomTextView messagTextView;
    public final RegularCustomTextView publishDateTextViewP1;
    public final RegularCustomTextView publishDateTextViewP2;
    public final LinearLayout relatedArticlesContainer;
    public final LinearLayout relatedArticlesWrapper;
    public final RegularCustomTextView relatedHeadingText;
    /**
     * Private; callers reach it through getRoot, whose return type is SwipeRefreshLayout, so
     * methods of that class can be called on it without a cast.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;
    /**
     * Holds a binding rather than a View: bind passes the view found under story_container to
     * TopSearchStoryCellBinding.bind and stores the result here.
     */
    public final TopSearchStoryCellBinding storyContainer;
    public final BoldCustomTextView topHeadlineTextView;
    public final FrameLayout videoFragmentContainer;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded; the parameter
     * order must match the argument order used there.
     */
    private FragmentVideoBinding(androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, RegularCustomTextView abudhabiText, ScrollView articleScrollView, RegularCustomTextView authorTextView, RegularCustomTextView bodyTextView, ImageView clockImage, LinearLayout contentViewLayout, ProgressBar loadingProgress, ImageView mediaIcon, LinearLayout mediaTypeIconContainer, RegularCustomTextView mediaTypeIconLabel, RegularCustomTextView messagTextView, RegularCustomTextView publishDateTextViewP1, RegularCustomTextView publishDateTextViewP2, LinearLayout relatedArticlesContainer, LinearLayout relatedArticlesWrapper, RegularCustomTextView relatedHeadingText, TopSearchStoryCellBinding storyContainer, BoldCustomTextView topHeadlineTextView, FrameLayout videoFragmentContainer) {
        this.rootView = rootView;
        this.abudhabiText = abudhabiText;
        this.articleScrollView = articleScrollView;
        this.authorTextView = authorTextView;
        this.bodyTextView = bodyTextView;
        this.clockImage = clockImage;
        this.contentViewLayout = contentViewLayout;
        this.loadingProgress = loadingProgress;
        this.mediaIcon = mediaIcon;
        this.mediaTypeIconContainer = mediaTypeIconContainer;
        this.mediaTypeIconLabel = mediaTypeIconLabel;
        this.messagTextView = messagTextView;
        this.publishDateTextViewP1 = publishDateTextViewP1;
        this.publishDateTextViewP2 = publishDateTextViewP2;
        this.relatedArticlesContainer = relatedArticlesContainer;
        this.relatedArticlesWrapper = relatedArticlesWrapper;
        this.relatedHeadingText = relatedHeadingText;
        this.storyContainer = storyContainer;
        this.topHeadlineTextView = topHeadlineTextView;
        this.videoFragmentContainer = videoFragmentContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater) {
        // A null parent with false inflates the root detached and without parent layout
        // parameters; the caller must add getRoot to a view tree itself.
        return inflate(inflater, null, false);
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; when attachToParent is true, addView runs
        // afterwards on parent, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVideoBinding bind(View rootView) {
        // id is updated before each lookup so that, when a lookup returns null, the throw at the
        // end reports the identifier being searched at that moment.
        int id = R.id.abudhabi_text;
        RegularCustomTextView abudhabiText = ViewBindings.findChildViewById(rootView, R.id.abudhabi_text);
        // The null checks nest nineteen levels deep. The first missing view ends the search at
        // once, so views later in the order are never looked up and a layout missing several of
        // them reports only the earliest.
        if (abudhabiText != null) {
            id = R.id.article_scroll_view;
            ScrollView articleScrollView = ViewBindings.findChildViewById(rootView, R.id.article_scroll_view);
            if (articleScrollView != null) {
                id = R.id.authorTextView;
                RegularCustomTextView authorTextView = ViewBindings.findChildViewById(rootView, R.id.authorTextView);
                if (authorTextView != null) {
                    id = R.id.body_text_view;
                    RegularCustomTextView bodyTextView = ViewBindings.findChildViewById(rootView, R.id.body_text_view);
                    if (bodyTextView != null) {
                        id = R.id.clockImage;
                        ImageView clockImage = ViewBindings.findChildViewById(rootView, R.id.clockImage);
                        if (clockImage != null) {
                            id = R.id.content_view_layout;
                            LinearLayout contentViewLayout = ViewBindings.findChildViewById(rootView, R.id.content_view_layout);
                            if (contentViewLayout != null) {
                                id = R.id.loading_progress;
                                ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loading_progress);
                                if (loadingProgress != null) {
                                    id = R.id.media_icon;
                                    ImageView mediaIcon = ViewBindings.findChildViewById(rootView, R.id.media_icon);
                                    if (mediaIcon != null) {
                                        id = R.id.media_type_icon_container;
                                        LinearLayout mediaTypeIconContainer = ViewBindings.findChildViewById(rootView, R.id.media_type_icon_container);
                                        if (mediaTypeIconContainer != null) {
                                            id = R.id.media_type_icon_label;
                                            RegularCustomTextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, R.id.media_type_icon_label);
                                            if (mediaTypeIconLabel != null) {
                                                id = R.id.messag_text_view;
                                                RegularCustomTextView messagTextView = ViewBindings.findChildViewById(rootView, R.id.messag_text_view);
                                                if (messagTextView != null) {
                                                    id = R.id.publish_date_text_view_p1;
                                                    RegularCustomTextView publishDateTextViewP1 = ViewBindings.findChildViewById(rootView, R.id.publish_date_text_view_p1);
                                                    if (publishDateTextViewP1 != null) {
                                                        id = R.id.publish_date_text_view_p2;
                                                        RegularCustomTextView publishDateTextViewP2 = ViewBindings.findChildViewById(rootView, R.id.publish_date_text_view_p2);
                                                        if (publishDateTextViewP2 != null) {
                                                            id = R.id.related_articles_container;
                                                            LinearLayout relatedArticlesContainer = ViewBindings.findChildViewById(rootView, R.id.related_articles_container);
                                                            if (relatedArticlesContainer != null) {
                                                                id = R.id.related_articles_wrapper;
                                                                LinearLayout relatedArticlesWrapper = ViewBindings.findChildViewById(rootView, R.id.related_articles_wrapper);
                                                                if (relatedArticlesWrapper != null) {
                                                                    id = R.id.relatedHeadingText;
                                                                    RegularCustomTextView relatedHeadingText = ViewBindings.findChildViewById(rootView, R.id.relatedHeadingText);
                                                                    if (relatedHeadingText != null) {
                                                                        id = R.id.story_container;
                                                                        // Looked up as a plain View, because the typed
                                                                        // object kept in the field is the nested binding
                                                                        // built from it on the next line.
                                                                        View storyContainer = ViewBindings.findChildViewById(rootView, R.id.story_container);
                                                                        if (storyContainer != null) {
                                                                            // The nested binding is built as soon as the view is
                                                                            // found, before the last two lookups. id still names
                                                                            // story_container while it runs and moves on only
                                                                            // afterwards.
                                                                            TopSearchStoryCellBinding storyContainerBinding = TopSearchStoryCellBinding.bind(storyContainer);
                                                                            id = R.id.topHeadlineTextView;
                                                                            BoldCustomTextView topHeadlineTextView = ViewBindings.findChildViewById(rootView, R.id.topHeadlineTextView);
                                                                            if (topHeadlineTextView != null) {
                                                                                id = R.id.video_fragment_container;
                                                                                FrameLayout videoFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.video_fragment_container);
                                                                                if (videoFragmentContainer != null) {
                                                                                    // The cast requires the inflated root to be a
                                                                                    // SwipeRefreshLayout, or ClassCastException is
                                                                                    // thrown. Arguments must follow the constructor's
                                                                                    // order exactly, since many share a type (nine
                                                                                    // RegularCustomTextView, four LinearLayout, two
                                                                                    // ImageView): swapping two of the same type would
                                                                                    // still compile but store each view in the other's
                                                                                    // field.
                                                                                    return new FragmentVideoBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, abudhabiText, articleScrollView, authorTextView, bodyTextView, clockImage, contentViewLayout, loadingProgress, mediaIcon, mediaTypeIconContainer, mediaTypeIconLabel, messagTextView, publishDateTextViewP1, publishDateTextViewP2, relatedArticlesContainer, relatedArticlesWrapper, relatedHeadingText, storyContainerBinding, topHeadlineTextView, videoFragmentContainer);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id of the failed lookup into its full resource name, so the
        // message identifies the missing view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
