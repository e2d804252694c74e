/*
 * Shows a list of news teasers as full-screen timed stories. A ViewPager2 with swiping turned off
 * holds one image or video page per item, and a StoriesProgressView decides which page is shown.
 * The progress view's onNext and onPrev callbacks move currentIndex, and loadPage then brings the
 * pager, headline, summary, date, media badge, mute button and segment duration in line with that
 * index. Touch regions pause and resume both the bar and the current page, taps or upward flings
 * open the full story screen for the item's type, and a sliding container dismisses the screen.
 * Pages are reached through the adapter's position-keyed registry via the TopNewsFragment
 * interface, and the mute choice is kept in shared preferences and pushed to every registered
 * page.
 */
package com.bradeza.android.topnews.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BaseFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.layout.SlidingLayout;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Acts as its own GestureDetector listener for the bottom text area, and as the StoriesListener
 * that receives next, previous and complete events from the progress bar.
 */
public class TopNewsPagerFragment extends Fragment implements BaseFragment, StoriesProgressView.StoriesListener, GestureDetector.OnGestureListener {

    /**
     * Used by onResume to check whether this screen is the activity's current fragment before it
     * resumes playback.
     */
    public static final String TAG = TopNewsPagerFragment.class.getCanonicalName();
    /**
     * Key in the "SNA_SHARED_PREF" file for the mute flag. It is read on fresh view creation and
     * rewritten on each toggle.
     */
    private static final String MUTED_PREFERENCES_KEY = "topNewsVideoMuted";
    /**
     * Upper bound in milliseconds for a video segment; shorter videos use their own run time
     * instead.
     */
    private static final long VIDEO_STORY_DURATION = 30000L;
    /**
     * Fixed segment length in milliseconds for every non-video item.
     */
    private static final long IMAGE_STORY_DURATION = 6000L;
    /**
     * Bundle key from which onViewCreated reads the position when state is restored.
     */
    private final String CURRENT_INDEX_KEY = "currentIndex";
    private StoriesProgressView storiesProgressView;
    private ViewPager2 viewPager;
    /**
     * Items in display order. An index into this list is both the pager position and the progress
     * segment.
     */
    private List<ContentFullTeaser> news;
    /**
     * Position the screen opened at. Only the video page at this position gets a ready callback
     * that starts the progress bar.
     */
    private int initialIndex = 0;
    /**
     * Position of the visible story, moved by onNext and onPrev. It can reach news.size() after
     * the last story ends, so lookups first check getItemCount() > currentIndex.
     */
    private int currentIndex = 0;
    private TextView imageGalleryCountTxt;
    private ImageButton muteBtn;
    private ImageView mediaIcon, mediaIconInfo;
    private View bottomLayout, clickAbleItemView;
    private LinearLayout mediaContainer;
    /**
     * Current mute state. When true the button shows ic_unmute, and new video pages are created
     * muted.
     */
    private boolean muted;
    /**
     * Set once the initial video has started the bar, so a later ready event from that page does
     * not start it again.
     */
    private boolean firstVideoPlayed = false;
    /**
     * Makes onComplete press back only once.
     */
    private boolean completed;
    /**
     * True while the bar is running for this screen. onResume restarts playback only when it is
     * set, and showStoryPage clears it.
     */
    private boolean playing;
    private TextView headlineText;
    private TextView summaryText;
    private TextView dateTimeTxt;
    private TextView moreText;

    public TopNewsPagerFragment() {
        super(R.layout.fragment_top_news);
    }

