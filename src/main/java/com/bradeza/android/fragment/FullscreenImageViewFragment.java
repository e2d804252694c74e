/*
 * Shows a swipeable fullscreen gallery of either Photo objects or plain image strings, with one
 * ImageViewFragment per page and an optional ad page inserted by the inner adapter. Callers set
 * the data and the starting index through the setters before the view is created. initViews then
 * reverses the data so the pager runs from the last item to the first, and converts the starting
 * data index into a page position. The page listener and the adapter share findAdIndex and
 * isAdEnabledForImage to map pages back to data indices for the counter, captions, sharing and
 * page-view analytics. onSaveInstanceState and onCreateView carry the data and the current data
 * index across recreation.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.FixedFragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.dto.AnalyticInfo;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.layout.SlidingLayout;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.UrlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * The host must be a BaseActivity. While the gallery is shown, the window background is black and
 * the activity's player container is hidden; onDestroyView and onDestroy undo both.
 */
public class FullscreenImageViewFragment extends Fragment {

    /**
     * Plain image sources, used only when photos is null; initViews reverses this array in place.
     */
    private String[] images;
    /**
     * Set in initViews from whether imageGalleryId is present. When true, every photo page shares
     * the single shareUrl instead of its own URL.
     */
    private Boolean isSharable;
    private String shareUrl;
    private String imageGalleryId;
    private String headline;
    /**
     * True when exactly one image or photo is given; it turns ad insertion off through
     * isAdEnabledForImage.
     */
    private boolean isSingleImage = false;

    private View shareButton;
    private TextView mImageIndex;

    /**
     * Starts as a data index in the caller's order (0 = first item). After any page scroll or
     * selection it holds the pager position instead, and the share button looks up pages by that
     * position.
     */
    private int currentImage;
    private View imageNumberView;
    private List<Photo> photos;
    private AnalyticInfo analyticInfo;
    private Date date;
    private ViewPager mPager;
    private View headerCloseMenuButton;
    private BaseActivity mActivity;

    private static final String IMAGE_SAVE_KEY = "images";
    private static final String PHOTOS_SAVE_KEY = "photos";

    /**
     * 70% of the screen height; getItem uses it as the display height for portrait photos.
     */
    int screenHeightForImage;

