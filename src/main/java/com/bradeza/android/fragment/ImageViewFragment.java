/*
 * Shows one page of a full-screen image pager: either a zoomable photo with a fading caption
 * overlay, or a 300x250 ad banner in place of the photo. The pager sets the image source, caption,
 * date, size values, ad flag and parent adapter through setters before the view is built.
 * onCreateView restores part of that state, then initViews sizes the placeholder, starts the image
 * load or builds the banner, and installs the tap handler. The captionDisplayed flag is shared by
 * that tap handler, the fade animation listener and showImageCaption/hideImageCaption, and the
 * parent adapter is told of each caption change. The ad view lives as long as the fragment and
 * follows its pause, resume and destroy calls.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;

import java.util.Date;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewFragment extends Fragment {
    private PhotoView imageView;
    private String imageSrc;
    private String caption;
    private Date date;
    private String headline;
    private String shareUrl;
    private BaseActivity activity;
    private Animation mFadeInAnimation;
    private Animation mFadeOutAnimation;
    private View captionView;
    /**
     * Whether the caption overlay counts as visible; it is kept in step with the overlay's alpha,
     * 1 when true and 0 when false.
     */
    private boolean captionDisplayed = true;
    private FullscreenImageViewFragment.ImageViewPagerAdapter parentAdapter;
    View imageContainer;
    ImageView logo;
    FrameLayout parentLayout;
    private boolean isAdFragment = false;
    AdManagerAdView adView = null;
    /**
     * Height divided by width of the image: the container height is always computed as width *
     * ratio. It must be set before the view is created, since initViews uses it straight away.
     */
    float ratio;
    int drawableWidth;
    int drawableHeight;
    /**
     * View id given to each banner layout built by bannerAd.
     */
    int id = 1001;

    public int getDrawableHeight() {
        return drawableHeight;
    }

    public void setDrawableHeight(int drawableHeight) {
        this.drawableHeight = drawableHeight;
    }

    public int getDrawableWidth() {
        return drawableWidth;
    }

    public void setDrawableWidth(int drawableWidth) {
        this.drawableWidth = drawableWidth;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
    public int adRowCount = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only imageSrc, caption, shareUrl and the ad flag come back from the bundle. Date,
        // headline and sizes keep whatever this instance already holds.
        if(savedInstanceState != null){
            // The current field value is the default, so a bundle saved without this key keeps
            // whatever setAdFragment already set.
            isAdFragment = savedInstanceState.getBoolean("isAdFragment", isAdFragment);
            imageSrc = savedInstanceState.getString("imageSrc");
            caption = savedInstanceState.getString("caption");
            shareUrl = savedInstanceState.getString("share_url");
        }
        // The root is inflated without attaching to the container; the fragment manager adds it to
        // the pager page.
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_image_view, container, false);
        initViews(rootView);

        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            captionView.setBackgroundColor(0x66000000);
        } else {
            captionView.setBackgroundColor(0x66000000);
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageSrc", imageSrc);
        outState.putString("caption", caption);
        outState.putString("share_url", shareUrl);
        outState.putBoolean("isAdFragment", isAdFragment);
    }

    /**
     * Both onAttach overloads store the host as BaseActivity, so any other host activity throws
     * ClassCastException here; every later use of activity relies on this cast.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    /**
     * Order matters here: views are looked up first, then the placeholder is sized, then the image
     * or ad is set up, and only then is the tap handler installed, because it uses imageView and
     * captionView.
     */
    private void initViews(ViewGroup rootView) {
        imageView = (PhotoView) rootView
                .findViewById(R.id.full_screen_img_view);
        parentLayout = (FrameLayout) rootView
                .findViewById(R.id.preview_img_container);
        RelativeLayout parentAd = (RelativeLayout)rootView.findViewById(R.id.adParentLayout);
        imageContainer = rootView.findViewById(R.id.infographic_image_view_container);
        logo = (ImageView) rootView.findViewById(R.id.logo);
        TextView captionTextView = (TextView) rootView
                .findViewById(R.id.caption_text_view);
        TextView dateTextView_p1 = (TextView) rootView.findViewById(R.id.storyRevisionTextView_part1);
        TextView dateTextView_p2 = (TextView) rootView.findViewById(R.id.storyRevisionTextView_part2);

        captionView = rootView.findViewById(R.id.caption_overlay);

        // Sizing runs before the load starts, so the placeholder container and logo already have
        // their final size while the progress bar is shown.
        if(getResources() != null && getResources().getConfiguration() != null) {
            handleOrientationChange(getResources().getConfiguration());
        }
        if(!isAdFragment) {
            ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.VISIBLE);
            imageContainer.setVisibility(View.VISIBLE);
            // imageSrc must be non-null on a non-ad page, because trim() is called on it. Both
            // callbacks return false, which lets Glide go on with its default handling, so on
            // success the drawable is still set on the PhotoView.
            ImageUtils.loadImageWithoutPlaceHolder(imageSrc.trim(), imageView, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // On success the placeholder container and spinner are removed, and the
                    // caption overlay is shown only if there is caption text; the relative date is
                    // filled in only together with a caption.
                    progressBar.setVisibility(View.GONE);
                    imageContainer.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(caption)) {
                        captionView.setVisibility(View.VISIBLE);
                        captionTextView.setText(caption);
                        AppUtils.displayRelativeDate(date, dateTextView_p1, dateTextView_p2);
                    }else{
                        captionView.setVisibility(View.GONE);
                    }
                    return false;
                }
            }, null);
            parentLayout.setVisibility(View.VISIBLE);
            parentAd.setVisibility(View.GONE);
        }else{
            // Ad pages hide the image area and get a freshly built banner; the container is
            // emptied first so that it holds only one banner layout.
            parentLayout.setVisibility(View.GONE);
            parentAd.setVisibility(View.VISIBLE);
            parentAd.removeAllViews();
            parentAd.addView(bannerAd());
        }

        initImageCaptionAnimation();

        if (TextUtils.isEmpty(shareUrl)) {

        } else {

        }
    }

    /**
     * Sets the placeholder size from drawableWidth, drawableHeight and ratio, then makes the logo
     * 70% of the resulting width. In landscape, with drawableWidth 1000 and ratio 0.5, the width
     * is 700, the height 350 and the logo 490. In portrait, a ratio above 1 (taller than wide)
     * uses the drawable size as given. Otherwise the width is the screen width: 1080 with ratio
     * 0.75 gives a height of 810 and a logo width of 756. If ratio was never set it stays 0, so
     * the portrait height is 0.
     */
    public void handleOrientationChange(Configuration config) {
        //if landscape
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            captionView.setBackgroundColor(0x66000000);
                int screenWidth = (int) (drawableWidth*.7);
                int screenHeight = (int)(screenWidth * ratio);
                // The layout params are changed in place without a requestLayout call; from
                // initViews this takes effect because the view has not been laid out yet.
                imageContainer.getLayoutParams().width = screenWidth;
                imageContainer.getLayoutParams().height = screenHeight;
            Log.e("dimensions", "3.image container width landscape " + screenWidth + " height " + screenHeight + " ratio " + ratio);
        } else {
            captionView.setBackgroundColor(0x66000000);
            if(ratio>1) {
                imageContainer.getLayoutParams().width = drawableWidth;
                imageContainer.getLayoutParams().height = drawableHeight;
                Log.e("dimensions", "1.image container width portrait " + imageContainer.getLayoutParams().width + " height " + imageContainer.getLayoutParams().height + " ratio " + ratio);
                Log.e("dimensions", "1.screenWidth " + imageSrc);
            }
            else{
                imageContainer.getLayoutParams().width = AppUtils.getScreenWidth(activity);
                imageContainer.getLayoutParams().height = (int)(imageContainer.getLayoutParams().width * ratio);
                Log.e("dimensions", "2.image container width portrait " + imageContainer.getLayoutParams().width + " height " + imageContainer.getLayoutParams().height + " ratio " + ratio + " screenwidth" + AppUtils.getScreenWidth(activity));
                Log.e("dimensions", "2.imageSrc " + imageSrc);
            }
        }
        logo.getLayoutParams().width = (int)(imageContainer.getLayoutParams().width * .7);
    }

    /**
     * Both fades share one listener, and that listener picks the direction from captionDisplayed,
     * not from which animation ran. 150 ms replaces the durations from the animation resources.
     */
    private void initImageCaptionAnimation() {
        mFadeInAnimation = AnimationUtils.loadAnimation(activity,
                R.anim.abc_fade_in);
        mFadeOutAnimation = AnimationUtils.loadAnimation(activity,
                R.anim.abc_fade_out);
        mFadeInAnimation.setDuration(150L);
        mFadeOutAnimation.setDuration(150L);
        // A new page starts hidden when the adapter reports captions as hidden, so swiping keeps
        // the same caption state across pages.
        if (parentAdapter != null && !parentAdapter.isImageCaptionShown()) {
            captionView.setAlpha(0f);
            captionDisplayed = false;
        }

        imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            // date1 is the time this listener was created. date2 records the first tap time and
            // then stays set.
            Date date1 = new Date();
            Date date2 = null;
            // Blocks further taps while a fade runs; onAnimationEnd turns it back on, and it is
            // reset at once when there is no caption to animate.
            private boolean clickEnabled = true;
            int timeOut = 500;
            private Animation.AnimationListener listener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The host's setEnabled is false for the length of a fade and true again at
                    // the end; onStop also sets it to true, in case the fragment stops before a
                    // fade ends.
                    activity.setEnabled(false);
                    if (!captionDisplayed) {
                        // A hidden overlay has alpha 0, which would make the fade-in invisible, so
                        // alpha goes to 1 as the fade-in starts.
                        captionView.setAlpha(1f);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The state flips only here, after the fade. After a fade-out, alpha is set to
                    // 0 so the overlay stays hidden once the animation's transform is dropped;
                    // after a fade-in it stays at the alpha of 1 set in onAnimationStart.
                    if (captionDisplayed) {

                        captionView.setAlpha(0f);
                        captionDisplayed = false;

                        if(parentAdapter!=null){
                            parentAdapter.hideImageCaption();
                        }
                    } else {

                        captionDisplayed = true;

                        if(parentAdapter!=null){
                            parentAdapter.showImageCaption();
                        }
                    }

                    clickEnabled = true;
                    activity.setEnabled(true);
                }

            };

            {
                mFadeInAnimation.setAnimationListener(listener);
                mFadeOutAnimation.setAnimationListener(listener);
            }

            @Override
            public void onViewTap(View view, float x, float y) {
                if (date2 == null) {
                    date2 = new Date();
                }

                // taps within timeOut of the listener being set are ignored
                if (date2.getTime() > (date1.getTime() + timeOut)) {

                    if (clickEnabled) {
                        clickEnabled = false;

                        // With no caption text there is nothing to fade, so only the flag and the
                        // adapter are updated, and taps are re-enabled at once.
                        if (TextUtils.isEmpty(caption)) {


                            if (!captionDisplayed) {

                                captionDisplayed = true;

                                if(parentAdapter!=null){

                                    parentAdapter.showImageCount();
                                    parentAdapter.showImageCaption();
                                }
                            } else {

                                captionDisplayed = false;

                                if(parentAdapter!=null){
                                    parentAdapter.hideImageCaption();

                                }
                            }
                            clickEnabled = true;
                        } else {

                            // With a caption, the fade is started and the flag, the adapter and
                            // clickEnabled are updated later in onAnimationEnd.
                            if (!captionDisplayed) {
                                captionView.startAnimation(mFadeInAnimation);

                                if(parentAdapter!=null){
                                    parentAdapter.showImageCount();
                                }
                            } else {
                                captionView.startAnimation(mFadeOutAnimation);

                            }
                        }
                    }
                } else {
                    date2 = null;
                }
            }
        });
    }

    public void setImageSrc(String src) {
        imageSrc = src;
    }

    public void setCaption(String src) {
        caption = src;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setShareUrl(String src) {
        shareUrl = src;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public String getCaption() {
        return caption;
    }

    public Date getDate() {
        return date;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String src) {
        headline = src;
    }

    public void setParentAdapter(FullscreenImageViewFragment.ImageViewPagerAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    /**
     * Shows the caption with no animation, by setting the flag and the alpha directly.
     */
    public void showImageCaption() {
        captionDisplayed = true;
        if (captionView.getAlpha()<1) {
            captionView.setAlpha(1f);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        activity.setEnabled(true);
    }

    @Override
    public void onPause() {
        // Pause and resume pass the fragment lifecycle on to the ad view, if one was created.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the field after destroy means a later bannerAd call builds a new ad view and
        // does not reuse the destroyed one.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleOrientationChange(newConfig);
    }

    /**
     * Hides the caption with no animation; the alpha check skips a redundant set when it is
     * already 0.
     */
    public void hideImageCaption() {
        captionDisplayed = false;
        if (captionView.getAlpha()>0) {
            captionView.setAlpha(0f);
        }
    }

    public void resetImageScale() {
        // Scale 1 is PhotoView's unzoomed state; getImageViewScale returns the current zoom, so 1
        // means not zoomed.
        imageView.setScale(1f);
    }

    public float getImageViewScale() {
        return imageView.getScale();
    }

    public boolean isAdFragment() {
        return isAdFragment;
    }

    public void setAdFragment(boolean adFragment) {
        isAdFragment = adFragment;
    }

    /**
     * Builds a layout with a loading view and, when available, a medium-rectangle ad on top of it,
     * both centred with 300x250 dp params converted to pixels. Descendant focus and clicks on the
     * wrapper are turned off.
     */
    public RelativeLayout bannerAd(){
        float bannerWidth = AppUtils.convertDpToPixel((float) 300);
        float bannerHeight = AppUtils.convertDpToPixel((float) 250);

        RelativeLayout parentBannerLayout = new RelativeLayout(activity);
        parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parentBannerLayout.setFocusableInTouchMode(false);
        parentBannerLayout.setFocusable(false);
        parentBannerLayout.setClickable(false);

        final ImageView imageView = new ImageView(activity);
        imageView.setOnClickListener(flipBoardClickListener);

        parentBannerLayout.setId(id);
        parentBannerLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams((int) bannerWidth, (int) bannerHeight);
        bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imageView.setLayoutParams(bannerParams);

        AdManagerAdRequest adRequest;
        // An ad view is created and loaded only once per fragment, and only when the host has ad
        // settings; without them the layout holds just the loading view. Targeting uses the key
        // and image value from those settings.
        if(adView == null && activity.getRestInfo() != null && activity.getRestInfo().getDfpAdSettings() != null){
            adRequest = new AdManagerAdRequest.Builder().
                    addCustomTargeting(
                            activity.getRestInfo().getDfpAdSettings().
                                    getKey(),activity.getRestInfo().getDfpAdSettings().getImageKeyvalue()).build();
            adView = new AdManagerAdView(activity);
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adView.setLayoutParams(bannerParams);
            adView.setAdUnitId(activity.getRestInfo().getDfpAdSettings().getImageUnitId());
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The wrapper is made visible when the ad loads; the ad view itself was added
                    // straight away.
                    parentBannerLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }

        // The loading view is added first, so the ad view added after it draws on top and covers
        // it once filled.
        parentBannerLayout.addView(AppUtils.adLoadingLayout(activity, bannerParams));
        // A reused ad view may still sit in an earlier banner layout, and a view can have only one
        // parent, so it is detached before being added again.
        if(adView != null && adView.getParent() != null){
            ViewGroup adParent = (ViewGroup) adView.getParent();
            adParent.removeView(adView);
        }
        if(adView != null){
            parentBannerLayout.addView(adView);
        }

        return parentBannerLayout;
    }
    /**
     * Opens a fixed web address with ACTION_VIEW, so any app that handles that address can open
     * it.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@examplenews/example-news-magazine"));
            activity.startActivity(intent);
        }
    };
}