    /**
     * Sets both indexes, so the first loadPage shows initialIndex and the bar starts from the same
     * segment.
     */
    public TopNewsPagerFragment(List<ContentFullTeaser> news, int initialIndex) {
        this();
        this.news = news;
        this.initialIndex = initialIndex;
        this.currentIndex = initialIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar while stories are up. It is cleared on close, on dismiss and in
        // onHidden, and added again in onVisible.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The restored path only reads the saved position and clears the activity's back stack;
        // views and listeners are wired only on the fresh path below.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(CURRENT_INDEX_KEY);
            initialIndex = currentIndex;
            // clear the back stack of fragments
            ((BaseActivity) getActivity()).clearBackStack(getActivity().getSupportFragmentManager());
        } else {
            // Mute is read before initViews because the icon and the video pages created by the
            // adapter both take it.
            SharedPreferences preferences = getActivity().getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
            muted = preferences.getBoolean(MUTED_PREFERENCES_KEY, false);
            initViews();
            logPageView();

            try {
                // Paints the window background in the status bar colour; onDestroyView sets it
                // back. Any failure here is ignored.
                int statusBarColor = getResources().getColor(R.color.status_bar_color);
                ColorDrawable colorDrawable = new ColorDrawable(statusBarColor);
                if (getActivity() != null && getActivity().getWindow() != null) {
                    getActivity().getWindow().setBackgroundDrawable(colorDrawable);
                }
            } catch (Exception e) {
            }


            try {
                // Asks the application object to leave picture-in-picture for its video player. A
                // host that is not a HomePageActivity throws ClassCastException, which the catch
                // swallows.
                if (getActivity() != null && (((HomePageActivity) getActivity()).getSnaApplication() != null)) {
                    ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Wires all views, the adapter and the listeners. Requires a non-null news list and an
     * initialIndex inside it, since news.get(initialIndex) is read without a guard.
     */
    private void initViews() {
        final ViewGroup rootView = (ViewGroup) getView();
        headlineText = rootView.findViewById(R.id.headline_txt);
        summaryText = rootView.findViewById(R.id.summary_txt);
        dateTimeTxt = rootView.findViewById(R.id.date_time_txt);
        moreText = rootView.findViewById(R.id.more_text);
        muteBtn = rootView.findViewById(R.id.sound_btn);
        mediaIcon = rootView.findViewById(R.id.media_icon);
        mediaIconInfo = rootView.findViewById(R.id.media_icon_infographic);
        mediaContainer = rootView.findViewById(R.id.media_type_icon_container);
        imageGalleryCountTxt = rootView.findViewById(R.id.media_type_icon_label);
        storiesProgressView = rootView.findViewById(R.id.stories);
        // One progress segment per item, so segment numbers match pager positions.
        storiesProgressView.setStoriesCount(news.size());
        storiesProgressView.setStoriesListener(this);
        viewPager = rootView.findViewById(R.id.media_pager);
        TopNewsMediaPagerAdapter adapter = new TopNewsMediaPagerAdapter();
        viewPager.setAdapter(adapter);
        // With swiping off, pages change only through setCurrentItem in loadPage, which keeps the
        // pager and the progress bar in step.
        viewPager.setUserInputEnabled(false);
        // Keeps up to five pages on each side alive, so neighbours are created and registered
        // ahead of time and can receive play and mute calls.
        viewPager.setOffscreenPageLimit(5);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                // Fires for every page change, including the programmatic ones made in loadPage,
                // so each shown item is logged.
                if (news != null) {
                    logItemView(news.get(position));
                }
            }
        });
        loadPage();

        // The bar starts here only for non-video items. For a video, the adapter's ready callback
        // starts it once the page can play.
        if (!news.get(initialIndex).getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.VIDEO))) {
            boolean isVideo = false;
            // An article whose media asset is a video with URLs counts as video. This is the same
            // test that loadPage and the adapter use.
            if (news.get(initialIndex).getMediaAsset() != null && news.get(initialIndex).getMediaAsset().getType() != null && news.get(initialIndex).getMediaAsset().getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.name()) && news.get(initialIndex).getMediaAsset().getVideoUrls() != null) {
                isVideo = true;
            }
            if (!isVideo) {
                startProgress();
            }
        }
        View reverse = rootView.findViewById(R.id.reverse);
        View skip = rootView.findViewById(R.id.skip);
        // The view with id reverse calls skip() and the view with id skip calls reverse(). Both
        // share touchToHoldListener, which pauses playback while the view is pressed.
        reverse.setOnClickListener(new OneClickListener(250) {
            @Override
            public void onOneClick(View v) {
                storiesProgressView.skip();
            }
        });
        reverse.setOnTouchListener(touchToHoldListener);
        skip.setOnClickListener(new OneClickListener(250) {
            @Override
            public void onOneClick(View view) {
                storiesProgressView.reverse();
            }
        });
        skip.setOnTouchListener(touchToHoldListener);

        ImageButton shareBtn = rootView.findViewById(R.id.share_btn);
        // Pauses the bar, then shares the current item. The social headline is preferred over the
        // headline, and the summary falls back to the description. Null fields become empty
        // strings, and any exception is swallowed.
        shareBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                try {
                    storiesProgressView.pause();
                    ContentFullTeaser item = news.get(currentIndex);
                    String socialHeadline = "", headline = "", contentId = "", contentType = "", summary = "";
                    if (item != null && item.getSocialHeadline() != null) {
                        socialHeadline = item.getSocialHeadline();
                    }
                    if (item != null && item.getHeadline() != null) {
                        headline = item.getHeadline();
                    }

                    if (item != null && item.getId() != null) {
                        contentId = item.getNonUrnId();
                    }

                    if (item != null && item.getType() != null) {
                        contentType = item.getType().toLowerCase();
                    }

                    if (item != null && item.getSummary() != null) {
                        summary = item.getSummary();
                    } else if (item != null && item.getDescription() != null) {
                        summary = item.getDescription();
                    }

                    BaseActivity.share(!socialHeadline.isEmpty() ? socialHeadline : headline, item.getShareUrl(), summary, contentId, contentType, headline, getActivity(), ((HomePageActivity) getActivity()).getFirebaseAnalytics());
                } catch (Exception e) {

                }
            }
        });
        ImageButton closeBtn = rootView.findViewById(R.id.close_btn);
        // Hides the root at once, pauses the bar, restores the status bar and leaves through the
        // back press.
        closeBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                rootView.setVisibility(View.GONE);
                storiesProgressView.pause();
                if (getActivity() != null) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getActivity().onBackPressed();
                }
            }
        });

        // The icon reflects the stored state: ic_unmute when muted, ic_mute otherwise.
        if (muted) {
            muteBtn.setImageDrawable(getContext().getDrawable(R.drawable.ic_unmute));
        } else {
            muteBtn.setImageDrawable(getContext().getDrawable(R.drawable.ic_mute));
        }

        // After one second, asks HomePageActivity to scroll its bottom menu. The null check skips
        // this if the fragment has detached by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ((HomePageActivity) getActivity()).scrollBottomMenu(1, true);
                }
            }
        }, 1000);

        // Flips the mute state and writes it synchronously with commit. It then updates the icon
        // and passes the new state to every registered page, offscreen ones included.
        muteBtn.setOnClickListener(view -> {
            muted = !muted;
            SharedPreferences preferences = getActivity().getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(MUTED_PREFERENCES_KEY, muted);
            editor.commit();
            if (muted) {
                muteBtn.setImageDrawable(getContext().getDrawable(R.drawable.ic_unmute));
            } else {
                muteBtn.setImageDrawable(getContext().getDrawable(R.drawable.ic_mute));
            }
            SparseArray<TopNewsFragment> registeredFragments = ((TopNewsMediaPagerAdapter) viewPager.getAdapter()).getRegisteredFragments();
            for (int i = 0; i < registeredFragments.size(); i++) {
                TopNewsFragment fragment = registeredFragments.get(registeredFragments.keyAt(i));
                if (fragment != null) {
                    fragment.setMute(muted);
                }
            }
        });

        // The bottom text area uses this fragment's own callbacks: a tap on the left or right half
        // moves the bar, and an upward fling opens the story.
        GestureDetector bottomLayoutGestureDetector = new GestureDetector(getActivity(), this);
        bottomLayout = rootView.findViewById(R.id.bottom_layout);
        clickAbleItemView = rootView.findViewById(R.id.item_click_view);
        bottomLayout.setOnTouchListener((view, motionEvent) -> (bottomLayoutGestureDetector.onTouchEvent(motionEvent)));

        // On the item area, a single tap opens the full story and flings go through the fragment's
        // onFling, so an upward fling opens it as well.
        GestureDetector clickAbleItemGestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return TopNewsPagerFragment.this.onFling(e1, e2, velocityX, velocityY);
                }

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    if (news != null && news.size() > 0 && news.get(currentIndex) != null) {
                        showStoryPage();
                    }
                    return false;
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    return super.onDown(e);
                }
            }

        );
        // Always consumes the event so this view keeps getting the whole stream from down to up,
        // which the detector needs to spot taps and flings.
        clickAbleItemView.setOnTouchListener((view, motionEvent) -> {
            clickAbleItemGestureDetector.onTouchEvent(motionEvent);
            return true;
        });

        // The root view must be a SlidingLayout, otherwise this cast throws. page_container is the
        // child it drags.
        SlidingLayout slidingLayout = (SlidingLayout) rootView;
        slidingLayout.setChildId(R.id.page_container);

        ViewGroup slidedView = rootView.findViewById(R.id.page_container);
        ViewDragHelper.create(slidedView, 1f, new ViewDragHelper.Callback() {
@Override
public boolean tryCaptureView(View child, int pointerId) {
        return true;
        }
        });
        // Dragging pauses the bar and the current page, and releasing resumes both. A dismiss drag
        // clears fullscreen, goes back and turns off the exit transition with
        // overridePendingTransition(0, 0).
        slidingLayout.setLayoutChangeListener(new SlidingLayout.LayoutChangeListener() {
@Override
public void onStartDragging() {
        storiesProgressView.pause();
        // The count check covers the case where currentIndex has run past the last item.
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getItemCount() > currentIndex) {
        TopNewsFragment fragment = ((TopNewsMediaPagerAdapter) viewPager.getAdapter()).getRegisteredFragment(
        currentIndex);
        if (fragment != null) {
        fragment.pause();
        }
        }
        }

@Override
public void onStopDragging() {
        long time = System.currentTimeMillis();

         storiesProgressView.resume();
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getItemCount() > currentIndex) {
        TopNewsFragment fragment = ((TopNewsMediaPagerAdapter) viewPager.getAdapter()).getRegisteredFragment(
        currentIndex);
        if (fragment != null) {
        fragment.resume();
        }
        }
        }

