/*
 * Shows one image gallery as a scrolling list and lets the user save or share it. The fragment
 * starts from a ContentTeaser, which is stored through create or restored from saved state.
 * loadDataIfRequired then fetches the full SearchStoryResponse into mStory while a shimmer
 * skeleton covers the list. On success a new ImageGalleryAdapter is attached; it reads mStory
 * directly to lay out a header row, one row per image, a related heading and one row per related
 * gallery. Favorites, share text and analytics all read mStory once it has loaded and fall back to
 * the teaser before that.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.BaseImageActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.AnalyticInfo;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ImageGalleryPageFragmentV2 extends StoryPageFragment implements BaseSharingFragment, BaseSavableFragment {
    /**
     * Taken from the runtime class, so a subclass would log under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Bundle key under which onSaveInstanceState stores the teaser and onCreateView reads it back.
     */
    private static final String SAVED_STORY_TEASER_KEY = "saved_story_teaser_key";
    private ContentTeaser mStoryTeaser;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView imageGalleryRecyclerView;
    /**
     * Adapter view-type codes; their numeric order matches the order in which the rows appear in
     * the list.
     */
    final int HEADER = 1;
    final int IMAGE = 2;
    final int RELATED_HEADING = 3;
    final int RELATED_IMAGE = 4;
    /**
     * Pixel width of a full-width row image, screen width minus hSpace on both sides; set in
     * onCreateView before any row is bound.
     */
    int imageWidth = 0;
    /**
     * Pixel width requested from the image server; onCreateView fixes it at 800 and the image row
     * height is scaled from it.
     */
    int drawableWidth = 0;
    /**
     * Horizontal margin in pixels, read from R.dimen.hspace in onCreateView.
     */
    int hSpace = 0;

    /**
     * Returns null until the first successful response has been stored by the success listener.
     */
    @Override
    public SearchStoryResponse getmStory() {
        return mStory;
    }

    private SearchStoryResponse mStory;

    public ImageGalleryPageFragmentV2() {

    }

    /**
     * The teaser is put straight into the field, not into fragment arguments, so it only survives
     * recreation through onSaveInstanceState.
     */
    public static ImageGalleryPageFragmentV2 create(ContentTeaser storyTeaser) {
        ImageGalleryPageFragmentV2 ImageGalleryPageFragment = new ImageGalleryPageFragmentV2();
        ImageGalleryPageFragment.mStoryTeaser = storyTeaser;
        return ImageGalleryPageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup pageView = (ViewGroup) inflater.inflate(R.layout.fragment_image_gallery_v2, container, false);
        // Only a SwipeRefreshLayout root gets pull-to-refresh; showLoadingProgress and
        // hideLoadingProgress still call it without a null check.
        if (pageView instanceof SwipeRefreshLayout) {
            swipeRefreshLayout = (SwipeRefreshLayout) pageView;
            // Devices of 7 inches or more get the large refresh spinner.
            if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
                swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
            }
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull always forces a fresh fetch, even when data is already loaded.
                    loadData(true);
                }
            });
        }
        skeletonView = pageView.findViewById(R.id.image_gallery_skeleton);
        shimmerContainer = pageView.findViewById(R.id.shimmer_view_container);

        imageGalleryRecyclerView = (RecyclerView) pageView.findViewById(R.id.images_recycler_view);
        // A fragment built by create already has its teaser, so the bundle is read only when the
        // field is empty after recreation.
        if (savedInstanceState != null && mStoryTeaser == null) {
            mStoryTeaser = (ContentTeaser) savedInstanceState.get(SAVED_STORY_TEASER_KEY);
        }
        hSpace = (int) getResources().getDimension(R.dimen.hspace);
        // Example: a 1080 px wide screen with hSpace 32 gives an imageWidth of 1080 - 64 = 1016.
        imageWidth = AppUtils.getScreenWidth(getBaseActivity()) - (hSpace * 2);
        drawableWidth = 800;
        // Needs imageWidth and hSpace already set, because the adapter's holders size themselves
        // from them.
        initRecyclerView();
        return pageView;
    }

    public void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity());
        imageGalleryRecyclerView.setLayoutManager(mLayoutManager);

        // hide or show the bottom navigation while scrolling
        if (isAutoHideBottomNavigationOnScroll()) {
            imageGalleryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Movements of 5 px or less are ignored, so small jitter does not toggle the
                    // bottom menu.
                    if (Math.abs(dy) > 5) {
                        if (dy < 0) {
                            // scroll up
                            getBaseActivity().updateBottomMenuOnScroll(0, 1);
                        } else if (dy > 0) {
                            // scroll down
                            getBaseActivity().updateBottomMenuOnScroll(1, 0);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean isSaved() {
        FavoritesDataManager favoritesDataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity());
        // Long.valueOf throws NumberFormatException if the teaser's non-URN id is not a decimal
        // number; removeFromFavorites parses it the same way.
        return favoritesDataManager.isContentAddedToFavorites(Long.valueOf(mStoryTeaser.getNonUrnId()));
    }

    @Override
    public boolean saveToFavorites() {
        // Nothing can be saved before the full gallery has loaded.
        if (null == mStory) {
            return false;
        }
        ContentFullTeaser contentFullTeaser = new ContentFullTeaser(mStory);

        // When the story has no media of its own, the first image's URL becomes the saved entry's
        // cover picture.
        if (contentFullTeaser.getMediaAsset() == null && contentFullTeaser.getMediaAssets() == null && CollectionUtils.isNotEmpty(mStory.getImages())) {
            contentFullTeaser.setMediaAsset(new Photo());
            contentFullTeaser.getMediaAsset().setImageUrl(mStory.getImages().get(0).getImageUrl());
        }
        if (CollectionUtils.isNotEmpty(mStory.getImages())) {
            // Also mutates mStoryTeaser, so the teaser kept in saved state carries the cover and
            // image list from here on.
            try {
                if (mStoryTeaser.getMediaAsset() == null) {
                    mStoryTeaser.setMediaAsset(new Photo());
                    if (mStory.getImages().size() > 0 && mStory.getImages().get(0).getImageUrl() != null) {
                        mStoryTeaser.getMediaAsset().setImageUrl(mStory.getImages().get(0).getImageUrl());
                    }
                }
            } catch (Exception e) {
                // Any failure while building the cover leaves a blank Photo, so the steps below
                // still have an asset to fill.
                mStoryTeaser.setMediaAsset(new Photo());
            }
            // The array is sized to the image list and filled in order. For example, 3 images give
            // indexes 0 to 2 and an image count of 3.
            mStoryTeaser.getMediaAsset().setImages(new Photo[mStory.getImages().size()]);
            contentFullTeaser.setImageCount(mStory.getImages().size());
            mStoryTeaser.getMediaAsset().setType(AppConstants.ContentType.IMAGE_GALLERY.name());
            int k = 0;
            for (Photo photo : mStory.getImages()) {
                mStoryTeaser.getMediaAsset().getImages()[k] = photo;
                k++;
            }
        }
        // The entry that is saved always takes the teaser's media asset, replacing the one set
        // above; when the gallery has images, that asset now holds every image.
        contentFullTeaser.setMediaAsset(mStoryTeaser.getMediaAsset());
        contentFullTeaser.setShareUrl(getShareUrl());

        FavoritesDataManager favoritesDataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity());
        favoritesDataManager.addContentToFavorites(contentFullTeaser);
        // A save event with the content id, page type and headline is logged to analytics after
        // each save.
        FirebaseAnalyticsUtils.saveContentEvent(getBaseActivity().getFirebaseAnalytics(), contentFullTeaser.getNonUrnId(), AppConstants.ContentType.IMAGE_GALLERY.getName(), contentFullTeaser.getHeadline());
        return true;
    }

    @Override
    public boolean removeFromFavorites() {
        FavoritesDataManager favoritesDataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity());
        favoritesDataManager.removeContentFromFavorites(Long.valueOf(mStoryTeaser.getNonUrnId()));
        return true;
    }

    @Override
    public boolean isSavable() {
        return true;
    }

    @Override
    public boolean isSharable() {
        return true;
    }

    @Override
    public String getShareUrl() {
        return mStory != null ? mStory.getShareUrl() : null;
    }

    @Override
    public String getShareSubject() {
        // A social headline that is null or only whitespace counts as missing, and the next source
        // is tried.
        if (mStory != null && mStory.getSocialHeadline() != null && !mStory.getSocialHeadline().trim().equalsIgnoreCase("")) {
            return mStory.getSocialHeadline();
        } else if (mStoryTeaser != null && mStoryTeaser.getSocialHeadline() != null && !mStoryTeaser.getSocialHeadline().trim().equalsIgnoreCase("")) {
            return mStoryTeaser.getSocialHeadline();
        }
        // Last fallback order: the story headline trimmed, or the teaser headline if the story is
        // not loaded or has none.
        return mStory != null && mStory.getHeadline() != null ? mStory.getHeadline().trim() : mStoryTeaser.getHeadline();
    }

    @Override
    public String getShareSummary() {
        // Uses the trimmed story summary once loaded, otherwise the teaser's summary.
        return mStory != null ? mStory.getSummary().trim() : mStoryTeaser.getSummary();
    }

    @Override
    public String getPageType() {
        return AppConstants.ContentType.IMAGE_GALLERY.getName();
    }

    @Override
    public String getPageId() {
        return mStoryTeaser.getNonUrnId();
    }

    @Override
    public String getPageTitle() {
        return mStoryTeaser.getHeadline();
    }

    @Override
    public String getPageUrl() {
        // Example: type "Gallery", id 42 and suffix "my-trip" give "/gallery/42/my-trip".
        return "/" + mStoryTeaser.getType().toLowerCase() + "/" + mStoryTeaser.getId() + "/" + mStoryTeaser.getUrlFriendlySuffix();
    }

    @Override
    public void loadData(boolean purgeCache) {
        // Delegates unchanged, so a plain load and a pull-to-refresh follow the same rules.
        loadDataIfRequired(purgeCache);
    }

    @Override
    public void loadDataIfRequired(boolean purgeCache) {

        String storyID = mStoryTeaser.getContentId();
        // With data already present and purgeCache false, no request is sent and the loader stays
        // hidden.
        if (mStory == null) { // If picture data is null, it needs to be loaded from the server.
            showLoadingProgress();
            SearchStoryDataManager.getInstance().getData(UrlUtil.getImageGalleryV2Url(storyID), createRequestSuccessListener(), createRequestErrorListener("Story data failed to load"));
        } else if (purgeCache) {
            showLoadingProgress();
            // The refresh passes an extra false argument to getData; the first load uses the
            // shorter overload.
            SearchStoryDataManager.getInstance().getData(UrlUtil.getImageGalleryV2Url(storyID), createRequestSuccessListener(), createRequestErrorListener("Story data failed to load"), false);
        }
    }

    private DataManager.Listener<SearchStoryResponse> createRequestSuccessListener() {
        return new DataManager.Listener<SearchStoryResponse>() {
            @Override
            public void onResponse(SearchStoryResponse response, boolean isInitialCachedResult) {
                Log.e("image_gallery_dimen", "on success");
                // The loader and spinner are cleared before the lifecycle check, so they end even
                // if the fragment is going away.
                hideLoadingProgress();
                // hide loader
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Data and adapter are only updated when the fragment is not being removed and its
                // activity is not finishing, so a late response does not touch a closing screen.
                if (null != ImageGalleryPageFragmentV2.this && !ImageGalleryPageFragmentV2.this.isRemoving() && !getBaseActivity().isFinishing()) {
                    mStory = response;
                    // Re-initialize so that the recycler view will load the new data.
                    imageGalleryRecyclerView.setAdapter(new ImageGalleryAdapter());
                    // A gallery that is already a favorite is saved again, so the stored copy
                    // carries the freshly loaded images.
                    if (isSaved())
                        saveToFavorites();
                }
            }
        };
    }

    /**
     * Placeholder layout shown while the gallery loads; found in onCreateView.
     */
    View skeletonView;
    ShimmerFrameLayout shimmerContainer;

    /**
     * Swipe is disabled for the duration so a second refresh cannot start while one request is
     * running.
     */
    private void showLoadingProgress() {
        Log.e("image_gallery_dimen", " show loading progress");
        imageGalleryRecyclerView.setVisibility(View.GONE);
        skeletonView.setVisibility(View.VISIBLE);
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerContainer.startShimmer();
        shimmerContainer.bringToFront();
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Undoes every step of showLoadingProgress; both the success and error listeners call it.
     */
    private void hideLoadingProgress() {
        Log.e("image_gallery_dimen", " hide loading progress");
        imageGalleryRecyclerView.setVisibility(View.VISIBLE);
        skeletonView.setVisibility(View.GONE);
        swipeRefreshLayout.setEnabled(true);
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
    }

    /**
     * Shared by all error callbacks so a pending no-connectivity dialog can be cancelled before
     * another one is scheduled.
     */
    Handler handler = new Handler();

    private Response.ErrorListener createRequestErrorListener(final String errorMessage) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Log.e("image_gallery_dimen", "on error");
                    hideLoadingProgress();
                    // hide loader
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A count below 2 means at most the header row, so no images are on screen;
                    // only then, and only when offline, is the dialog scheduled.
                    if ((imageGalleryRecyclerView.getAdapter() == null || imageGalleryRecyclerView.getAdapter().getItemCount() < 2) && !ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                        // if data is not already loaded
                        handler.removeCallbacksAndMessages(null);
                        // Any earlier pending post was removed just above, so repeated failures
                        // schedule one dialog, 200 ms after the latest error.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // show no connectivity dialog
                                if ((HomePageActivity) getActivity() != null) {
                                    ((HomePageActivity) getActivity()).showNoConnectivityDialog();
                                }
                            }
                        }, 200);
                    }
                    // Every exception in this callback is caught, so a failed request never
                    // propagates out of the listener.
                    Log.e(TAG, errorMessage);
                } catch (Exception e) {
                    // Ignore never throw exception
                }
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreateView; the loaded mStory itself is not saved and is
        // fetched again.
        outState.putSerializable(SAVED_STORY_TEASER_KEY, mStoryTeaser);
    }

    @Override
    public void logPageView() {
        Bundle params = new Bundle();
        params.putString("content_id", getPageId());
        params.putString("content_headline", getPageTitle());

        // The analytics event is named after the gallery content type and carries the id and
        // headline.
        getBaseActivity().getFirebaseAnalytics().logEvent(AppConstants.ContentType.IMAGE_GALLERY.getName(), params);

        String canonicalUrl = null;
        // The teaser's canonical URL is preferred over the story's; if both are empty, null is
        // passed to the tracker.
        if (mStoryTeaser != null && !TextUtils.isEmpty(mStoryTeaser.getCanonicalURL())) {
            canonicalUrl = mStoryTeaser.getCanonicalURL();
        } else if (mStory != null && !TextUtils.isEmpty(mStory.getCanonicalURL())) {
            canonicalUrl = mStory.getCanonicalURL();
        }

        ParselyHelper.trackPageView(canonicalUrl, getBaseActivity());
    }

    // Header, gallery images, related heading, then related galleries.
    class ImageGalleryAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Sizes are set once per holder here and not on bind, because a recycled holder keeps its
         * view type.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            ViewHolder holder = null;
            View v;
            switch (viewType) {
                case HEADER:
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_gallery_header, viewGroup, false);
                    holder = new HeaderViewHolder(v);
                    break;
                case IMAGE:
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_gallery_cell, viewGroup, false);
                    ImageViewHolder imageViewHolder = new ImageViewHolder(v);
                    holder = imageViewHolder;
                    // Example: with imageWidth 1016 the logo is set to (int)(1016 * 0.7) = 711 px
                    // wide.
                    imageViewHolder.logo.getLayoutParams().width = (int) ((imageWidth) * 0.7);
                    break;

                case RELATED_HEADING:
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.related_story_header, viewGroup, false);
                    RelatedLabelViewHolder relatedLabelViewHolder = new RelatedLabelViewHolder(v);
                    holder = relatedLabelViewHolder;
                    // The dimension is in pixels while setTextSize takes sp, so it is converted
                    // first.
                    relatedLabelViewHolder.relatedTitleText.setTextSize(AppUtils.convertPixelsToSp(getResources().getDimension(R.dimen.related_heading)));
                    break;

                case RELATED_IMAGE:
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_list_cell_related, viewGroup, false);
                    RelatedImageGalleryViewHolder relatedImageGalleryViewHolder = new RelatedImageGalleryViewHolder(v);
                    holder = relatedImageGalleryViewHolder;

                    // change logo size
                    relatedImageGalleryViewHolder.logo.getLayoutParams().width = (int) ((imageWidth) * 0.7);
                    if (relatedImageGalleryViewHolder.mediaIcon != null) {
                        // The icon width is scaled by the user's font scale and the height copies
                        // it, keeping the icon square.
                        relatedImageGalleryViewHolder.mediaIcon.getLayoutParams().width = Math.round(relatedImageGalleryViewHolder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(getBaseActivity()));
                        relatedImageGalleryViewHolder.mediaIcon.getLayoutParams().height = relatedImageGalleryViewHolder.mediaIcon.getLayoutParams().width;
                    }
                    // The parent gets fresh FrameLayout params, full width with content height, so
                    // that the side margins below can be set on them.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    relatedImageGalleryViewHolder.parentLayout.setLayoutParams(layoutParams);
                    ((FrameLayout.LayoutParams) relatedImageGalleryViewHolder.parentLayout.getLayoutParams()).leftMargin = hSpace;
                    ((FrameLayout.LayoutParams) relatedImageGalleryViewHolder.parentLayout.getLayoutParams()).rightMargin = hSpace;
                    break;
            }
            // An unrecognised view type leaves holder null.
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {

            switch (getItemViewType(position)) {
                case HEADER: {
                    HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
                    if (mStory.getHeadline() != null) {
                        holder.headlineText.setText(mStory.getHeadline().trim());
                    }
                    holder.imageCountText.setText(String.valueOf(mStory.getImageCount()));
                    // The revision date comes from the teaser, while the headline and count come
                    // from the loaded story.
                    AppUtils.displayRelativeDate(mStoryTeaser.getRevision(), holder.revisionText1, holder.revisionText2, holder.abudhabiText);
                }
                break;
                case IMAGE:
                    ImageViewHolder holder = (ImageViewHolder) viewHolder;
                    // Row 0 is the header, so row 1 shows image 0.
                    int imageIndex = position - 1;
                    Photo photo = mStory.getImages().get(imageIndex);

                    float aspectRatio = 0;
                    // A zero width or height leaves the ratio at 0, which gives a zero-height view
                    // and a zero-height request.
                    if (photo.getHeight() != 0 && photo.getWidth() != 0)
                        aspectRatio = (float) photo.getHeight() / photo.getWidth();

                    // The ratio is passed through AppUtils.roundAspectRatio with 2 before it is
                    // capped.
                    aspectRatio = AppUtils.roundAspectRatio(aspectRatio, 2);

                    // Capping at 1 keeps portrait photos no taller than they are wide. Example: a
                    // 600x900 photo gives 1.5, capped to 1, so 800 px is requested and the view is
                    // imageWidth tall.
                    if (aspectRatio > 1) {
                        aspectRatio = 1;
                    }
                    // Example: a 1200x900 photo gives 0.75, so 800x600 is requested, and with
                    // imageWidth 1016 the view is 762 px tall.
                    int calculatedHeight = (int) (drawableWidth * aspectRatio);

                    // change image size
                    holder.image.getLayoutParams().height = (int) (imageWidth * aspectRatio);

                    String imageUrl = UrlUtil.getMainImageUrl(photo.getImageUrl(), new int[]{drawableWidth, calculatedHeight}, true);
                    ImageUtils.loadImageWithoutPlaceHolder(imageUrl, holder.image, null, null);
                    holder.imageCaptionTxt.setText(photo.getCaption());

                    // The index is stored on the view so the click handler reads the value from
                    // the holder's latest bind.
                    holder.image.setTag(imageIndex);
                    holder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                int imageIndex = (int) v.getTag();
                                AnalyticInfo analyticInfo = null;
                                if (mStory != null)
                                    analyticInfo = new AnalyticInfo(mStory.getHeadline(), "/Image/" + mStory.getNonUrnId());
                                // The images are copied into a new list before being handed to the
                                // fullscreen viewer, starting at the tapped index.
                                List<Photo> photoList = new ArrayList<>(mStory.getImages().size());
                                for (Photo photo : mStory.getImages()) {
                                    photoList.add(photo);
                                }
                                ((BaseImageActivity) getBaseActivity()).showImageInFullscreen(photoList, imageIndex, analyticInfo);
                            } catch (Exception ex) {

                            }
                        }
                    });

                    break;
                case RELATED_HEADING:
                    RelatedLabelViewHolder relatedLabelViewHolder = (RelatedLabelViewHolder) viewHolder;
                    relatedLabelViewHolder.relatedTitleText.setText(getString(R.string.iamge_gallery_more));
                    break;

                case RELATED_IMAGE:
                    RelatedImageGalleryViewHolder relatedImageGalleryViewHolder = (RelatedImageGalleryViewHolder) viewHolder;

                    // Skips the header, the images and the heading row. Example: with 5 images,
                    // row 7 maps to related gallery 0.
                    int relatedImageIndex = position - (mStory.getImages() != null ? ((mStory.getImages().size() + 2)) : 2);
                    final ContentTeaser contentTeaser = mStory.getImageGalleries().get(relatedImageIndex);
                    final ContentFullTeaser story = new ContentFullTeaser(contentTeaser);

                    float minWidth = 0;
                    if (story.getMediaAsset() != null && story.getMediaAsset().getHeight() != 0 && story.getMediaAsset().getWidth() != 0)
                        minWidth = (float) story.getMediaAsset().getHeight() / story.getMediaAsset().getWidth();

                    // Same ratio rules as the image rows, applied to the related gallery's media
                    // asset and then capped at 1.
                    minWidth = AppUtils.roundAspectRatio(minWidth, 2);

                    if (minWidth > 1) {
                        minWidth = 1;
                    }

                    int mainImageWidth = 800;
                    int mainImageHeight = (int) (mainImageWidth * minWidth);
                    // change image size
                    relatedImageGalleryViewHolder.mainImage.getLayoutParams().height = (int) (imageWidth * minWidth);

                    // Without a media asset no image is loaded, although the view height has
                    // already been set from a ratio of 0.
                    if (story.getMediaAsset() != null) {
                        String mainImageUrl = UrlUtil.getMainImageUrl(story.getMediaAsset().getImageUrl(), new int[]{mainImageWidth, mainImageHeight}, true);
                        ImageUtils.loadImageNoPlaceHolder(mainImageUrl, relatedImageGalleryViewHolder.mainImage);
                    }
                    relatedImageGalleryViewHolder.headline.setText(story.getHeadline().trim());
                    if (relatedImageGalleryViewHolder.storyRevisionTextView_part1 != null) {
                        AppUtils.displayRelativeDate(story.getRevision(), relatedImageGalleryViewHolder.storyRevisionTextView_part1);
                    }
                    relatedImageGalleryViewHolder.mediaIcon.setVisibility(View.VISIBLE);
                    // The count label shows only for a positive image count; the icon itself is
                    // toggled again below.
                    if (story.getImageCount() > 0) {
                        relatedImageGalleryViewHolder.mediaIconLabel.setText("" + story.getImageCount());
                        relatedImageGalleryViewHolder.mediaIconLabel.setVisibility(View.VISIBLE);
                    } else {
                        relatedImageGalleryViewHolder.mediaIconLabel.setVisibility(View.GONE);
                    }
                    relatedImageGalleryViewHolder.categoryTextView.setText(story.getCategory());

                    relatedImageGalleryViewHolder.shareBtn.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            // Shares the related gallery's headline and V2 share URL, with empty
                            // strings for the remaining text arguments.
                            BaseActivity.share(story.getHeadline(), contentTeaser.getShareUrlV2(), "", "", "", "", getBaseActivity(), getBaseActivity().getFirebaseAnalytics());
                        }
                    });
                    relatedImageGalleryViewHolder.parentLayout.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            ((HomePageActivity) getBaseActivity()).addPageWithoutBottom(new FullPageFragment(ImageGalleryPageFragmentV2.create(contentTeaser)), true, "ImageGalleryFragment");
                        }
                    });

                    // Infographic content swaps the gallery icon for the infographic icon; this
                    // overrides the visibility set above.
                    if (story.isInfographicContent()) {
                        Log.e("infographic", "is infographic content " + story.isInfographicContent());
                        relatedImageGalleryViewHolder.mediaIconInfo.setVisibility(View.VISIBLE);
                        relatedImageGalleryViewHolder.mediaIcon.setVisibility(View.GONE);

                    } else {
                        relatedImageGalleryViewHolder.mediaIconInfo.setVisibility(View.GONE);
                        relatedImageGalleryViewHolder.mediaIcon.setVisibility(View.VISIBLE);
                    }

                    break;

                }
            }

        /**
         * The count is built from the image list. Example: 5 images and 3 related galleries gives
         * 5 + 3 + 2 = 10 rows. With no
         * related galleries only the header and the images are counted, and no heading row is
         * added.
         */
        @Override
        public int getItemCount() {
            if (mStory != null) {
                int imageSize = mStory.getImages() != null ? mStory.getImages().size() : 0;
                // Example: no images and 3 related galleries give 3 + 2 = 5 rows: header, heading,
                // then three galleries.
                if (imageSize == 0 && mStory.getImageGalleries() != null && mStory.getImageGalleries().size() > 0) {
                    return (mStory.getImageGalleries().size() + 2);
                } else if (mStory.getImageGalleries() == null ||
                        mStory.getImageGalleries().size() == 0) {
                    return (imageSize + 1);
                } else {
                    return (imageSize + mStory.getImageGalleries().size() + 2);
                }
            }
            // Zero rows until a response is stored, although the adapter is only attached after
            // one arrives.
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Example with 5 images: row 0 is the header, rows 1 to 5 are images, row 6 is the
            // heading and rows 7 and up are related galleries. With no images, row 1 is the
            // heading.
            int imageSize = mStory.getImages() != null ? mStory.getImages().size() : 0;
            if (position == 0) {
                return HEADER;
            } else if (position <= imageSize) {
                return IMAGE;
            } else if (position == imageSize + 1) {
                return RELATED_HEADING;
            } else {
                return RELATED_IMAGE;
            }
        }

    }

    /**
     * Common base type so a single adapter can hold all four kinds of holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Header views for the headline, image count and the relative revision date.
     */
    public static class HeaderViewHolder extends ViewHolder {
        TextView imageCountText;
        TextView headlineText;
        TextView revisionText1;
        TextView revisionText2;
        TextView abudhabiText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            imageCountText = (TextView) itemView.findViewById(R.id.media_type_icon_label);
            headlineText = (TextView) itemView.findViewById(R.id.topHeadlineTextView);
            revisionText1 = (TextView) itemView.findViewById(R.id.revisionTextView_part1);
            revisionText2 = (TextView) itemView.findViewById(R.id.revisionTextView_part2);
            abudhabiText = (TextView) itemView.findViewById(R.id.abudhabi_text);
        }
    }

    /**
     * Holds one gallery image with its caption; the logo width is set when the holder is created.
     */
    public static class ImageViewHolder extends ViewHolder {
        ImageView logo;
        ImageView image;
        TextView imageCaptionTxt;

        public ImageViewHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.logo);
            image = (ImageView) itemView.findViewById(R.id.image_view);
            imageCaptionTxt = (TextView) itemView.findViewById(R.id.image_caption_text);
        }
    }

    /**
     * Holds the single text label of the related-galleries heading row.
     */
    public static class RelatedLabelViewHolder extends ViewHolder {
        TextView relatedTitleText;

        public RelatedLabelViewHolder(View itemView) {
            super(itemView);
            relatedTitleText = (TextView) itemView.findViewById(R.id.widget_title_label);
        }
    }

    /**
     * Card views for one related gallery; shareBtn and parentLayout get click listeners on each
     * bind.
     */
    public static class RelatedImageGalleryViewHolder extends ViewHolder {
        ImageView mainImage;
        TextView headline;
        TextView storyRevisionTextView_part1;
        TextView categoryTextView;
        TextView mediaIconLabel;
        ImageView mediaIcon;
        Button shareBtn;
        Button favBtn;
        FrameLayout parentLayout;
        ImageView logo;
        ImageView mediaIconInfo;

        public RelatedImageGalleryViewHolder(View itemView) {
            super(itemView);
            parentLayout = (FrameLayout) itemView.findViewById(R.id.parentLayout_);
            logo = (ImageView) itemView.findViewById(R.id.logo);
            mainImage = (ImageView) itemView.findViewById(R.id.image_view);
            headline = (TextView) itemView.findViewById(R.id.title_view);
            storyRevisionTextView_part1 = (TextView) itemView.findViewById(R.id.storyRevisionTextView_part1);
            categoryTextView = (TextView) itemView.findViewById(R.id.categoryTextView);
            favBtn = (Button) itemView.findViewById(R.id.fav_btn);
            shareBtn = (Button) itemView.findViewById(R.id.share_btn);
            mediaIcon = (ImageView) itemView.findViewById(R.id.media_icon);
            mediaIconInfo = (ImageView) itemView.findViewById(R.id.media_icon_infographic);
            mediaIconLabel = (TextView) itemView.findViewById(R.id.media_type_icon_label);
            // The favorite button is always hidden in related cards, leaving share and open as
            // their only actions.
            favBtn.setVisibility(View.GONE);
        }
    }

}
