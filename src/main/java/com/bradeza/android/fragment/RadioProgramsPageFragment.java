/*
 * Shows the radio home page: it draws a live-stream play indicator, starts the live stream when no
 * playback service exists, and fills up to three fixed content slots from a fetched
 * RadioProgramsContainer. loadData requests the data through RadioProgramsDataManager, and the
 * listeners from createSuccessListener and createErrorListener then hide the loading skeleton and
 * re-enable the host activity's views. The success path maps each of the first three section
 * components onto one slot, picking a horizontal program-list adapter or a vertical audio-clips
 * adapter by component type. The host HomePageActivity is stored in onAttach and is used
 * throughout, so these methods depend on the fragment being attached. updateRadioStatus and
 * notifyAudioClipsAdapters are public hooks that redraw the indicator and clip rows when playback
 * state changes.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.LatestAudioClipsAdapter;
import com.bradeza.android.adapter.RadioProgramsListAdapter;
import com.bradeza.android.dto.RadioProgramsContainer;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.RadioProgramsDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

/**
 * The host must be a HomePageActivity, because both onAttach overloads cast to it. The sharing
 * methods return fixed values, and the saving methods report that nothing can be saved.
 */
public class RadioProgramsPageFragment extends BasePageFragment implements BaseSharingFragment, BaseSavableFragment {

    /**
     * Slots are numbered 1 to 3 in view order. Each slot has a heading bar (headingN), a title
     * label (the matching componentHeading), a recycler view, a separator and an alternative
     * headerN used for clip sections.
     */
    View parent;
    ShimmerFrameLayout shimmerContainer;
    NestedScrollView scrollView;
    RelativeLayout containerLayout;
    View skeletonView;
    View radioAnimationLayout;
    private ImageView animationImage;
    ProgressBar liveRadioLoader;
    View heading1;
    View heading2;
    View heading3;
    View separator1;
    View separator2;
    View separator3;
    /**
     * Per slot, at most one of the clips adapter and the program adapter is non-null. Creating
     * either one sets the other slot field to null.
     */
    LatestAudioClipsAdapter firstLatestAudioClipsAdapter;
    LatestAudioClipsAdapter secondLatestAudioClipsAdapter;
    LatestAudioClipsAdapter thirdLatestAudioClipsAdapter;
    RadioProgramsListAdapter firstComponentAdapter;
    RadioProgramsListAdapter secondComponentAdapter;
    RadioProgramsListAdapter thirdComponentAdapter;
    /**
     * Included header layouts. Each has its own widget_header_icon and widget_title_label
     * children, so those are looked up inside each header rather than in the page root.
     */
    private View header1;
    private View header2;
    private View header3;
    View widgetHeaderIcon1;
    View widgetHeaderIcon2;
    View widgetHeaderIcon3;
    TextView title1;
    TextView title2;
    TextView title3;
    int bottomPadding;
    /**
     * Created in onCreateView. The error listener posts its delayed no-connectivity dialog on it.
     */
    Handler handler;
    private SwipeRefreshLayout swipeRefreshLayout;
    private HomePageActivity activity;
    /**
     * Last container delivered to the success listener, or null before the first success. loadData
     * checks its age for cache expiry, and the error listener checks it to decide whether anything
     * has been loaded.
     */
    private RadioProgramsContainer response;
    /**
     * Drawable taken from animationImage when the live animation resource is set. It is kept so
     * that later calls can stop it after the image has been swapped.
     */
    private AnimationDrawable radioAnimation;
    private TextView firstComponentHeading;
    private TextView secondComponentHeading;
    private TextView thirdComponentHeading;
    private RecyclerView firstComponentRecyclerView;
    private RecyclerView secondComponentRecyclerView;
    private RecyclerView thirdComponentRecyclerView;
    /**
     * Scroll Y from the previous scroll event, used to filter out small scroll changes.
     */
    private int oldScroll;
    public boolean isVisible = false;
    private boolean isEmpty = true;