@Override
public void onDismiss() {
        if (getActivity() == null)
        return;

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().onBackPressed();
        getActivity().overridePendingTransition(0, 0);
        }
        });

        }


/**
 * Pauses the bar and the current page while a side view is pressed, and resumes both on release.
 */
private View.OnTouchListener touchToHoldListener = new View.OnTouchListener() {
    private long limit = 500L;
    private long pressTime;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                storiesProgressView.pause();
                if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getItemCount() > currentIndex) {
                    TopNewsFragment fragment = ((TopNewsMediaPagerAdapter) viewPager.getAdapter()).getRegisteredFragment(currentIndex);
                    if (fragment != null) {
                        fragment.pause();
                    }
                }
                return false; // allow for other handling
            case MotionEvent.ACTION_UP:
                long now = System.currentTimeMillis();
                storiesProgressView.resume();
                if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getItemCount() > currentIndex) {
                    TopNewsFragment fragment = ((TopNewsMediaPagerAdapter) viewPager.getAdapter()).getRegisteredFragment(currentIndex);
                    if (fragment != null) {
                        fragment.resume();
                    }
                }
                // Returning true consumes the up event, so the view's click listener does not fire
                // after a long hold. Pressed at 1000 ms and released at 1700 ms gives 700 > 500,
                // so no skip. Released at 1300 ms gives 300, so the click goes through.
                return limit < now - pressTime;
        }
        return false;
    }

};

