/*
 * Displays an infographic as a scrolling list of images, built from a teaser that one of the two
 * create methods supplies. loadDataIfRequired requests the full gallery by the teaser's id while a
 * shimmering skeleton covers the list. The success listener stores the gallery, builds the list
 * adapter and hides the skeleton; the error listener may show a no-connectivity dialog. Image rows
 * open a fullscreen viewer in the host activity, and scrolling can drive the bottom menu.
 * mActivity must be set in onAttach and the views created in onCreateView before loading, because
 * the listeners use both; sharing and favorites methods read the teaser and the loaded gallery.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseImageActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.InfographicImagesListAdapter;
import com.bradeza.android.dto.AnalyticInfo;
import com.bradeza.android.dto.ImageGallery;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.dto.v2.PhotoGalleryTeaser;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.manager.ImageGalleryDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class InfographicFragment extends StoryPageFragment implements BaseSharingFragment, BaseSavableFragment {

    //region Constants
    private static final String IMAGE_GALLERY_TEASER = "imageGalleryTeaser";
    private static final String IMAGE_GALLERY = "imageGallery";
    //endregion

    //region Member variables
    private HomePageActivity mActivity;

    /**
     * Set by create(); supplies the request id, headline, canonical URL and media asset, and is
     * the only gallery state kept across recreation.
     */
    private PhotoGalleryTeaser mPhotoGalleryTeaser;
    /**
     * Stays null until the success listener runs; loadDataIfRequired treats null as "not loaded
     * yet" and saveToFavorites refuses to save without it.
     */
    private ImageGallery mImageGallery;

    private String pageTitle;

    /**
     * Rebuilt each time a gallery arrives; the error listener treats a null or empty adapter as
     * nothing on screen.
     */
    private InfographicImagesListAdapter adapter;
    ShimmerFrameLayout shimmerContainer;
    View skeletonView;

    /**
     * Created in onCreateView on the main thread and used only to delay the no-connectivity
     * dialog.
     */
    Handler handler;
    //endregion

    //region Views
    private ListView listView;
    //endregion

    //region Lifecycle methods

    int oldY = 0, oldFirstVisibleItem = 0;

    /**
     * The page view is logged only on a fresh creation while the page is visible, so a recreation
     * from saved state does not log it a second time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_infographic, container, false);

        // Only the teaser comes back here; mImageGallery stays null after recreation, so the next
        // loadDataIfRequired call fetches it again.
        if(savedInstanceState != null){
            mPhotoGalleryTeaser = (PhotoGalleryTeaser) savedInstanceState.getSerializable(IMAGE_GALLERY_TEASER);
        }

        handler = new Handler();

        // Init views
        initViews(rootView);

        if (getUserVisibleHint() && savedInstanceState == null)
            logPageView();

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Both onAttach overloads cast the host to HomePageActivity, so any other host throws
     * ClassCastException; mActivity is read by loading, clicks and the adapter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (HomePageActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = (HomePageActivity) activity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(IMAGE_GALLERY_TEASER, mPhotoGalleryTeaser);
    }

    //endregion


    //region Setup ImageGallery

    public static InfographicFragment create(PhotoGalleryTeaser imageGallery) {
        InfographicFragment fragment = new InfographicFragment();
        fragment.mPhotoGalleryTeaser = imageGallery;

        return fragment;
    }

    /**
     * Copies only id, headline, media asset and canonical URL, so the social headline stays unset
     * and getShareSubject falls back to the gallery or the plain headline.
     */
    public static InfographicFragment create(ContentFullTeaser contentFullTeaser) {
        PhotoGalleryTeaser imageGallery = new PhotoGalleryTeaser();
        imageGallery.setId(contentFullTeaser.getContentId());
        imageGallery.setHeadline(contentFullTeaser.getHeadline());
        imageGallery.setMediaAsset(contentFullTeaser.getMediaAsset());
        imageGallery.setCanonicalURL(contentFullTeaser.getCanonicalURL());

        InfographicFragment fragment = new InfographicFragment();
        fragment.mPhotoGalleryTeaser = imageGallery;

        return fragment;
    }


    private void initViews(ViewGroup rootView) {

        skeletonView = rootView.findViewById(R.id.image_gallery_skeleton);
        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);

        // Get ListView
        listView = (ListView) rootView.findViewById(R.id.images_list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private long lastClickTime = 0;
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Debounce: a click within 350 ms of the last accepted click is dropped, and only
                // accepted clicks move lastClickTime; clicks at 1000, 1200 and 1400 ms give
                // accept, drop, accept (1400 - 1000 = 400).
                long thisClickTime = SystemClock.elapsedRealtime();
                if(thisClickTime - lastClickTime > 350) {
                    lastClickTime = thisClickTime;
                    // Get clicked image details

                    int numOfRelatedStories = CollectionUtils.isNotEmpty(mImageGallery.getRelatedStories()) ? mImageGallery.getRelatedStories().size() + 1 : 0;
                    // Row 0 and the trailing rows are not images: the last row plus, when related
                    // stories exist, their count plus one more row. With 10 rows and 3 related
                    // stories, 10 - 1 - 4 = 5, so only rows 1 to 4 open an image, and row i maps
                    // to image i - 1.
                    if (i > 0 && i < listView.getCount() - 1 - numOfRelatedStories && mActivity instanceof BaseImageActivity && mImageGallery != null && !CollectionUtils.isEmpty(mImageGallery.getGalleryImages())) {
                        // Collect gallery images
                        List<Photo> list = new ArrayList<>(mImageGallery.getGalleryImages().size());
                        // The photos are copied into a fresh list sized to the gallery before the
                        // list is passed to the activity.
                        for (Photo photo : mImageGallery.getGalleryImages()) {
                            list.add(photo);
                        }
                        // Ignore clicks on ad rows
                        if (adapter.adRowCount > 0 && adapter.getItemViewType(i) == 5)
                            return;
                        // Call method from activity to show image in full screen
                        mActivity.showImageInFullscreen(list, i - 1, new AnalyticInfo(mImageGallery.getHeadline(), "/Image/" + mImageGallery.getNonUrnId()));
                    }
                }
            }
        });


        // If is loaded
        if (mImageGallery != null) {
            // Setup adapter
            adapter = new InfographicImagesListAdapter(mActivity, mImageGallery);
            // When the gallery was loaded before this view was made, the list is filled at once
            // with no new request.
            listView.setAdapter(adapter);
        }

        // The scroll listener is added only when the page auto-hides the bottom navigation.
        if (isAutoHideBottomNavigationOnScroll()) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // When the same row stays first, the top of the first child is compared with
                    // oldY and changes of 5 px or less are ignored. From -20 to -30 moves 10 px
                    // upward, so updateBottomMenuOnScroll(1, 0) is called and oldY becomes -30; a
                    // rise in top calls it with (0, 1).
                    if (firstVisibleItem == oldFirstVisibleItem) {
                        if (listView.getChildAt(0) != null) {
                            if (listView.getChildAt(0).getTop() != oldY) {
                                if (Math.abs(listView.getChildAt(0).getTop() - oldY) > 5) {
                                    if (listView.getChildAt(0).getTop() < oldY) {
                                        getBaseActivity().updateBottomMenuOnScroll(1, 0);
                                    } else {
                                        getBaseActivity().updateBottomMenuOnScroll(0, 1);
                                    }
                                    // The baseline moves only once the threshold is passed, so two
                                    // 3 px moves add up to 6 and trigger on the second.
                                    oldY = listView.getChildAt(0).getTop();
                                }
                            }
                        }
                    } else {
                        // When the first visible row changes, the new and old row indexes are
                        // passed as they are and the pixel baseline is reset to the new first
                        // child.
                        getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                        oldFirstVisibleItem = firstVisibleItem;
                        oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
                    }
                }
            });
        }
    }


    /**
     * Fetches only while the activity is live, the fragment is added and not removing or detached,
     * and no gallery is loaded yet, so repeated calls after a load make no request.
     */
    public void loadDataIfRequired() {
        // Load only if the fragment is active and content isn't loaded yet
        if (mActivity != null && !mActivity.isFinishing() &&
                !isRemoving() && !isDetached() && isAdded() && mImageGallery == null) {
            // Show loading progress bar
            showLoadingProgress();

            // Get image gallery data
            ImageGalleryDataManager.getInstance().getData(UrlUtil.getInfographicV2Url(mPhotoGalleryTeaser.getId()), createSuccessListener(), createErrorListener());
        }
    }

    /**
     * The callback is skipped when the fragment is being removed or the activity is finishing,
     * except that the skeleton is still hidden. A null gallery keeps whatever is already shown.
     */
    public DataManager.Listener<ImageGallery> createSuccessListener() {
        return new DataManager.Listener<ImageGallery>() {
            @Override
            public void onResponse(ImageGallery imageGallery, boolean fromCache) {
                // Check if fragment is being removed or activity is finishing
                if (InfographicFragment.this != null &&
                        !InfographicFragment.this.isRemoving() &&
                        !mActivity.isFinishing()) {

                    if(imageGallery != null){
                        mImageGallery = imageGallery;

                        // A teaser built without a media asset takes the first gallery image,
                        // since saveToFavorites calls methods on that asset.
                        if(mPhotoGalleryTeaser.getMediaAsset() == null)
                            mPhotoGalleryTeaser.setMediaAsset(mImageGallery.getGalleryImages().get(0));

                        // Setup adapter
                        adapter = new InfographicImagesListAdapter(mActivity, mImageGallery);
                        listView.setAdapter(adapter);
                    }

                    // Hide loading progress bar
                    hideLoadingProgress();

                    // When this content is already in favorites, it is saved again so the stored
                    // entry carries the freshly loaded fields.
                    if(isSaved()){
                        saveToFavorites();
                    }
                }else{
                    hideLoadingProgress();
                }
            }
        };
    }

    /**
     * The skeleton is always hidden on error; the dialog is shown only when no rows are shown and
     * there is no connection.
     */
    public Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    hideLoadingProgress();

                    // If nothing is shown and there is no connection, show the no connectivity dialog
                    if ((adapter == null || adapter.getCount() == 0) && !ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                        // Pending callbacks are cleared first, so several errors in quick
                        // succession post one dialog, shown 200 ms later if the fragment still has
                        // an activity.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if((HomePageActivity)getActivity() != null) ((HomePageActivity) getActivity()).showNoConnectivityDialog();
                            }
                        }, 200);
                    }
                } catch (Exception e){

                }
            }
        };
    }


    /**
     * The selection is posted 200 ms later, so it applies after pending list layout; nothing
     * happens before the views exist.
     */
    public void scrollToTop(){
        if(listView != null){
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 200);
        }
    }


    //endregion

    //region Setters

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    //endregion

    //region Interfaces implementation

    @Override
    public String getPageUrl() {
        return "/infographic/" + mImageGallery.getId();
    }

    @Override
    public String getShareSubject() {

        // The share subject is chosen in order: the teaser's social headline, then the gallery's,
        // skipping blank or whitespace-only values, then the trimmed teaser headline, else an
        // empty string.
        if (mPhotoGalleryTeaser != null && mPhotoGalleryTeaser.getSocialHeadline() != null && !mPhotoGalleryTeaser.getSocialHeadline().trim().equalsIgnoreCase(""))
            return mPhotoGalleryTeaser.getSocialHeadline();


        if (mImageGallery != null && mImageGallery.getSocialHeadline() != null && !mImageGallery.getSocialHeadline().trim().equalsIgnoreCase(""))
            return mImageGallery.getSocialHeadline();

        if (mPhotoGalleryTeaser != null && mPhotoGalleryTeaser.getHeadline() != null) {
            return mPhotoGalleryTeaser.getHeadline().trim();
        } else {
            return "";
        }
    }

    @Override
    public String getShareUrl() {
        // Reuses the gallery share URL with its path segment swapped, for example
        // "/image_gallery/42" becomes "/infographic/42"; it is null before loading.
        return mImageGallery != null ? mImageGallery.getShareUrl().replace("/image_gallery/", "/infographic/") : null;
    }

    @Override
    public String getShareSummary() {
        return mImageGallery != null ? mImageGallery.getSummary().trim() : null;
    }

    @Override
    public String getPageType() {
        return AppConstants.ContentType.INFOGRAPHIC.getName();
    }

    @Override
    public String getPageId() {
        return mPhotoGalleryTeaser.getId();
    }

    @Override
    public String getPageTitle() {
        return mPhotoGalleryTeaser != null && mPhotoGalleryTeaser.getHeadline() != null ? mPhotoGalleryTeaser.getHeadline().trim() : null;
    }

    @Override
    public boolean isSaved() {
        // The teaser id is parsed with Long.valueOf, so it must be a decimal number; the favorites
        // lookup uses that long.
        return FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity()).isContentAddedToFavorites(Long.valueOf(mPhotoGalleryTeaser.getId()));
    }

    @Override
    public boolean isSavable() {
        return true;
    }

    @Override
    public boolean saveToFavorites() {
        // Nothing is stored before the gallery loads; the false result tells the caller the save
        // did not happen.
        if(mImageGallery == null)
            return false;

        ContentFullTeaser contentFullTeaser = new ContentFullTeaser(mImageGallery);
        if (CollectionUtils.isNotEmpty(mImageGallery.getGalleryImages())) {
            // The gallery photos are put on the teaser's media asset, typed as an image gallery,
            // and the image count goes on the new teaser.
            mPhotoGalleryTeaser.getMediaAsset().setImages(new Photo[mImageGallery.getGalleryImages().size()]);
            contentFullTeaser.setImageCount(mImageGallery.getGalleryImages().size());
            mPhotoGalleryTeaser.getMediaAsset().setType(AppConstants.ContentType.IMAGE_GALLERY.name());
            int i = 0;
            for (Photo photo : mImageGallery.getGalleryImages()) {
                mPhotoGalleryTeaser.getMediaAsset().getImages()[i] = photo;
                i++;
            }
        }
        // Marks the stored entry as an infographic even though its asset type is the image gallery
        // type.
        contentFullTeaser.setInfographic(true);

        contentFullTeaser.setMediaAsset(mPhotoGalleryTeaser.getMediaAsset());
        // The images array is cleared before storing, so the favorite keeps the count and type but
        // no photo list.
        contentFullTeaser.getMediaAsset().setImages(null);

        contentFullTeaser.setTopicTitle(mImageGallery.getTopicTitle());
        contentFullTeaser.setSection(mImageGallery.getSection());
        // Goes through getShareUrl so the stored link uses the infographic path.
        contentFullTeaser.setShareUrl(getShareUrl());
        contentFullTeaser.setCanonicalURL(mPhotoGalleryTeaser.getCanonicalURL());

        FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity()).addContentToFavorites(contentFullTeaser);

        // Firebase Analytics event logging
        FirebaseAnalyticsUtils.saveContentEvent(getBaseActivity().getFirebaseAnalytics(),
                contentFullTeaser.getNonUrnId(), AppConstants.ContentType.INFOGRAPHIC.getName(), contentFullTeaser.getHeadline());
        return true;
    }

    @Override
    public boolean removeFromFavorites() {
        // Removes by the same parsed id that isSaved checks and reports success without checking
        // the result.
        FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(),
                getBaseActivity()).removeContentFromFavorites(Long.valueOf(mPhotoGalleryTeaser.getId()));
        return true;
    }

    @Override
    public SearchStoryResponse getmStory() {
        // Returns a new empty response rather than story data.
        return new SearchStoryResponse();
    }


    @Override
    public void loadData(boolean forcePassedLanguage) {
        // The language flag is ignored; loading follows the same guards as loadDataIfRequired.
        loadDataIfRequired();
    }

    @Override
    public boolean isSharable() {
        return true;
    }
    //endregion

    @Override
    public void logPageView() {
        // Logs a Firebase event named after the infographic content type with id and headline,
        // then a Parse.ly page view for the canonical URL.
        Bundle params = new Bundle();
        params.putString("content_id", getPageId());
        params.putString("content_headline", getPageTitle());

        getBaseActivity().getFirebaseAnalytics().logEvent(AppConstants.ContentType.INFOGRAPHIC.getName(), params);

        Log.e("infographic_info", "canonical " + mPhotoGalleryTeaser.getCanonicalURL());
        ParselyHelper.trackPageView(mPhotoGalleryTeaser.getCanonicalURL(), mActivity);

    }

    /**
     * The list is hidden and the skeleton and shimmer are shown and brought to the front;
     * hideLoadingProgress undoes each step, and both need initViews to have run.
     */
    private void showLoadingProgress() {
        Log.e("image_gallery_dimen", " show loading progress");
        listView.setVisibility(View.GONE);
        skeletonView.setVisibility(View.VISIBLE);
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerContainer.startShimmer();
        shimmerContainer.bringToFront();
    }

    private void hideLoadingProgress() {
        Log.e("image_gallery_dimen", " hide loading progress");
        listView.setVisibility(View.VISIBLE);
        skeletonView.setVisibility(View.GONE);
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
    }

}