    /**
     * Factory used instead of the constructor; it creates an empty instance with no arguments.
     */
    public static RadioProgramsPageFragment create() {
        return new RadioProgramsPageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so layout attributes on its root are not
        // applied against the container.
        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_radio_v2_programs, null);
        handler = new Handler();
        // Any exception during setup is caught and printed. The view is still returned, so a
        // failure in initViews can leave later fields unset.
        try {
            initViews(view);
            // Draws the indicator for whatever is already playing before playRadio possibly starts
            // a new stream.
            updateRadioStatus(false);
            // Starts the live stream only when online and no playback service instance exists yet.
            playRadio();

            // Leaves picture-in-picture for any video player when the radio page opens.
            if (getActivity() != null && ((HomePageActivity) getActivity()).getSnaApplication() != null) {
                ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
            }
            Log.e("RadioPage", "oncreateview");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pauses any video fragments in the host once this page's view exists.
        if (activity != null) {
            activity.pauseAllVideoPlayingFragments();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes activity was set in onAttach. The continue-listening bar is raised above sibling
        // views whenever it is already shown.
        if (activity.continueListeningParent.getVisibility() == View.VISIBLE) {
            Log.e("continueListening", "bring to front -> 1");
            activity.continueListeningParent.bringToFront();
        }
        // With a playback service running and nothing already shown at the bottom, shows the
        // continue-listening bar. The first argument to showRadioProgramButton is true only for
        // the live stream, that is, neither an audio clip nor a radio program.
        if (RadioStreamingService.instance != null) {
            if (activity.continueListeningLayout != null) {
                if (!activity.isContinueListeningOrCastingVisibleAtBottom()) {
                    activity.continueListeningLayout.setVisibility(View.VISIBLE);
                    if (RadioStreamingService.instance != null && !RadioStreamingService.instance.isAudioClip && !RadioStreamingService.instance.isRadioProgram()) {
                        activity.showRadioProgramButton(true, true);

                    } else {
                        activity.showRadioProgramButton(false, true);
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (HomePageActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (HomePageActivity) activity;
    }

    /**
     * Does nothing offline, or when a service instance already exists. That lets toggleRadioPlay
     * call it again after a stop without starting a second stream.
     */
    public void playRadio() {
        if (ConnectivityUtil.isConnectionAvailable(activity)) {
            if (RadioStreamingService.instance == null) {
                activity.playRadioStream();
                activity.hideRadioButton();
            } else {
                Log.e("RadioPage", "radio instance is not null");
            }
        }
    }

    /**
     * Must run after onAttach, because the padding, colour and screen-size lookups go through
     * activity and the base activity.
     */
    private void initViews(ViewGroup view) {
        parent = view.findViewById(R.id.radio_layout);
        scrollView = view.findViewById(R.id.scroll_view);
        containerLayout = view.findViewById(R.id.radioProgramLayout);
        radioAnimationLayout = view.findViewById(R.id.radioAnimationLayout);
        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        skeletonView = view.findViewById(R.id.radio_layout_skeleton);
        animationImage = view.findViewById(R.id.playing_bar_img);
        liveRadioLoader = view.findViewById(R.id.loader_live);
        secondComponentRecyclerView = view.findViewById(R.id.podcast_recycler_view);
        firstComponentRecyclerView = view.findViewById(R.id.recycler_view);
        thirdComponentRecyclerView = view.findViewById(R.id.latest_recycler_view);
        firstComponentHeading = view.findViewById(R.id.radio_programs_heading);
        secondComponentHeading = view.findViewById(R.id.podcast_heading);
        thirdComponentHeading = view.findViewById(R.id.latest_heading);
        heading1 = view.findViewById(R.id.radioProgramsListHeading);
        heading2 = view.findViewById(R.id.podcastHeading);
        heading3 = view.findViewById(R.id.latestClipsHeading);
        separator1 = view.findViewById(R.id.separator);
        separator2 = view.findViewById(R.id.podcast_separator);
        separator3 = view.findViewById(R.id.latest_separator);
        header1 = view.findViewById(R.id.header_1);
        header2 = view.findViewById(R.id.header_2);
        header3 = view.findViewById(R.id.header_3);
        // The header icons are hidden for all three slots. Only their title labels are used, set
        // when a slot holds audio clips.
        widgetHeaderIcon1 = header1.findViewById(R.id.widget_header_icon);
        widgetHeaderIcon2 = header2.findViewById(R.id.widget_header_icon);
        widgetHeaderIcon3 = header3.findViewById(R.id.widget_header_icon);
        title1 = header1.findViewById(R.id.widget_title_label);
        title2 = header2.findViewById(R.id.widget_title_label);
        title3 = header3.findViewById(R.id.widget_title_label);
        widgetHeaderIcon1.setVisibility(View.GONE);
        widgetHeaderIcon2.setVisibility(View.GONE);
        widgetHeaderIcon3.setVisibility(View.GONE);
        // Nested scrolling is turned off on the lists so the outer NestedScrollView handles all
        // scrolling and its scroll listener sees every movement.
        firstComponentRecyclerView.setNestedScrollingEnabled(false);
        secondComponentRecyclerView.setNestedScrollingEnabled(false);
        thirdComponentRecyclerView.setNestedScrollingEnabled(false);
        bottomPadding = (int) AppUtils.convertDpToPixel(activity.getResources().getDimension(R.dimen.bottom_continue_listening_height));
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        // A pull-to-refresh calls loadData(true), which reloads even when the cached response has
        // not expired.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                loadData(true);
            }
        });

        // use the large refresh indicator on screens of 7 inches or more
        double screenInches = AppUtils.getScreenSizeInches(getBaseActivity());
        // For example, a screen of 7.0 inches or more gets the large indicator, while a 6.9 inch
        // screen keeps the default size.
        if (screenInches >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }

        // Tapping the indicator area toggles the live stream, routed through OneClickListener.
        radioAnimationLayout.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                toggleRadioPlay();
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom menu is updated only when the position moved more than 5 pixels since
                // the previous event. For example, going from 100 to 103 is ignored, while 100 to
                // 110 is forwarded. oldScroll is updated on every event.
                if (Math.abs(scrollY - oldScroll) > 5) {
                    getBaseActivity().updateBottomMenuOnScroll(scrollY, oldScrollY);
                }
                oldScroll = scrollY;
            }
        });
    }