/**
 * Starts the bar from currentIndex and marks playback as running. It does nothing before initViews
 * has found the progress view.
 */
public void startProgress() {
    if (storiesProgressView != null) {
        storiesProgressView.startStories(currentIndex);
        playing = true;
    }
}

/**
 * Completes the current page, then advances. With 5 items at index 4, currentIndex becomes 5, 5 <
 * 5 fails and no page is loaded, so the index is left one past the end.
 */
@Override
public void onNext() {
    TopNewsFragment fragment = ((TopNewsMediaPagerAdapter) viewPager.getAdapter()).getRegisteredFragment(currentIndex);
    if (fragment != null) {
        fragment.complete();
    }
    if (++currentIndex < viewPager.getAdapter().getItemCount()) {
        loadPage();
    }
}

/**
 * Steps back one story, completing the page being left. At index 0 there is nowhere to go, so the
 * first page is restarted instead; for example, index 2 goes to 1, and index 0 stays 0.
 */
@Override
public void onPrev() {
    TopNewsFragment fragment = ((TopNewsMediaPagerAdapter) viewPager.getAdapter()).getRegisteredFragment(currentIndex);
    if ((currentIndex - 1) >= 0) {
        if (fragment != null) {
            fragment.complete();
        }
        currentIndex--;
        loadPage();

    } else if (currentIndex == 0) {
        if (fragment != null) {
            fragment.restart();
        }
    }
}