    /**
     * The child with id parent, found in initViews; the same id is handed to
     * SlidingLayout.setChildId.
     */
    FrameLayout parentLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_fullscreen_image_view, container, false);

        // On recreation, restores the data and the data index that onSaveInstanceState wrote. A
        // fresh instance relies on the setters instead.
        if (savedInstanceState != null) {
            images = (String[]) savedInstanceState
                    .getSerializable(IMAGE_SAVE_KEY);
            photos = (ArrayList<Photo>) savedInstanceState
                    .getSerializable(PHOTOS_SAVE_KEY);
            // Saved in the pager's reversed order; initViews reverses them again.
            if (photos != null) {
                Collections.reverse(photos);
            } else if (images != null) {
                CollectionUtils.reverseArray(images);
            }
            // Keeps the value given to setCurrentImage if the key is absent.
            currentImage = savedInstanceState.getInt("current_image", currentImage);
            shareUrl = savedInstanceState.getString("share_url");
            imageGalleryId = savedInstanceState.getString("imageGalleryId");
        }
        // Must be set before the adapter builds pages, because getItem reads it.
        screenHeightForImage = (int) ((float) AppUtils.getScreenHeight(mActivity) * 0.7f);
        initViews(rootView);

        // The inflated root must be a SlidingLayout; dragging it away ends in onDismiss.
        SlidingLayout parentView = (SlidingLayout) rootView;
        parentView.setChildId(R.id.parent);
        ViewDragHelper.create(parentLayout, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return true;
            }
        });
        parentView.setLayoutChangeListener(new SlidingLayout.LayoutChangeListener() {
            @Override
            public void onDismiss() {
                if (getActivity() == null) {
                    return;
                }
                // Leaves through the activity's back handling, and the next call turns off the
                // transition animation.
                getActivity().onBackPressed();
                getActivity().overridePendingTransition(0, 0);
            }

            @Override
            public void onStartDragging() {

            }

            @Override
            public void onStopDragging() {

            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the window background to black for the gallery; onDestroyView restores window_bg.
        ColorDrawable colorDrawable = new
                ColorDrawable(getResources().getColor(R.color.black));
        if (getActivity() != null) {
            getActivity().getWindow().setBackgroundDrawable(colorDrawable);
        }
    }

    /**
     * Initialize views
     *
     * @param rootView parent root view
     */
    private void initViews(ViewGroup rootView) {
        // Hides the activity's player container while the gallery is open; onDestroy shows it
        // again.
        getActivity().findViewById(R.id.fb_youtube_player_fragment_container).setVisibility(View.GONE);
        parentLayout = rootView.findViewById(R.id.parent);
        mPager = rootView.findViewById(R.id.view_pager);
        imageNumberView = rootView.findViewById(R.id.image_viewer_header);
        shareButton = rootView.findViewById(R.id.button_share);
        headerCloseMenuButton = rootView.findViewById(R.id.header_close_btn);
        headerCloseMenuButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;

            @Override
            public void onClick(View view) {
                // Clicks within 1000 ms of the last accepted one are ignored, so a double tap
                // closes only once.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    oneClick();
                }
            }

            private void oneClick() {
                popFragmentsBackStack();
            }
        });
        if (mActivity instanceof BaseActivity) {
            // Matches the counter header to the activity's header height.
            imageNumberView.getLayoutParams().height = mActivity.getHeaderHeight();
        }
        // Reset each time the views are built. images is checked before photos, so when both are
        // set the array decides.
        isSingleImage = false;
        if (images != null) {
            if (images.length == 1) {
                isSingleImage = true;
            }
        } else if (photos != null) {
            if (photos.size() == 1) {
                isSingleImage = true;
            }
        }
        int imagesCount = 0;
        if (mPager.getAdapter() == null) {
            if (photos != null) {
                // Reverses the list in place so page 0 shows the last item; the caller's list
                // object is reordered.
                Collections.reverse(photos);
                mPager.setAdapter(new ImageViewPagerAdapter(
                        this.getChildFragmentManager(), photos, mActivity));
                imagesCount = photos.size();
            } else {
                CollectionUtils.reverseArray(images);
                mPager.setAdapter(new ImageViewPagerAdapter(
                        this.getChildFragmentManager(), images, mActivity));
                imagesCount = images.length;
            }
            // adRowCount holds whatever the adapter's last getCount call set: 1 with an ad page, 0
            // without.
            imagesCount += ((ImageViewPagerAdapter) mPager.getAdapter()).adRowCount;
        }

        // Maps the data index to a page, undoing the reversal and skipping the ad page. With 5
        // photos and an ad, imagesCount is 6 and the ad sits at page 2. currentImage 0 gives
        // 6-0-1=5, which is > 2, so page 5; currentImage 3 gives 2, which is <= 2, so page
        // 6-3-2=1. Without an ad, the page is count - currentImage - 1.
        int pos;
        if (isAdEnabledForImage()) {
            int index = findAdIndex();
            if (imagesCount - currentImage - 1 <= index) {
                pos = imagesCount - currentImage - 2;
            } else {
                pos = imagesCount - currentImage;
                pos = pos - 1;
            }
        } else {
            pos = imagesCount - currentImage;
            pos = pos - 1;
        }
        mPager.setCurrentItem(pos, false);

        // Logs the starting photo. size-1-currentImage indexes the reversed list, which gives the
        // photo at currentImage in the caller's order.
        if (analyticInfo != null) {
            if (photos != null && !photos.isEmpty()) {
                AppUtils.sendGAPageView(mActivity,
                        analyticInfo.getPageTitle(),
                        analyticInfo.getPageUrl() + "/" + photos.get(photos.size() - 1 - currentImage).getNonUrnId());
            }
        }

        mImageIndex = (TextView) rootView.findViewById(R.id.image_number_text);
        // The counter starts at the 1-based data index; with a single item the text is left as
        // inflated.
        if (photos != null && photos.size() > 1) {
            mImageIndex.setText((currentImage + 1) + "/" + photos.size());
        } else {
            if (images != null && images.length > 1) {
                mImageIndex.setText((currentImage + 1) + "/" + images.length);
            }
        }

        // A gallery id turns on the share button and its click handler, but the visibility is
        // decided again from shareUrl just below.
        if (imageGalleryId != null) {
            isSharable = true;
            showSharing();
        } else {
            isSharable = false;
        }

        if (shareUrl != null && !shareUrl.equalsIgnoreCase("")) {
            shareButton.setVisibility(View.VISIBLE);
        } else shareButton.setVisibility(View.GONE);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ((ImageViewPagerAdapter) mPager.getAdapter())
                        .updateFragments();
                // From here on currentImage holds a pager position, not a data index.
                currentImage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                // imageCount counts data items only, without the ad page.
                int imageCount = 0;
                if (photos != null) {
                    imageCount = photos.size();
                } else {
                    if (images != null) {
                        imageCount = images.length;
                    }
                }
                boolean isad = false;
                if (position == findAdIndex() && isAdEnabledForImage()) {
                    isad = true;
                }
                // With no data, the counter, sharing, captions and analytics are left untouched.
                if (imageCount == 0) {
                    return;
                }
                // Pages run from the last item to the first, so the counter is imageCount -
                // position, shifted by one after the ad page. With 5 photos and the ad at page 2:
                // page 0 shows 5/5, page 1 shows 4/5, the ad page shows 3/5, page 3 shows 3/5 and
                // page 5 shows 1/5. The share button is hidden on the ad page.
                if (isad) {
                    mImageIndex.setText((imageCount - position) + "/" + imageCount);
                    shareButton.setVisibility(View.GONE);

                } else {
                    if ((position > findAdIndex()) && isAdEnabledForImage()) {
                        mImageIndex.setText((imageCount - (position - 1)) + "/" + imageCount);
                    } else {
                        mImageIndex.setText((imageCount - position) + "/" + imageCount);
                    }
                    if (shareUrl != null && !shareUrl.equalsIgnoreCase("")) {
                        shareButton.setVisibility(View.VISIBLE);
                    } else shareButton.setVisibility(View.GONE);
                }
                currentImage = position;
                // registeredFragments holds only pages the pager has instantiated, so lookups can
                // return null. Captions are synced on the selected page unless it is the ad page.
                ImageViewFragment imageViewFragment = ((ImageViewPagerAdapter) mPager
                        .getAdapter()).getRegisteredFragments().get(position);
                if (imageViewFragment != null) {
                    if (!isad) {
                        if (((ImageViewPagerAdapter) mPager.getAdapter())
                                .isImageCaptionShown()) {
                            imageViewFragment.showImageCaption();

                        } else {
                            imageViewFragment.hideImageCaption();
                        }
                    }
                }
                // The neighbouring pages have their zoom reset; at page 0 the left lookup at -1
                // simply finds nothing.
                imageViewFragment = ((ImageViewPagerAdapter) mPager.getAdapter())
                        .getRegisteredFragments().get(position + 1);// right
                if (imageViewFragment != null) {
                    if (!isad) {
                        imageViewFragment.resetImageScale();
                    }
                }
                imageViewFragment = ((ImageViewPagerAdapter) mPager.getAdapter())
                        .getRegisteredFragments().get(position - 1);// left
                if (imageViewFragment != null) {
                    if (!isad) {
                        imageViewFragment.resetImageScale();
                    }
                }


                if (analyticInfo != null) {
                    if (photos != null && !photos.isEmpty()) {
                        if (!isad) {
                            // pos undoes the ad shift, so it indexes the reversed list with the
                            // same mapping getItem uses.
                            int pos = position;
                            if ((position > findAdIndex()) && isAdEnabledForImage() && position != 0) {
                                pos = position - 1;
                            }
                            AppUtils.sendGAPageView(mActivity, analyticInfo
                                            .getPageTitle(),
                                    analyticInfo.getPageUrl() + "/" + photos.get(pos).getNonUrnId());

                        }
                    }
                }
            }

        });
    }

    /**
     * Forces portrait orientation, then leaves through the activity's back handling; the close
     * button calls this.
     */
    public void popFragmentsBackStack() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().onBackPressed();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, because any other activity fails this cast. Both
        // onAttach overloads set mActivity, so it is filled on either callback path.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both sources are saved even if one is null. The cast below needs photos to be an
        // ArrayList or null.
        outState.putSerializable(IMAGE_SAVE_KEY, images);
        outState.putSerializable(PHOTOS_SAVE_KEY, (ArrayList<Photo>) photos);
        outState.putString("share_url", shareUrl);
        outState.putString("imageGalleryId", imageGalleryId);
        if (mPager != null && mPager.getAdapter() != null) {
            // Stores the data index of the shown page, the inverse of the page math in initViews.
            int page = mPager.getCurrentItem();
            // Removes the ad page from the count, so page becomes an index into the reversed data.
            if (isAdEnabledForImage() && page > findAdIndex()) {
                page--;
            }
            // getCount is evaluated first and refreshes adRowCount before adRowCount is read. With
            // 6 pages, the ad at 2 and page 5: page becomes 4, and current_image is 6-1-1-4 = 0,
            // the first item in the caller's order.
            outState.putInt("current_image", mPager.getAdapter().getCount()
                    - ((ImageViewPagerAdapter) mPager.getAdapter()).adRowCount - 1 - page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shows again the player container that initViews hid.
        getActivity().findViewById(R.id.fb_youtube_player_fragment_container).setVisibility(View.VISIBLE);

    }

    /**
     * Set Images
     *
     * @param images array of image url/path
     */
    public void setImages(String[] images) {
        this.images = images;
    }

    /**
     * set current image
     *
     * @param i index of current image
     */
    public void setCurrentImage(int i) {
        // Read by initViews as an index in the caller's order, so it takes effect only if set
        // before the view is created.
        this.currentImage = i;
    }

    public int getCurrentImage() {
        return this.currentImage;
    }

    public void hideImageNumberView() {
        // Works only after initViews, because imageNumberView is null before then.
        imageNumberView.setVisibility(View.GONE);
    }

    /**
     * Set photo object list
     *
     * @param photos list obj
     */
    public void setPhotos(List<Photo> photos) {
        // Stored as given. initViews reverses this list in place, and onSaveInstanceState needs it
        // to be an ArrayList.
        this.photos = photos;

    }

    public AnalyticInfo getAnalyticInfo() {
        return analyticInfo;
    }

    public void setAnalyticInfo(AnalyticInfo analyticInfo) {
        this.analyticInfo = analyticInfo;
    }

    public void setDate(Date date) {
        // Passed on to every photo page in getItem.
        this.date = date;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getimageGalleryId() {
        return imageGalleryId;
    }

    public void setimageGalleryId(String imageGalleryId) {
        // A non-null id, read in initViews, makes every photo page share the fragment's shareUrl.
        this.imageGalleryId = imageGalleryId;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * AD placement logic
     */
    public int findAdIndex() {
        // Places the ad at count - 4, with count including the ad page, so three pages follow it;
        // with 3 pages or fewer the ad goes at page 0. With 6 pages it returns 2, and with 3 it
        // returns 0. Each call runs getCount, which also refreshes adRowCount, and the pager's
        // adapter must already be set.
        int index;
        int count = mPager.getAdapter().getCount();
        if (count <= 3) {
            index = 0;
        } else {
            index = (count - 2) - 2;
        }
        return index;
    }

    private void showSharing() {
        shareButton.setVisibility(View.VISIBLE);
        // Looks up the page registered at currentImage and shares its caption and URL only if that
        // page has a share URL. It uses the same 1000 ms double-tap guard as the close button.
        shareButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;

            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    ImageViewFragment imageViewFragment = ((ImageViewPagerAdapter) mPager
                            .getAdapter()).getRegisteredFragments().get(currentImage);
                    if (imageViewFragment != null) {
                        if (imageViewFragment.getShareUrl() != null) {
                            BaseActivity.share(imageViewFragment.getCaption(),
                                    imageViewFragment.getShareUrl(),
                                    imageViewFragment.getHeadline(), imageGalleryId, "image",
                                    imageViewFragment.getCaption(), mActivity, mActivity.getFirebaseAnalytics());
                        }
                    }
                }
            }
        });
    }

    public boolean isAdEnabledForImage() {
        // True only when the host's settings enable image ads and there is more than one item. A
        // missing host, settings or ad settings all count as disabled.
        return (mActivity != null && mActivity.getRestInfo() != null && mActivity
                .getRestInfo().getDfpAdSettings() != null && mActivity
                .getRestInfo().getDfpAdSettings().isImageEnabled())
                && !isSingleImage;
    }

    /**
     * Adapter for Image viewer
     */
    class ImageViewPagerAdapter extends FixedFragmentStatePagerAdapter implements Serializable {
        /**
         * Builds one ImageViewFragment per page from the outer fragment's reversed data, with the
         * ad page at findAdIndex. It records live pages in registeredFragments and holds the
         * caption flag that the pages and the outer listener read.
         */
        private String[] images;
        private List<Photo> photos;
        private BaseMenuActivity mActivity;
        private SparseArray<ImageViewFragment> registeredFragments = new SparseArray<>();
        private boolean imageCaptionShown = true;
        /**
         * Rewritten by every getCount call: 1 with an ad page, otherwise 0.
         */
        public int adRowCount = 0;

        public void hideImageCount() {
        }

        public ImageViewPagerAdapter(FragmentManager fm,
                                     List<Photo> photosObjs, BaseMenuActivity mActivity) {
            super(fm);
            this.photos = photosObjs;
            this.mActivity = mActivity;
        }

        public ImageViewPagerAdapter(FragmentManager fm,
                                     String[] imageSrcUrls, BaseMenuActivity mActivity) {
            super(fm);
            this.images = imageSrcUrls;
            this.mActivity = mActivity;
        }

        @Override
        public Fragment getItem(int position) {
            // Pages past the ad index are shifted back by one to index the data; with the ad at 2,
            // page 3 reads item 2.
            ImageViewFragment imageViewFragment = new ImageViewFragment();
            if (position == findAdIndex() && isAdEnabledForImage()) {
                imageViewFragment.setAdFragment(true);
            } else {
                imageViewFragment.setAdFragment(false);
            }

            imageViewFragment.setParentAdapter(this);

            if (position > findAdIndex() && isAdEnabledForImage() && position != 0) {
                position = position - 1;
            }
            // Landscape photos are sized to the screen width, capped at 1000 px.
            int fragmentWidth = AppUtils.getScreenWidth(mActivity);
            if (fragmentWidth >= 1000) {
                fragmentWidth = 1000;
            }
            if (!imageViewFragment.isAdFragment()) {
                if (photos != null) {
                    // ratio is height over width. A photo with a zero dimension falls back to
                    // 0.5625, a 16:9 landscape frame, so the portrait branch never divides by a
                    // zero height.
                    float calculatedRatio;
                    if (photos.get(position).getHeight() != 0
                            && photos.get(position).getWidth() != 0) {
                        calculatedRatio = photos.get(position).getHeight() / ((float) photos.get(position).getWidth());
                    } else {
                        calculatedRatio = 0.5625f;
                    }
                    float ratio = AppUtils.roundAspectRatio(calculatedRatio, 2);
                    int height, width;

                    // Portrait: with a 1400 px image height, an 800x1200 photo gets width
                    // 1400*800/1200 = 933. If 933 exceeds the screen width, the width becomes 1000
                    // and the height 1000*1.5 = 1500.
                    if (ratio > 1) {
                        height = screenHeightForImage;
                        width = (int) (height * ((float) photos.get(position).getWidth() / photos.get(position).getHeight()));
                        if (width > AppUtils.getScreenWidth(mActivity)) {
                            width = 1000;
                            height = (int) (width * ratio);
                        }
                    } else {
                        // Landscape: on a 1080 px wide screen the width is 1000, so ratio 0.56
                        // gives height 560.
                        width = fragmentWidth;
                        height = (int) (width * ratio);
                    }

                    int[] shareUrlSize = new int[]{width, height};
                    String src = photos.get(position).getImageUrl();
                    imageViewFragment.setDrawableHeight(height);
                    imageViewFragment.setDrawableWidth(width);
                    // The last argument is true when src is not an absolute http or https URL.
                    imageViewFragment.setImageSrc(UrlUtil.getMainImageUrl(src, shareUrlSize,
                            (src.startsWith("http://") || src.startsWith("https://")) ? false : true));
                    imageViewFragment.setCaption(photos.get(position).getCaption());
                    imageViewFragment.setDate(date);
                    imageViewFragment.setRatio(ratio);
                    imageViewFragment.setHeadline(photos.get(position)
                            .getCaption());
                    // Precedence for the share URL: the gallery-wide shareUrl, then the photo's
                    // own URL, then one built from a fixed site base, the analytics page URL and
                    // the photo id. With none of these, the page gets no share URL.
                    if (isSharable) {
                        imageViewFragment.setShareUrl(shareUrl);
                    } else if (!TextUtils.isEmpty(
                            photos.get(position).getShareUrl())) {
                        imageViewFragment.setShareUrl(photos.get(position).getShareUrl());
                    } else if (analyticInfo != null) {
                        imageViewFragment.setShareUrl("https://www.newsportal.example" + analyticInfo.getPageUrl() + "/"
                                + photos.get(position).getNonUrnId());
                    }
                } else {
                    // String sources are passed through unchanged, with no sizing.
                    imageViewFragment.setImageSrc(images[position]);
                }
            }

            return imageViewFragment;
        }

        public void updateFragments() {
            // Applies the current caption flag to every live page; the outer scroll listener calls
            // this on each step.
            for (int i = 0; i < registeredFragments.size(); i++) {
                ImageViewFragment imageViewFragment = registeredFragments
                        .valueAt(i);
                if (imageViewFragment != null) {
                    if (imageCaptionShown) {
                        imageViewFragment.showImageCaption();
                    } else {
                        imageViewFragment.hideImageCaption();
                    }
                }
            }
        }

        public void showImageCaption() {
            // Also shows the counter header whenever there is at least one page.
            imageCaptionShown = true;
            if (getCount() >= 1) {
                imageNumberView.setVisibility(View.VISIBLE);
            }
        }

        public void hideImageCaption() {
            // Hides the counter header together with the captions.
            imageCaptionShown = false;
            imageNumberView.setVisibility(View.GONE);
        }

        public void showImageCount() {
            // Counts the ad page too, so the header shows only with more than one page.
            if (getCount() > 1) {
                imageNumberView.setVisibility(View.VISIBLE);
            }
        }

        public boolean isImageCaptionShown() {
            return imageCaptionShown;
        }

        @Override
        public int getCount() {
            // Reset first so that disabling ads drops the extra page; the result is the data size
            // plus the ad page, or 0 with no data.
            adRowCount = 0;
            if (isAdEnabledForImage()) {
                adRowCount++;
            }
            if (photos != null) {
                return photos.size() + adRowCount;
            }
            if (images != null) {
                return images.length + adRowCount;
            }
            return 0;
        }

        public void setImages(String[] images) {
            this.images = images;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageViewFragment fragment = (ImageViewFragment) super
                    .instantiateItem(container, position);
            // Keys each live page by pager position; destroyItem removes it, so the map tracks
            // only pages the pager currently holds.
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public SparseArray<ImageViewFragment> getRegisteredFragments() {
            return registeredFragments;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the window background that onViewCreated set; any exception is ignored.
        try {
            if (getActivity() != null && getActivity().getWindow() != null) {
                getActivity().getWindow().setBackgroundDrawableResource(R.drawable.window_bg);
            }
        } catch (Exception e) {

        }
    }
}