    public void showPauseBtn() {

    }


    /**
     * There are three cases. With the live stream active, Playing pauses it and Stopped or Paused
     * resume it; other states do nothing. With a program or clip active, it stops that stream and
     * retries live playback 500 ms later. With no service, it starts live playback directly.
     */
    public void toggleRadioPlay() {
        if (RadioStreamingService.instance != null && !RadioStreamingService.instance.isRadioProgram() && !RadioStreamingService.instance.isAudioClip()) {
             
            RadioStreamingService.State state = RadioStreamingService.instance.getState();
            switch (state) {
                case Playing:
                    activity.pauseLiveRadio();
                    break;
                case Stopped:
                case Paused:
                    RadioStreamingService.instance.resume();
                    break;
            }
        } else if (RadioStreamingService.instance != null) {
            // playRadio starts nothing while an instance still exists, so the timer gives the stop
            // time to take effect. If the instance is still present after 500 ms, no live stream
            // starts.
            activity.stopRadioStream();
            // change delay if not working fine on low specs mobiles
            new CountDownTimer(500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    playRadio();
                }
            }.start();
        } else {
            playRadio();
        }
    }

    @Override
    public void loadData(boolean showProgress) {
        long t = activity.getDefaultCacheExpiry();
        boolean isDataExpire = AppUtils.dataNeedsRefresh(response, t);

        if (response == null || isDataExpire || showProgress) {
            // Host views stay disabled until one of the listeners calls enableViews.
            activity.disableViews();
            // The skeleton is shown only while the first slot has no adapter, i.e. before any
            // content was bound. Later refreshes keep the existing lists visible under the swipe
            // spinner.
            if (firstComponentRecyclerView == null || firstComponentRecyclerView.getAdapter() == null) {
                heading1.setVisibility(View.GONE);
                showLoading();
            }
            // Slots that have never been bound hide their heading bars until a response decides
            // their visibility.
            if (secondComponentRecyclerView == null || secondComponentRecyclerView.getAdapter() == null)
                heading2.setVisibility(View.GONE);
            if (thirdComponentRecyclerView == null || thirdComponentRecyclerView.getAdapter() == null)
                heading3.setVisibility(View.GONE);

            DataManager.Listener<RadioProgramsContainer> successListener = createSuccessListener(showProgress);
            Response.ErrorListener errorListener = createErrorListener(showProgress);
            String url = UrlUtil.getRadioProgramsURL();

            // fetch without the in-progress check
            RadioProgramsDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession())
                    .getDataWithoutInProgressCheck(url, successListener, errorListener, !showProgress);
        }
    }

    /**
     * Unlike createErrorListener, this only stops the swipe spinner and re-enables host views. It
     * does not hide the skeleton.
     */
    public Response.ErrorListener createErrorPodcastListener(final boolean showProgress) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                activity.enableViews();
            }
        };
    }

    /**
     * Builds the listener that binds a response into the three slots.
     */
    public DataManager.Listener<RadioProgramsContainer> createSuccessListener(final boolean refresh) {
        return new DataManager.Listener<RadioProgramsContainer>() {

            @Override
            public void onResponse(RadioProgramsContainer response, boolean isInitialResponse) {
                // Stored before binding so that later loadData calls measure expiry from this
                // response.
                RadioProgramsPageFragment.this.response = response;
                hideLoading();
                if(swipeRefreshLayout != null ) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                activity.enableViews();

                // A null response or null section list leaves every slot as it was, with only the
                // loading state cleared.
                if (response != null && response.getSectionComponents() != null) {

                    // Slot visibility follows the section count: 0 hides all three, 1 shows slot
                    // 1, 2 shows slots 1 and 2, and 3 or more shows all three. Components past the
                    // third are never bound.
                    int count = response.getSectionComponents().size();
                    if (count == 0) {
                        firstComponentHeading.setVisibility(View.GONE);
                        secondComponentHeading.setVisibility(View.GONE);
                        thirdComponentHeading.setVisibility(View.GONE);
                        firstComponentRecyclerView.setVisibility(View.GONE);
                        secondComponentRecyclerView.setVisibility(View.GONE);
                        thirdComponentRecyclerView.setVisibility(View.GONE);
                        heading1.setVisibility(View.GONE);
                        heading2.setVisibility(View.GONE);
                        heading3.setVisibility(View.GONE);
                    } else if (count == 1) {
                        firstComponentHeading.setVisibility(View.VISIBLE);
                        secondComponentHeading.setVisibility(View.GONE);
                        thirdComponentHeading.setVisibility(View.GONE);
                        firstComponentRecyclerView.setVisibility(View.VISIBLE);
                        secondComponentRecyclerView.setVisibility(View.GONE);
                        thirdComponentRecyclerView.setVisibility(View.GONE);
                        heading1.setVisibility(View.VISIBLE);
                        heading2.setVisibility(View.GONE);
                        heading3.setVisibility(View.GONE);
                    } else if (count == 2) {
                        firstComponentHeading.setVisibility(View.VISIBLE);
                        secondComponentHeading.setVisibility(View.VISIBLE);
                        thirdComponentHeading.setVisibility(View.GONE);
                        firstComponentRecyclerView.setVisibility(View.VISIBLE);
                        secondComponentRecyclerView.setVisibility(View.VISIBLE);
                        thirdComponentRecyclerView.setVisibility(View.GONE);
                        heading1.setVisibility(View.VISIBLE);
                        heading2.setVisibility(View.VISIBLE);
                        heading3.setVisibility(View.GONE);
                    } else {
                        firstComponentHeading.setVisibility(View.VISIBLE);
                        secondComponentHeading.setVisibility(View.VISIBLE);
                        thirdComponentHeading.setVisibility(View.VISIBLE);
                        firstComponentRecyclerView.setVisibility(View.VISIBLE);
                        secondComponentRecyclerView.setVisibility(View.VISIBLE);
                        thirdComponentRecyclerView.setVisibility(View.VISIBLE);
                        heading1.setVisibility(View.VISIBLE);
                        heading2.setVisibility(View.VISIBLE);
                        heading3.setVisibility(View.VISIBLE);
                    }

                    // Each index binds its own slot. The type checks are case-insensitive. A
                    // component of any other type gets only its title text, and that slot's layout
                    // manager and adapter stay as they were.
                    for (int i = 0; i < count; i++) {
                        Component component = response.getSectionComponents().get(i);
                        String title = component.getTitle();

                        if (i == 0) {
                            firstComponentHeading.setText(title);
                            // Program and podcast-show sections use a horizontal list with
                            // reverseLayout set to true. The programs heading bar is shown, the
                            // clip header is hidden, and the separator has no right margin.
                            if (response.getSectionComponents().get(i).getComponentType().equalsIgnoreCase("RADIO_PROGRAMS") || response.getSectionComponents().get(i).getComponentType().equalsIgnoreCase("PODCAST_SHOWS")) {
                                firstComponentRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.HORIZONTAL, true));
                                heading1.setBackgroundColor(activity.getResources().getColor(R.color.radio_home_programs_heading_bg));
                                heading1.setVisibility(View.VISIBLE);
                                header1.setVisibility(View.GONE);

                                ((RelativeLayout.LayoutParams) separator1.getLayoutParams()).rightMargin = 0;
                                // The adapter is created once and reused. Later responses only
                                // swap in the new component and notify it, while the layout
                                // manager is replaced on every response.
                                if (firstComponentAdapter == null) {
                                    firstComponentAdapter = new RadioProgramsListAdapter();
                                    firstComponentAdapter.setSectionComponent(component);
                                    firstComponentAdapter.setActivity(getBaseActivity());

                                    //Change item count in a row for few exceptional tablets
                                    double screenSizeInches = AppUtils.getScreenSizeInches(getBaseActivity());
                                    // For example, a 6.5 inch screen gets 3 items per row, and a
                                    // 5.5 inch screen gets 2. The value is fixed when the adapter
                                    // is created and not recomputed on reuse.
                                    if (screenSizeInches >= 6) {
                                        firstComponentAdapter.setItemsPerRow(3);
                                    } else {
                                        firstComponentAdapter.setItemsPerRow(2);
                                    }

                                    firstComponentRecyclerView.setAdapter(firstComponentAdapter);
                                    // Dropping the clips adapter keeps notifyAudioClipsAdapters
                                    // from refreshing a list that no longer belongs to this slot.
                                    if (firstLatestAudioClipsAdapter != null) {
                                        firstLatestAudioClipsAdapter = null;
                                    }
                                } else {
                                    firstComponentAdapter.setSectionComponent(component);
                                    firstComponentAdapter.notifyDataSetChanged();
                                }
                                // The title label shows only if the adapter reports items. This
                                // overrides the count-based visibility set above.
                                if (firstComponentAdapter.getItemCount() > 0) {
                                    firstComponentHeading.setVisibility(View.VISIBLE);
                                } else {
                                    firstComponentHeading.setVisibility(View.GONE);
                                }

                            } else if (response.getSectionComponents().get(i).getComponentType().equalsIgnoreCase("LATEST_AUDIO_CLIPS") || response.getSectionComponents().get(i).getComponentType().equalsIgnoreCase("POPULAR_AUDIO_CLIPS")) {
                                heading1.setBackgroundColor(activity.getResources().getColor(R.color.radio_home_clips_heading_bg));
                                // The heading bar becomes INVISIBLE rather than GONE, so it keeps
                                // its layout space while header1 shows the clip title.
                                heading1.setVisibility(View.INVISIBLE);
                                header1.setVisibility(View.VISIBLE);
                                title1.setText(title);

                                ((RelativeLayout.LayoutParams) separator1.getLayoutParams()).rightMargin = (int) activity.getResources().getDimension(R.dimen.default_side_margin);
                                // Clip sections use a vertical list. The separator gets the
                                // default side margin instead of zero.
                                firstComponentRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

                                // The clips adapter receives the whole container as well as its
                                // component. On reuse, both are replaced before notifying.
                                if (firstLatestAudioClipsAdapter == null) {
                                    firstLatestAudioClipsAdapter = new LatestAudioClipsAdapter();
                                    firstLatestAudioClipsAdapter.setRadioProgramsContainer(response);
                                    firstLatestAudioClipsAdapter.setAudioClipsComponent(component);
                                    firstLatestAudioClipsAdapter.setActivity(activity);
                                    firstComponentRecyclerView.setAdapter(firstLatestAudioClipsAdapter);
                                    if (firstComponentAdapter != null) {
                                        firstComponentAdapter = null;
                                    }
                                } else {
                                    firstLatestAudioClipsAdapter.setRadioProgramsContainer(response);
                                    firstLatestAudioClipsAdapter.setAudioClipsComponent(component);
                                    firstLatestAudioClipsAdapter.notifyDataSetChanged();
                                }
                                if (firstLatestAudioClipsAdapter.getItemCount() > 0) {
                                    firstComponentHeading.setVisibility(View.VISIBLE);
                                } else {
                                    firstComponentHeading.setVisibility(View.GONE);
                                }
                            }

                        } else if (i == 1) {
                            // Same binding as the first slot, using the second slot's views and
                            // adapter pair.
                            secondComponentHeading.setText(title);
                            if (response.getSectionComponents().get(i).getComponentType().equalsIgnoreCase("RADIO_PROGRAMS") || response.getSectionComponents().get(i).getComponentType().equalsIgnoreCase("PODCAST_SHOWS")) {
                                heading2.setVisibility(View.VISIBLE);
                                header2.setVisibility(View.GONE);
                                heading2.setBackgroundColor(activity.getResources().getColor(R.color.radio_home_programs_heading_bg));
                                ((RelativeLayout.LayoutParams) separator2.getLayoutParams()).rightMargin = 0;
                                secondComponentRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.HORIZONTAL, true));
                                if (secondComponentAdapter == null) {
                                    secondComponentAdapter = new RadioProgramsListAdapter();
                                    secondComponentAdapter.setSectionComponent(component);
                                    secondComponentAdapter.setActivity(getBaseActivity());

                                    //Change item count in a row for few exceptional tablets
                                    double screenSizeInches = AppUtils.getScreenSizeInches(getBaseActivity());
                                    if (screenSizeInches >= 6) {
                                        secondComponentAdapter.setItemsPerRow(3);
                                    } else {
                                        secondComponentAdapter.setItemsPerRow(2);
                                    }

                                    secondComponentRecyclerView.setAdapter(secondComponentAdapter);
                                    if (secondLatestAudioClipsAdapter != null) {
                                        secondLatestAudioClipsAdapter = null;
                                    }
                                } else {
                                    secondComponentAdapter.setSectionComponent(component);
                                    secondComponentAdapter.notifyDataSetChanged();
                                }
                                if (secondComponentAdapter.getItemCount() > 0) {

                                    secondComponentHeading.setVisibility(View.VISIBLE);
                                } else {
                                    secondComponentHeading.setVisibility(View.GONE);
                                }

                            } else if (response.getSectionComponents().get(i).getComponentType().equalsIgnoreCase("LATEST_AUDIO_CLIPS") || response.getSectionComponents().get(i).getComponentType().equalsIgnoreCase("POPULAR_AUDIO_CLIPS")) {
                                heading2.setVisibility(View.INVISIBLE);
                                header2.setVisibility(View.VISIBLE);
                                title2.setText(title);
                                heading2.setBackgroundColor(activity.getResources().getColor(R.color.radio_home_clips_heading_bg));
                                ((RelativeLayout.LayoutParams) separator2.getLayoutParams()).rightMargin = (int) activity.getResources().getDimension(R.dimen.default_side_margin);
                                secondComponentRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

                                if (secondLatestAudioClipsAdapter == null) {
                                    secondLatestAudioClipsAdapter = new LatestAudioClipsAdapter();
                                    secondLatestAudioClipsAdapter.setRadioProgramsContainer(response);
                                    secondLatestAudioClipsAdapter.setAudioClipsComponent(component);
                                    secondLatestAudioClipsAdapter.setActivity(activity);
                                    secondComponentRecyclerView.setAdapter(secondLatestAudioClipsAdapter);
                                    if (secondComponentAdapter != null) {
                                        secondComponentAdapter = null;
                                    }
                                } else {
                                    secondLatestAudioClipsAdapter.setRadioProgramsContainer(response);
                                    secondLatestAudioClipsAdapter.setAudioClipsComponent(component);
                                    secondLatestAudioClipsAdapter.notifyDataSetChanged();
                                }
                                if (secondLatestAudioClipsAdapter.getItemCount() > 0) {
                                    secondComponentHeading.setVisibility(View.VISIBLE);
                                } else {
                                    secondComponentHeading.setVisibility(View.GONE);
                                }
                            }
                        } else if (i == 2) {
                            // Same binding as the first slot, applied to the third slot. Here the
                            // clip types are checked before the program types.
                            thirdComponentHeading.setText(title);
                            if (response.getSectionComponents().get(i).getComponentType().equalsIgnoreCase("LATEST_AUDIO_CLIPS") || response.getSectionComponents().get(i).getComponentType().equalsIgnoreCase("POPULAR_AUDIO_CLIPS")) {
                                heading3.setVisibility(View.INVISIBLE);
                                header3.setVisibility(View.VISIBLE);
                                title3.setText(title);
                                heading3.setBackgroundColor(activity.getResources().getColor(R.color.radio_home_clips_heading_bg));
                                ((RelativeLayout.LayoutParams) separator3.getLayoutParams()).rightMargin = (int) activity.getResources().getDimension(R.dimen.default_side_margin);
                                thirdComponentRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

                                if (thirdLatestAudioClipsAdapter == null) {
                                    thirdLatestAudioClipsAdapter = new LatestAudioClipsAdapter();
                                    thirdLatestAudioClipsAdapter.setRadioProgramsContainer(response);
                                    thirdLatestAudioClipsAdapter.setAudioClipsComponent(component);
                                    thirdLatestAudioClipsAdapter.setActivity(activity);
                                    thirdComponentRecyclerView.setAdapter(thirdLatestAudioClipsAdapter);
                                    if (thirdComponentAdapter != null) {
                                        thirdComponentAdapter = null;
                                    }
                                } else {
                                    thirdLatestAudioClipsAdapter.setRadioProgramsContainer(response);
                                    thirdLatestAudioClipsAdapter.setAudioClipsComponent(component);
                                    thirdLatestAudioClipsAdapter.notifyDataSetChanged();
                                }
                                if (thirdLatestAudioClipsAdapter.getItemCount() > 0) {
                                    thirdComponentHeading.setVisibility(View.VISIBLE);
                                } else {
                                    thirdComponentHeading.setVisibility(View.GONE);
                                }

                            } else if (response.getSectionComponents().get(i).getComponentType().equalsIgnoreCase("RADIO_PROGRAMS") || response.getSectionComponents().get(i).getComponentType().equalsIgnoreCase("PODCAST_SHOWS")) {
                                heading3.setVisibility(View.VISIBLE);
                                header3.setVisibility(View.GONE);

                                heading3.setBackgroundColor(activity.getResources().getColor(R.color.radio_home_programs_heading_bg));
                                ((RelativeLayout.LayoutParams) separator3.getLayoutParams()).rightMargin = 0;
                                thirdComponentRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.HORIZONTAL, true));
                                if (thirdComponentAdapter == null) {
                                    thirdComponentAdapter = new RadioProgramsListAdapter();
                                    thirdComponentAdapter.setSectionComponent(component);
                                    thirdComponentAdapter.setActivity(getBaseActivity());

                                    //Change item count in a row for few exceptional tablets
                                    double screenSizeInches = AppUtils.getScreenSizeInches(getBaseActivity());
                                    if (screenSizeInches >= 6) {
                                        thirdComponentAdapter.setItemsPerRow(3);
                                    } else {
                                        thirdComponentAdapter.setItemsPerRow(2);
                                    }

                                    thirdComponentRecyclerView.setAdapter(thirdComponentAdapter);
                                    if (thirdLatestAudioClipsAdapter != null) {
                                        thirdLatestAudioClipsAdapter = null;
                                    }
                                } else {
                                    thirdComponentAdapter.setSectionComponent(component);
                                    thirdComponentAdapter.notifyDataSetChanged();
                                }
                                if (thirdComponentAdapter.getItemCount() > 0) {
                                    thirdComponentHeading.setVisibility(View.VISIBLE);
                                } else {
                                    thirdComponentHeading.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    public Response.ErrorListener createErrorListener(final boolean showProgress) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clears the loading state the same way as a success, but keeps the previous
                // response and slot contents.
                try {
                    hideLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    activity.enableViews();

                    // The dialog appears only when nothing has been loaded and the device is
                    // offline. Clearing the handler first leaves at most one pending dialog post,
                    // shown 200 ms later, even after repeated errors.
                    if ((response == null || response.getSectionComponents() == null) && !ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.showNoConnectivityDialog();
                            }
                        }, 200);
                    }
                } catch (Exception ex) {
                }
            }
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("RadioPage", "onpause");
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    public String getPageType() {
        return null;
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public String getPageTitle() {
        String title = "";
        if (activity != null) {
            title = activity.getString(R.string.radio_programs_page_label);
        }
        return title;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("RadioPage", "onDestroy");
    }

    /**
     * Passing true does nothing. Passing false redraws the indicator from the service state:
     * animated for the live stream while playing, a loader while preparing, and a play button
     * otherwise.
     */
    public void updateRadioStatus(boolean b) {
        if (RadioStreamingService.instance != null && !b) {
            if (!RadioStreamingService.instance.isRadioProgram() && !RadioStreamingService.instance.isAudioClip()) {
                RadioStreamingService.State state = RadioStreamingService.instance.getState();
                switch (state) {
                    case Playing:
                        animationImage.setVisibility(View.VISIBLE);
                        // The animation is reloaded when the image currently shows something else,
                        // such as the play button, or when no drawable was cached. This makes sure
                        // the cached reference is the one on screen before it is started.
                        if (!(animationImage.getDrawable() instanceof AnimationDrawable) || radioAnimation == null) {
                            animationImage.setImageResource(R.drawable.live_radio_animation);
                            radioAnimation = (AnimationDrawable) animationImage.getDrawable();
                        }
                        animationImage.setVisibility(View.VISIBLE);
                        liveRadioLoader.setVisibility(View.GONE);
                        if (radioAnimation != null) {
                            radioAnimation.start();
                        }
                        showPauseBtn();
                        // play
                        break;

                    case Paused:
                    case Stopped:
                    case Ended:
                        if (radioAnimation != null) {
                            radioAnimation.stop();
                        }
                        animationImage.setImageResource(R.drawable.play_button);
                        animationImage.setVisibility(View.VISIBLE);
                        liveRadioLoader.setVisibility(View.GONE);
                        // pause
                        break;

                    // INVISIBLE keeps the image's space so the loader takes its place without
                    // shifting the layout. States not listed in this switch leave the indicator
                    // unchanged.
                    case Preparing:
                        liveRadioLoader.setVisibility(View.VISIBLE);
                        animationImage.setVisibility(View.INVISIBLE);
                        break;
                }

            } else if (RadioStreamingService.instance.isRadioProgram() || RadioStreamingService.instance.isAudioClip()) {
                if (radioAnimation != null) {
                    radioAnimation.stop();
                }
                animationImage.setImageResource(R.drawable.play_button);
                animationImage.setVisibility(View.VISIBLE);
                liveRadioLoader.setVisibility(View.GONE);
                notifyAudioClipsAdapters();
            }
        } else if(!b) {
            // With no service at all, the indicator resets to the play button and clip rows are
            // refreshed. Visibility is left as it was.
            if (radioAnimation != null) {
                radioAnimation.stop();
            }
            animationImage.setImageResource(R.drawable.play_button);
            notifyAudioClipsAdapters();
        }
    }

    /**
     * Refreshes only the clip adapters that exist. Program list adapters are not notified here.
     */
    public void notifyAudioClipsAdapters() {
        if (firstLatestAudioClipsAdapter != null) {
            Log.e("radioPrograms", "first list notify");
            firstLatestAudioClipsAdapter.notifyDataSetChanged();
        }
        if (secondLatestAudioClipsAdapter != null) {
            Log.e("radioPrograms", "2nd list notify");
            secondLatestAudioClipsAdapter.notifyDataSetChanged();
        }
        if (thirdLatestAudioClipsAdapter != null) {
            Log.e("radioPrograms", "3rd list notify");
            thirdLatestAudioClipsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the shimmer skeleton in place of the scroll view and disables pull-to-refresh while it
     * runs. hideLoading reverses each step, so every showLoading needs a later hideLoading to
     * restore the page.
     */
    public void showLoading() {
        shimmerContainer.startShimmer();
        // Raised so the skeleton draws above sibling views that share its parent.
        shimmerContainer.bringToFront();
        shimmerContainer.setVisibility(View.VISIBLE);
        skeletonView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setEnabled(false);
        scrollView.setVisibility(View.GONE);
    }

    public void hideLoading() {
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public String getShareUrl() {
        return "https://www.station.example/radio";
    }

    @Override
    public String getShareBody() {
        return  "";
    }

    @Override
    public String getShareSummary() {
        String result = "";

        return result;
    }

    @Override
    public String getShareSubject() {
        // Fixed share subject written as Unicode escapes.
        return "\u0631\u0627\u062f\u064a\u0648 \u0627\u0644\u0645\u062d\u0637\u0629";
    }

    @Override
    public boolean isSharable() {
        return true;
    }

    @Override
    public boolean isSavable() {
        return false;
    }

    @Override
    public boolean isSaved() {
        return false;
    }

    @Override
    public boolean removeFromFavorites() {
        return false;
    }

    @Override
    public boolean saveToFavorites() {
        return false;
    }
}