/**
 * Opens the full screen that matches the current item's type. Articles also post a recommendation
 * request. Videos open only with a connection, otherwise a toast is shown. Image galleries split
 * on the two infographic flags, and other types open nothing. playing is cleared in every case.
 */
private void showStoryPage() {
    if (news.get(currentIndex).getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.ARTICLE))) {
        AppUtils.postArticleRecommendedRequest((HomePageActivity) getActivity(), news.get(currentIndex).getContentId(), null, null);
        ((HomePageActivity) getActivity()).addPage(new FullPageFragment(ArticlePageFragment.create(news.get(currentIndex).convertToContentTeaser(), 0)), "ArticleFragment");
    } else if (news.get(currentIndex).getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.VIDEO))) {
        if (ConnectivityUtil.isConnectionAvailable((HomePageActivity) getActivity())) {
            ((HomePageActivity) getActivity()).addPage(new FullPageFragment(VideoPlayFragment.newInstance("RELATED_VIDEOS", new ArrayList<>(Arrays.asList(news.get(currentIndex))))),
                    VideoPlayFragment.TAG);
        } else {
            ((HomePageActivity) getActivity()).showNoConnectivityToast();
        }

    } else if (news.get(currentIndex).getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.IMAGE_GALLERY))
            && !news.get(currentIndex).isInfographic() && !news.get(currentIndex).isInfographicContent()) {
        ((HomePageActivity) getActivity()).addPage(new FullPageFragment(ImageGalleryPageFragmentV2.create(news.get(currentIndex).convertToContentTeaser())), "ImageGalleryFragment");
    } else if (news.get(currentIndex).getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.IMAGE_GALLERY))
            && (news.get(currentIndex).isInfographic() || news.get(currentIndex).isInfographicContent())) {
        ((HomePageActivity) getActivity()).addPage(new FullPageFragment(InfographicFragment.create(news.get(currentIndex))), "InfographicFragment");
    }
    playing = false;
}

/**
 * Shows the story at currentIndex. Out-of-range indexes are ignored, and any exception is
 * swallowed, so the header may be only partly updated.
 */
