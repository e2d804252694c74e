/*
 * Shows one program's episode listing as a tabbed ViewPager2, loading the episodes once through
 * DataManager and showing a shimmering skeleton list until the first response or error arrives.
 * create copies the program's fields from a teaser, onSaveInstanceState and onCreateView carry
 * them across recreation, and loadData calls fetchEpisodes only while the pager has no adapter. A
 * successful response builds a ProgramSegmentsAdapter with one page per segment plus a final
 * all-episodes page, and a TabLayoutMediator whose labels use the same reversed segment order. The
 * fragment also supplies share, follow and analytics data to its host from the same program
 * fields.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.Segment;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.ToastPopup;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Acts as a sharable and followable page but not a savable one, so the favorite and saved methods
 * below always report false.
 */
public class ProgramDetailsFragment extends BasePageFragment implements BaseSharingFragment, BaseFollowableFragment, BaseSavableFragment {

    /**
     * Bundle keys used by onSaveInstanceState and onCreateView; canonicalUrl has no key, so it is
     * not written to the saved state.
     */
    private static final String SAVED_PROGRAM_NAME = "program_name_key";
    private static final String SAVED_PROGRAM_ID = "program_id_key";
    private static final String SAVED_PROGRAM_URN_ID = "program_urn_id_key";
    private static final String SAVED_PROGRAM_DESCRIPTION = "program_description_key";
    private static final String SAVED_PROGRAM_DISPLAY_NAME = "program_display_name_key";
    private static final int PAGE_SIZE = 15;

    private String programName;
    private String programId;
    private String programUrnId;
    private String programDisplayName;
    private String programDescription;
    private String canonicalUrl;

    /**
     * Set in onAttach and used without a null check by the loading methods and the cache-expiry
     * lookup, so those need the fragment to be attached first.
     */
    private BaseMenuActivity mActivity;
    /**
     * Holds the last response kept by fetchEpisodes; loadData tests it for staleness and getmStory
     * tests it for null.
     */
    private MostPopularContainer mEpisodeContainer;
    private View mLoadingProgress;
    private ViewPager2 viewPager;
    private TabLayout tabsLayout;
    private RecyclerView skeletonRecycler;
    /**
     * Created in onCreateView; its only use is delaying the no-connectivity dialog in the error
     * listener.
     */
    Handler handler;

    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public void setCanonicalUrl(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
    }

    private ShimmerFrameLayout shimmerContainer;

