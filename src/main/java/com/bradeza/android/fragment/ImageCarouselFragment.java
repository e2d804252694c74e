/*
 * Shows one photo of a gallery as a page, either as a carousel cell or as a full-screen image,
 * chosen by mFullScreen. create fills the fields directly, onSaveInstanceState writes most of them
 * to the Bundle, and onCreateView reads them back when the fragment was rebuilt without them.
 * onAttach must run before onCreateView and updateView, because both read mActivity for resources,
 * scaling and screen size. updateView loads the image each time onResume runs or
 * loadDataIfRequired is called, and showImageCaption and hideImageCaption switch the caption
 * overlay by setting its alpha.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseImageActivity;
import com.bradeza.android.dto.ImageGallery;
import com.bradeza.android.dto.Photo;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

import java.io.Serializable;

public class ImageCarouselFragment extends Fragment implements Serializable {

    /**
     * Built per instance from the runtime class name and used only as the log tag.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Bundle keys: each value onSaveInstanceState writes is read back in onCreateView under the
     * same key, so renaming one side alone drops that value on restore.
     */
    private static final String SAVED_IMAGE_TEASER_KEY = "saved_image_teaser_key";
    private static final String SAVED_IMAGE_POSITION = "saved_image_position";
    private static final String SAVED_FULL_SCREEN = "saved_full_screen";
    private static final String IMAGE_GALLERY_URL = "saved_image_gallery_url";
    private static final String IMAGE_GALLERY_POSITION = "saved_image_gallery_position";
    private static final String IMAGE_GALLERY_SIZE = "image_gallery_size";

    /**
     * The photo shown; when null, updateView does nothing and getImageId and getPageTitle return
     * "".
     */
    private Photo mImage;
    /**
     * Index of this page, passed to showImageInFullscreen on tap and built into the root view's
     * tag.
     */
    private int mPosition;
    private boolean mFullScreen;
    /**
     * Set in onAttach; every view, scaling and loading step below depends on it being non-null.
     */
    private Activity mActivity;
    private ImageView mVideoImg;
    private TextView mHeadlineTextView;
    private String mImageGalleryUrl;
    private int mImageGalleryPosition;
    private ProgressBar mProgressBar;
    private View mHeadlineOverlayView;
    private String mImageGalleryId;
    private Animation mFadeInAnimation, mFadeOutAnimation;

    /**
     * Sets the fields directly rather than through an arguments Bundle, so after the system
     * recreates the fragment they come back only through onSaveInstanceState; mImageGalleryId is
     * not written there.
     */
    public static ImageCarouselFragment create(final Photo image, final int position, final boolean fullScreen, final int imageGalleryPosition, final String url, final String imageGalleryId) {
        ImageCarouselFragment fragment = new ImageCarouselFragment();
        fragment.mImage = image;
        fragment.mPosition = position;
        fragment.mFullScreen = fullScreen;
        fragment.mImageGalleryUrl = url;
        fragment.mImageGalleryPosition = imageGalleryPosition;
        fragment.mImageGalleryId = imageGalleryId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Get the arguments if they were saved
        if (savedInstanceState != null && mImage == null) {
            // Runs only when the fields are empty, so a fragment made by create keeps its own
            // values; the photo is read with get and a cast to match putSerializable.
            mImage = (Photo) savedInstanceState.get(SAVED_IMAGE_TEASER_KEY);
            mPosition = savedInstanceState.getInt(SAVED_IMAGE_POSITION);
            mFullScreen = savedInstanceState.getBoolean(SAVED_FULL_SCREEN);
            mImageGalleryUrl = savedInstanceState.getString(IMAGE_GALLERY_URL);
            mImageGalleryPosition = savedInstanceState.getInt(IMAGE_GALLERY_POSITION);
        }

        // Select the correct layout
        ViewGroup rootView;
        // Full-screen pages use one cell layout; carousel pages use another and hide its
        // media-type icon container.
        if (mFullScreen) {
            // Full screen layout
            rootView = (ViewGroup) inflater.inflate(R.layout.top_image_gallery_carousel_cell, container, false);
        } else {
            // Carousel layout
            rootView = (ViewGroup) inflater.inflate(R.layout.top_image_gallery_cell, container, false);
            View mediaTypeIconContainer = rootView.findViewById(R.id.media_type_icon_container);
            mediaTypeIconContainer.setVisibility(View.GONE);
        }




        mProgressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        // Scales the progress bar's layout size by the font scale, e.g. a 40 px width at scale 1.3
        // becomes round(52.0) = 52 px.
        mProgressBar.getLayoutParams().width= Math.round(mProgressBar.getLayoutParams().width * AppUtils.getFontScale(mActivity));
        mProgressBar.getLayoutParams().height= Math.round(mProgressBar.getLayoutParams().height*AppUtils.getFontScale(mActivity));
        mVideoImg = (ImageView) rootView.findViewById(R.id.top_video_thumbnail);

        mHeadlineTextView = (TextView) rootView.findViewById(R.id.top_video_headline);
        // Long captions are cut at the end with an ellipsis.
        mHeadlineTextView.setEllipsize(TextUtils.TruncateAt.END);
        mHeadlineTextView.setText(mImage.getCaption());

        // TextUtils.isEmpty is true for both null and "", so a photo without a caption takes no
        // space for the headline.
        if (TextUtils.isEmpty(mImage.getCaption()))
            mHeadlineTextView.setVisibility(View.GONE);
        else
            mHeadlineTextView.setVisibility(View.VISIBLE);


        mHeadlineOverlayView = rootView.findViewById(R.id.top_video_overlay);

        // Both fades come from the library's resources, and each is given a fixed 500 ms duration.
        mFadeInAnimation = AnimationUtils.loadAnimation(mActivity,
                fi.solnotec.util.R.anim.abc_fade_in);
        mFadeOutAnimation = AnimationUtils.loadAnimation(mActivity,
                fi.solnotec.util.R.anim.abc_fade_out);
        mFadeInAnimation.setDuration(500);
        mFadeOutAnimation.setDuration(500);

        // Taps ask the host to open this position full screen; the cast throws if the host
        // activity is not a BaseImageActivity.
        mVideoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseImageActivity)mActivity).showImageInFullscreen(mPosition);
                }
        });

        // Gives each page root a distinct tag, e.g. position 3 gives "section_list3".
        rootView.setTag("section_list" + mPosition);







        return rootView;
    }




    @Override
    public void onResume() {
        super.onResume();
        // Reloads the image on every resume, not just the first.
        updateView();
    }

    /**
     * Load the image from URL
     */
    public void loadDataIfRequired() {
        if (mImage!=null)
        updateView();
    }

    /**
     * When a response arrives, it refreshes the view unless the fragment is being removed or the
     * activity is finishing; the gallery data passed in is not read.
     */
    private DataManager.Listener<ImageGallery> createRequestSuccessListener() {
        return new DataManager.Listener<ImageGallery>() {
            @Override
            public void onResponse(ImageGallery data, boolean isFresh) {
                if (ImageCarouselFragment.this == null || isRemoving() || mActivity.isFinishing()) {
                    return;
                }

                Log.v(TAG, "Stories data loaded");
                updateView();
            }
        };

    }

    private DataManager.Listener<ImageGallery> createVideoRequestSuccessListener(final boolean fullScreen) {
        return new DataManager.Listener<ImageGallery>() {
            @Override
            public void onResponse(ImageGallery data, boolean isFresh) {
            }
        };

    }

    /**
     * Load image from URL.
     */
    private void updateView() {
        if (this.mImage==null)
            return;
       // The carousel asks UrlUtil for the TOP-size URL and loads it through ImageUtils, with no
       // progress bar.
       if (!mFullScreen) {
            ImageUtils.loadImage(UrlUtil.getMainImageURL(AppConstants.ImageSizeType.TOP, mActivity, mImage), mVideoImg);
        } else {
            // In landscape, the request size is the screen size minus 16 dp on each side, capped
            // at 2000 px, e.g. 2400 px wide less 48 px gives 2352, cut to 2000; portrait runs no
            // load here.
            if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int height = AppUtils.getScreenHeight(mActivity) - AppUtils.convertDpToPixel(16);
                int width = AppUtils.getScreenWidth(mActivity) - AppUtils.convertDpToPixel(16);
                if (height > 2000)
                    height = 2000;
                if (width > 2000)
                    width = 2000;
                AppUtils.loadImage(UrlUtil.getMainImageURL(mActivity, mImage, height, width), height, width, mVideoImg, mProgressBar, mActivity);
            } else {
            }
        }

        // Set after the load request so the default image sits behind the photo as a placeholder.
        mVideoImg.setBackgroundResource(R.drawable.default_image_large);

        // Update the image title
        mHeadlineTextView.setText(mImage.getCaption());
    }

    /**
     * The error message is captured when the listener is created; on failure it shows the
     * gallery-load network error and then logs that message.
     */
    private Response.ErrorListener createRequestErrorListener(final String errorMessage) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ConnectivityUtil.showNetworkError(mActivity, ConnectivityUtil.CONNECTION_ERROR_TYPE.IMAGE_GALLERY_LOAD, false);
                Log.e(TAG, errorMessage);
            }
        };
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host so later callbacks can use it.
        mActivity = activity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(SAVED_IMAGE_TEASER_KEY, mImage);
        outState.putInt(SAVED_IMAGE_POSITION, mPosition);
        outState.putBoolean(SAVED_FULL_SCREEN, mFullScreen);
        outState.putInt(IMAGE_GALLERY_POSITION, mImageGalleryPosition);
        outState.putString(IMAGE_GALLERY_URL, mImageGalleryUrl);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    /**
     * Records the caption state last requested: hide sets it at once, show only after its delay.
     */
    private boolean captionDisplayed = true;

    /**
     * Show the image caption.
     */
    public void showImageCaption() {
        // The no-argument Handler posts to the calling thread's looper; after 300 ms it stops any
        // overlay animation and makes the overlay opaque, so a hide call made within that window
        // is overridden.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHeadlineOverlayView.clearAnimation();
                captionDisplayed = true;
                if (mHeadlineOverlayView.getAlpha() < 1f)
                    mHeadlineOverlayView.setAlpha(1f);
            }
        }, 300);

    }

    /**
     * Hide the image caption.
     */
    public void hideImageCaption() {
        // Acts at once with no delay, stopping any running animation before hiding the overlay.
        mHeadlineOverlayView.clearAnimation();
        captionDisplayed = false;

        if (mHeadlineOverlayView.getAlpha() > 0f)
            mHeadlineOverlayView.setAlpha(0f);

    }

    /**
     * Returns "" rather than null when no photo is set.
     */
    public String getImageId() {
        if (mImage == null)
            return "";

        return mImage.getId();
    }

    public String getPageTitle() {
        if (mImage == null)
            return "";

        return mImage.getCaption();
    }

    public void scrollToTop() {

    }
}