private void loadPage() {
    try {
        if (currentIndex >= 0 && currentIndex < viewPager.getAdapter().getItemCount()) {
            viewPager.setCurrentItem(currentIndex, false);
            headlineText.setText(news.get(currentIndex).getHeadline());
            if (summaryText != null) {
                // Resets to unlimited before setting the text, so the posted check counts the full
                // line count rather than a clamp left over from the last story. A nine-line
                // summary is cut to 6 after layout; a four-line one is left alone.
                summaryText.setMaxLines(Integer.MAX_VALUE);
                summaryText.setText(news.get(currentIndex).getSummary());

                // Update summary L&F in case of overflow text.
                // Post runnable to wait for views to be ready.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (summaryText.getLineCount() > 6) { // Hidden text. Reduce content height.
                            summaryText.setMaxLines(6);
                        }
                    }
                });
            }

            // Shows the item's date relative to now in the date label.
            AppUtils.displayRelativeDate(news.get(currentIndex).getDate(), dateTimeTxt);

            // The page may not be created yet. In that case play is not called here, and an
            // initial video page starts itself through its ready callback.
            TopNewsFragment fragment = ((TopNewsMediaPagerAdapter) viewPager.getAdapter()).getRegisteredFragment(currentIndex);
            if (fragment != null) {
                fragment.play();
            }

            if (news.get(currentIndex).getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.VIDEO))) {
                // Segment length is the run time capped at the limit. A 45 s video gives
                // min(30000, 45000) = 30000 ms; a 12 s video gives 12000 ms.
                long duration = AppUtils.getMilliseconds(news.get(currentIndex).getRunTime());
                storiesProgressView.setStoryDuration(Math.min(VIDEO_STORY_DURATION, duration));
                moreText.setText(getActivity().getResources().getString(R.string.top_news_watch_more_text));
                muteBtn.setVisibility(View.VISIBLE);
                mediaContainer.setVisibility(View.GONE);
            } else if (news.get(currentIndex).getMediaAsset() != null && news.get(currentIndex).getMediaAsset().getType() != null && news.get(currentIndex).getMediaAsset().getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.name()) && news.get(currentIndex).getMediaAsset().getVideoUrls() != null) {
                long duration = AppUtils.getMilliseconds(news.get(currentIndex).getMediaAsset().getRunTime());
                storiesProgressView.setStoryDuration(Math.min(VIDEO_STORY_DURATION, duration));
                moreText.setText(getActivity().getResources().getString(R.string.top_news_read_more_text));
                muteBtn.setVisibility(View.VISIBLE);
                mediaContainer.setVisibility(View.GONE);
            } else {
                muteBtn.setVisibility(View.GONE);
                // Compares with the literal "article" rather than the enum constant used in the
                // other checks.
                if (news.get(currentIndex).getType().equalsIgnoreCase("article")) {
                    moreText.setText(getActivity().getResources().getString(R.string.top_news_read_more_text));
                } else {
                    moreText.setText(getActivity().getResources().getString(R.string.top_news_watch_more_text));
                }
                // The gallery badge shows the image count with the gallery icon for plain
                // galleries and with the infographic icon when either infographic flag is set. For
                // any other type the badge is hidden.
                if (news.get(currentIndex).getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName()) && !news.get(currentIndex).isInfographicContent()) {
                    mediaContainer.setVisibility(View.VISIBLE);
                    imageGalleryCountTxt.setText(String.valueOf(news.get(currentIndex).getImageCount()));
                    mediaIcon.setVisibility(View.VISIBLE);
                    mediaIconInfo.setVisibility(View.GONE);
                } else if (news.get(currentIndex).getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName()) && (news.get(currentIndex).isInfographicContent() || news.get(currentIndex).isInfographic())) {
                    mediaContainer.setVisibility(View.VISIBLE);
                    mediaIcon.setVisibility(View.GONE);
                    mediaIconInfo.setVisibility(View.VISIBLE);
                    imageGalleryCountTxt.setText(String.valueOf(news.get(currentIndex).getImageCount()));
                } else {
                    mediaContainer.setVisibility(View.GONE);
                }
                // Every item that is not a video gets the fixed image duration.
                storiesProgressView.setStoryDuration(IMAGE_STORY_DURATION);
            }
        }
    } catch (Exception e) {

    }
}

/**
 * Puts back the window background that onViewCreated replaced with the status bar colour.
 */
@Override
public void onDestroyView() {
    super.onDestroyView();
    try {
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setBackgroundDrawableResource(
                    R.drawable.window_bg);
        }
    } catch (Exception e) {

    }


}