    /**
     * Sets the program fields directly on the new instance rather than through an arguments
     * bundle, so after recreation only the values written by onSaveInstanceState come back.
     */
    public static ProgramDetailsFragment create(final ProgramTeaser programTeaser) {
        ProgramDetailsFragment fragment = new ProgramDetailsFragment();
        fragment.programName = programTeaser.getName();
        fragment.programId = programTeaser.getProgramId();
        fragment.programUrnId = programTeaser.getId();
        fragment.programDisplayName = programTeaser.getDisplayName();
        fragment.programDescription = programTeaser.getDescription();
        fragment.canonicalUrl = programTeaser.getCanonicalURL();
        fragment.setHeaderTitle(programTeaser.getDisplayName());
        return fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseMenuActivity) activity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_program_details, null);
        handler = new Handler();
        initViews(view);
        initSkeleton();
        // A restored bundle overwrites the five program fields, which may be unset after the
        // system recreates the fragment.
        if (savedInstanceState != null) {
            this.programName = savedInstanceState.getString(SAVED_PROGRAM_NAME);
            this.programId = savedInstanceState.getString(SAVED_PROGRAM_ID);
            this.programUrnId = savedInstanceState.getString(SAVED_PROGRAM_URN_ID);
            this.programDisplayName = savedInstanceState.getString(SAVED_PROGRAM_DISPLAY_NAME);
            this.programDescription = savedInstanceState.getString(SAVED_PROGRAM_DESCRIPTION);
        }

        // The progress view and the disabled activity views stay that way until
        // hideLoadingProgress runs from either the success or the error listener.
        showLoadingProgress();

        // Logs the page view only on a first creation, not on recreation from saved state, so a
        // restored fragment is not counted twice.
        if (getUserVisibleHint() && savedInstanceState == null) {
            logPageView();
        }
        Log.e("programFragment", " onCreateView ");
        return view;
    }

    private void initViews(View view) {
        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = view.findViewById(R.id.skeleton_recycler);
        mLoadingProgress = view.findViewById(R.id.loading_progress);
        viewPager = view.findViewById(R.id.view_pager);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby segment tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        tabsLayout = view.findViewById(R.id.tabsLayout);
    }

    public void initSkeleton() {
        // Both scroll directions are disabled so the skeleton rows act as a fixed placeholder
        // behind the shimmer.
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(getActivity(), SkeletonRecyclerAdapter.LIST_SKELETON_LARGE));
    }

    @Override
    public void loadData(final boolean forceRefresh) {
        loadData(forceRefresh, false, 0);
    }

    /**
     * Returns without doing anything when the host activity is missing or finishing or the
     * fragment is not added, so callbacks that arrive late do not touch views.
     */
    public void loadData(final boolean forceRefresh, final boolean isRefreshIndicatorShowing, final int pageNumber) {
        if (mActivity == null || mActivity.isFinishing() || isRemoving() || isDetached() || !isAdded()) {
            return;
        }
        long expiryTimeInMillis = getProgramPageCacheExpiry();

        boolean refresh = forceRefresh;

        // refresh is true only when data is already held and either forced or expired; for example
        // forceRefresh true with mEpisodeContainer still null gives false.
        refresh = (refresh || AppUtils.dataNeedsRefresh(mEpisodeContainer, expiryTimeInMillis)) && mEpisodeContainer != null;
        // Once a response has populated the pager, later calls fetch nothing, so the page loads at
        // most once per view.
        if (viewPager.getAdapter() == null) {
            fetchEpisodes(refresh, isRefreshIndicatorShowing, pageNumber);
        }
    }

    private void fetchEpisodes(boolean refresh, boolean isRefreshIndicatorShowing, int pageNumber) {
        final String programEpisodesUrl = UrlUtil.getProgramEpisodesUrlV2(programName, 10, pageNumber, true);
        Log.e("programURL", programEpisodesUrl);
        DataManager.getInstance(MostPopularContainer.class).getData(
                programEpisodesUrl,
                new DataManager.Listener<MostPopularContainer>() {
                    @Override
                    public void onResponse(final MostPopularContainer mEpisodeContainer, final boolean isOfflineData) {

                        try {
                            // The skeleton is hidden before the checks below, so a null or empty
                            // response leaves the page without the skeleton and without any pages.
                            hideLoadingProgress();

                            if (ProgramDetailsFragment.this == null || ProgramDetailsFragment.this.isRemoving() || getBaseActivity().isFinishing() || mEpisodeContainer == null
                                    || mEpisodeContainer.getContentItems() == null || mEpisodeContainer.getContentItems().isEmpty()) {
                                return;
                            }
                            // The container is kept only when no refresh indicator is showing;
                            // otherwise the previous container stays for the staleness check.
                            if (!isRefreshIndicatorShowing) {
                                ProgramDetailsFragment.this.mEpisodeContainer = mEpisodeContainer;
                            }

                            if (viewPager.getAdapter() == null) {
                                viewPager.setAdapter(new ProgramSegmentsAdapter(mEpisodeContainer));
                                // Opens on the last page, which the adapter fills with the
                                // all-episodes list.
                                viewPager.setCurrentItem(viewPager.getAdapter().getItemCount() -1,false);
                                if (CollectionUtils.isEmpty(mEpisodeContainer.getSegments())) {
                                    tabsLayout.setVisibility(View.GONE);
                                }
                                else {
                                    tabsLayout.setVisibility(View.VISIBLE);
                                    // Three or fewer segment tabs use fixed mode; larger counts
                                    // keep whatever mode the layout defines.
                                    if(mEpisodeContainer.getSegments().size() <= 3){
                                        tabsLayout.setTabMode(TabLayout.MODE_FIXED);
                                    }
                                }
                                // The last tab lists all episodes; the others show segments in reverse order
                                new TabLayoutMediator(tabsLayout, viewPager, (tab, position) -> {
                                    // The label index size - position - 1 matches the adapter's
                                    // segment index; with three segments, position 0 shows segment
                                    // 2 and position 2 shows segment 0.
                                    if (position == viewPager.getAdapter().getItemCount() - 1) {
                                        tab.setText("\u062c\u0645\u064a\u0639 \u0627\u0644\u062d\u0644\u0642\u0627\u062a");
                                    } else {
                                        if (CollectionUtils.isNotEmpty(mEpisodeContainer.getSegments()))
                                            tab.setText(mEpisodeContainer.getSegments().get(mEpisodeContainer.getSegments().size() - position - 1).getName());
                                    }
                                }).attach();
                            }
                        } catch (Exception e) {
                            Log.e("episodes", "error building program pages", e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        hideLoadingProgress();
                        if (error != null)
                            Log.e("episodes", "error: " + error.getMessage());

                        // The dialog is offered only when nothing has been shown yet and the
                        // device reports no connection; an error on a populated pager is only
                        // logged.
                        if ((viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getItemCount() == 0) && !ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                            // Clearing pending callbacks first means repeated errors inside the
                            // 200 ms window post a single dialog.
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The cast assumes the host is a HomePageActivity; the null
                                    // check covers a fragment that has been detached before the
                                    // delay ends.
                                    HomePageActivity homePageActivity = (HomePageActivity) getActivity();
                                    if (homePageActivity != null)
                                        homePageActivity.showNoConnectivityDialog();
                                }
                            }, 200);
                        }
                    }
                }, !refresh
        );
    }

    public void showLoadingProgress() {
        if (mLoadingProgress != null) {
            mLoadingProgress.setVisibility(View.VISIBLE);
        }
        // Paired with enableViews in hideLoadingProgress, so every show needs a later hide to
        // unlock the activity.
        mActivity.disableViews();
    }

    public void hideLoadingProgress() {
        // Needs the views bound by initViews, so it must not run before onCreateView.
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);

        if (mLoadingProgress != null) {
            mLoadingProgress.setVisibility(View.GONE);
        }
        mActivity.enableViews();
    }

    @Override
    public String getPageUrl() {
        return "/" + programName;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SAVED_PROGRAM_ID, programId);
        outState.putSerializable(SAVED_PROGRAM_URN_ID, programUrnId);
        outState.putSerializable(SAVED_PROGRAM_NAME, programName);
        outState.putSerializable(SAVED_PROGRAM_DESCRIPTION, programDescription);
        outState.putSerializable(SAVED_PROGRAM_DISPLAY_NAME, programDisplayName);
    }

    private long getProgramPageCacheExpiry() {
        // Default of six hours: 6 × 60 × 60 × 1000 = 21,600,000 ms.
        long expiryTimeInMillis = 6 * 60 * 60 * 1000;

        RestInfo infoObject = ((SNAApplication) mActivity.getApplicationContext()).getInfoObject();

        // The override is read only from the sixth cache entry and only when that entry's name
        // matches "ProgramPage" ignoring case; otherwise the default stays.
        if ((infoObject != null) && (infoObject.getCacheSettings() != null) && (infoObject.getCacheSettings().getCacheExpiry().length > 5)
                && (infoObject.getCacheSettings().getCacheExpiry()[5] != null)
                && (infoObject.getCacheSettings().getCacheExpiry()[5].getCacheName().equalsIgnoreCase("ProgramPage"))) {

            // Minutes are turned into milliseconds as long values, for example 30 minutes gives
            // 1,800,000 ms.
            expiryTimeInMillis =
                    infoObject.getCacheSettings().getCacheExpiry()[5].getExpiryTimeInMinutes() * 60L * 1000L;
        }

        return expiryTimeInMillis;
    }

    /**
     * Returns null until a response has been kept; after that it returns a new response whose only
     * set field is the "program" type.
     */
    public SearchStoryResponse getmStory() {
        if (mEpisodeContainer == null) {
            return null;
        }
        SearchStoryResponse searchStoryResponse = new SearchStoryResponse();
        searchStoryResponse.setType("program");

        return searchStoryResponse;
    }

    @Override
    public String getShareUrl() {
        // appendPath encodes the program name as a single path segment; without a name an empty
        // string is returned instead of a link.
        if (programName != null) {
            return Uri.parse("https://www.news-portal.example/").buildUpon().appendPath("program").appendPath(programName).build()
                    .toString();
        } else {
            return "";
        }
    }

    @Override
    public String getShareSubject() {
        return programDisplayName;
    }

    @Override
    public String getShareBody() {
        return getShareSubject();
    }

    @Override
    public String getShareSummary() {
        return programDescription;
    }

    @Override
    public boolean saveToFavorites() {
        return false;
    }

    @Override
    public boolean removeFromFavorites() {
        return false;
    }

    @Override
    public boolean isFollowable() {
        return true;
    }

    @Override
    public boolean isSavable() {
        return false;
    }

    @Override
    public boolean isSharable() {
        return true;
    }

    @Override
    public String getPageId() {
        return programId;
    }

    @Override
    public String getPageTitle() {
        return programDisplayName;
    }

    @Override
    public String getPageType() {
        return "program";
    }

    @Override
    public boolean isSaved() {
        return false;
    }

    /**
     * Same call as the one-argument loadData: the first page with no refresh indicator.
     */
    public void loadDataIfRequired(final boolean forceRefresh) {
        loadData(forceRefresh, false, 0);
    }

    @Override
    public void logPageView() {
        super.logPageView();
        Bundle bundle = new Bundle();
        bundle.putString("program_id",programId);
        bundle.putString("program_name", programDisplayName);
        // The Firebase event carries the program id and display name, the same pair that
        // logFollowProgram sends.
        getBaseActivity().getFirebaseAnalytics().logEvent("program",bundle);
        // The tracked URL is built by concatenating the canonical URL onto the base address, so a
        // null canonicalUrl becomes the text "null".
        ParselyHelper.trackPageView("https://www.news-portal.example/"+canonicalUrl, getBaseActivity());
    }

    public void logFollowProgram() {
        Bundle bundle = new Bundle();
        bundle.putString("program_id",programId);
        bundle.putString("program_name",programDisplayName);
        getBaseActivity().getFirebaseAnalytics().logEvent("program_follow_program",bundle);
    }

    @Override
    public void follow() {
        // Marks the program as followed through the shared manager, shows a confirmation popup and
        // then logs the follow event; unfollow does the first two steps but logs nothing.
        FollowedNewsDataManager.getInstance(getActivity()).followProgram(programId, true, null);
        ToastPopup.getInstance(getActivity(), getActivity().getLayoutInflater()).show(getActivity().getString(R.string.program_saved), R.drawable.unfollow_icon);
        logFollowProgram();
    }

    @Override
    public void unfollow() {
        FollowedNewsDataManager.getInstance(getActivity()).unfollowProgram(programId, true, null);
        ToastPopup.getInstance(getActivity(), getActivity().getLayoutInflater()).show(getActivity().getString(R.string.program_removed), R.drawable.topic_removed);
    }

    @Override
    public boolean isFollowed() {
        // Reads the follow state from the same manager that follow and unfollow update, keyed by
        // programId.
        return FollowedNewsDataManager.getInstance(getActivity()).isProgramFllowed(programId);
    }

    @Override
    public void connectionStatusChanged(boolean hasConnection) {


    }

    /**
     * Builds one page per segment plus one final page; the segment pages are ordered from the last
     * segment to the first.
     */
    private class ProgramSegmentsAdapter extends FragmentStateAdapter {
        private List<Segment> segments;
        private MostPopularContainer container;

        public ProgramSegmentsAdapter(MostPopularContainer container) {
            super(ProgramDetailsFragment.this);
            this.segments = container.getSegments();
            this.container = container;
        }

        @Override
        public Fragment createFragment(int position) {
            ProgramSegmentFragment f;
            // The last position gets the whole container, so the all-episodes page reuses the
            // already loaded response instead of a segment URL.
            if (position == getItemCount() -1) {
                f = new ProgramSegmentFragment(programName, container);
                f.setAutoHideBottomNavigationOnScroll(isAutoHideBottomNavigationOnScroll());
            } else {
                // The segment index is count - position - 2; with three segments (count 4),
                // position 0 takes index 2 and position 2 takes index 0.
                f = new ProgramSegmentFragment(programName, segments.get((getItemCount() - position)-2).getName(), segments.get((getItemCount() - position)-2).getUrl());
                f.setAutoHideBottomNavigationOnScroll(isAutoHideBottomNavigationOnScroll());
            }
            return f;
        }

        @Override
        public int getItemCount() {
            // A null segment list still yields one page, the all-episodes page.
            return segments != null ? segments.size()+1 : 1;
        }
    }
}