@Override
public void onDestroy() {
    super.onDestroy();
}

@Override
public boolean onDown(MotionEvent motionEvent) {
    return false;
}

@Override
public void onShowPress(MotionEvent motionEvent) {

}

/**
 * A tap at or left of the middle calls skip(), otherwise reverse(). On a 1080 px screen, a tap at
 * x = 540 gives 540 <= 540 and calls skip().
 */
@Override
public boolean onSingleTapUp(MotionEvent motionEvent) {
    int screenWidth = AppUtils.getScreenWidth(getContext());
    float xPos = motionEvent.getX();

    if (xPos <= screenWidth / 2) {
        storiesProgressView.skip();
    } else {
        storiesProgressView.reverse();
    }
    return true;
}

@Override
public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
    return false;
}

@Override
public void onLongPress(MotionEvent motionEvent) {

}

/**
 * Counts as an upward fling when the end point is no lower than the start and the vertical
 * velocity is negative. Only that case opens the story and consumes the gesture.
 */
@Override
public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
    if (motionEvent1.getY() <= motionEvent.getY() && (v1 < 0)) {
        showStoryPage();
        return true;
    }
    return false;
}

/**
 * Runs when the bar reports the end of the last segment. The flag makes sure back is pressed only
 * once.
 */
@Override
public void onComplete() {
    if (!completed) {
        completed = true;
        getActivity().onBackPressed();
    }
}

/**
 * Resumes only if this screen is the activity's current fragment and was playing before, so
 * returning from a story opened by showStoryPage does not restart it.
 */
@Override
public void onResume() {
    super.onResume();

    if (((BaseActivity) getActivity()).checkCurrentFragmentByTag(TopNewsPagerFragment.TAG)) {
        if (playing) {
            onVisible();
        }
    }
}

/**
 * Any pause of the host pauses the bar and the page and clears fullscreen through onHidden.
 */
@Override
public void onPause() {
    super.onPause();
    onHidden();
}

@Override
public void onStop() {
    super.onStop();
}

/**
 * Marks playback as running, resumes the bar and the current page, and turns fullscreen back on.
 * getActivity is used unchecked here, so the fragment must be attached.
 */
@Override
public void onVisible() {
    BaseFragment.super.onVisible();
    playing = true;
    if (storiesProgressView != null) {
        storiesProgressView.resume();
    }
    if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getItemCount() > currentIndex) {
        TopNewsFragment fragment = ((TopNewsMediaPagerAdapter) viewPager.getAdapter()).getRegisteredFragment(currentIndex);
        if (fragment != null) {
            fragment.resume();
        }
    }

    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
}

/**
 * Counterpart of onVisible. It pauses both and restores the status bar, with a null check because
 * this can run while the fragment is detaching.
 */
@Override
public void onHidden() {
    BaseFragment.super.onHidden();

    if (storiesProgressView != null) {
        storiesProgressView.pause();
    }
    if (viewPager != null && viewPager.getAdapter() != null) {
        TopNewsFragment fragment = ((TopNewsMediaPagerAdapter) viewPager.getAdapter()).getRegisteredFragment(currentIndex);
        if (fragment != null) {
            fragment.pause();
        }
    }
    if (getActivity() != null) {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

/**
 * Logs one top_news event per fresh view creation.
 */
private void logPageView() {
    if (getActivity() != null) {
        ((BaseActivity) getActivity()).getFirebaseAnalytics().logEvent("top_news", null);
    }
}

/**
 * Logs the shown item's id and headline under top_news_item.
 */
private void logItemView(ContentFullTeaser news) {
    Bundle bundle = new Bundle();
    bundle.putString("content_id", news.getNonUrnId());
    bundle.putString("content_headline", news.getHeadline());
    if (getActivity() != null) {
        ((BaseActivity) getActivity()).getFirebaseAnalytics().logEvent("top_news_item", bundle);
    }
}

/**
 * Playback control shared by all page types. The default no-op bodies let a page override only the
 * calls it acts on.
 */
interface TopNewsFragment {
    default void play() {
    }

    default void complete() {
    }

    default void restart() {
    }

    default void pause() {
    }

    default void resume() {
    }

    default void setMute(boolean mute) {
    }
}

/**
 * A single-method interface, so a lambda can implement it.
 */
interface VideoReadyCallback {
    void ready();
}

/**
 * Creates the page for each position and records it so the fragment can reach pages by index.
 */
private class TopNewsMediaPagerAdapter extends FragmentStateAdapter {

    /**
     * Maps pager position to page. It is filled in createFragment and read by
     * getRegisteredFragment and the mute toggle.
     */
    private SparseArray<TopNewsFragment> registeredFragments = new SparseArray<>();

    public TopNewsMediaPagerAdapter() {
        super(TopNewsPagerFragment.this);
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {
        TopNewsFragment fragment;
        // VIDEO items play the fallback URL of the first entry in getVideoUrl(), so that array
        // must be non-empty and the media asset non-null.
        if (news.get(i).getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.VIDEO))) {
            // Only the opening video gets the ready callback. It starts the bar and playback only
            // if the video is still the current story and has not already started, so a ready
            // event after the user has moved on does nothing.
            if (initialIndex == i) {
                final TopNewsVideoFragment videoFragment = new TopNewsVideoFragment(news.get(i).getVideoUrl()[0].getFallbackUrl(), news.get(i).getMediaAsset().getImageUrl(), muted, null);
                fragment = videoFragment;
                videoFragment.setVideoReadyCallback(() -> {
                    if (initialIndex == i && !firstVideoPlayed && i == currentIndex) {
                        startProgress();
                        videoFragment.play();
                        firstVideoPlayed = true;
                    }
                });
            } else {
                fragment = new TopNewsVideoFragment(news.get(i).getVideoUrl()[0].getFallbackUrl(), news.get(i).getMediaAsset().getImageUrl(), muted, null);
            }
        } else if (news.get(i).getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.ARTICLE))) {
            // An article with a video media asset plays the fallback URL of its first video, using
            // the same opening-page rule.
            if (news.get(i).getMediaAsset() != null && news.get(i).getMediaAsset().getType() != null && news.get(i).getMediaAsset().getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.name()) && news.get(i).getMediaAsset().getVideoUrls() != null) {
                if (initialIndex == i) {
                    final TopNewsVideoFragment videoFragment = new TopNewsVideoFragment(news.get(i).getMediaAsset().getVideoUrls().get(0).getFallbackUrl(), news.get(i).getMediaAsset().getImageUrl(), muted, null);
                    fragment = videoFragment;
                    videoFragment.setVideoReadyCallback(() -> {
                        if ((initialIndex == i) && !firstVideoPlayed && i == currentIndex) {
                            startProgress();
                            videoFragment.play();
                            firstVideoPlayed = true;
                        }
                    });
                } else {
                    fragment = new TopNewsVideoFragment(news.get(i).getMediaAsset().getVideoUrls().get(0).getFallbackUrl(), news.get(i).getMediaAsset().getImageUrl(), muted, null);
                }
            } else {
                // Other articles, and every other type, get an image page. The URL is empty when
                // there is no media asset.
                fragment = new TopNewsImageFragment(news.get(i).getMediaAsset() != null ? news.get(i).getMediaAsset().getImageUrl() : "");
            }
        } else {
            fragment = new TopNewsImageFragment(news.get(i).getMediaAsset() != null ? news.get(i).getMediaAsset().getImageUrl() : "");
        }
        // Registers before returning, so loadPage, the touch handlers and the mute toggle can
        // reach the new page by position.
        registeredFragments.put(i, fragment);
        return (Fragment) fragment;
    }

    public TopNewsFragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    public SparseArray<TopNewsFragment> getRegisteredFragments() {
        return registeredFragments;
    }

    /**
     * Equal to the list size, and so to the number of progress segments set in initViews.
     */
    @Override
    public int getItemCount() {
        return news.size();
    }
}
}
