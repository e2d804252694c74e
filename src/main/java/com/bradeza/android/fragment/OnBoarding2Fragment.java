/*
 * Shows the topics page of onboarding: a grid of topics fetched through TopicListDataManager, with
 * a shimmering skeleton grid in its place while the request runs. initViews builds and shows the
 * skeleton, then starts the request. Both the response and the error callback hide the skeleton. A
 * non-empty topic list is stored on HomePageActivity and handed to TopicListOnBoardingAdapter. The
 * Next button ends onboarding: it runs the parent dialog's callback, marks onboarding done,
 * dismisses the dialog and starts the home page if it is not set up yet.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.adapter.TopicListOnBoardingAdapter;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.TopicListDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.RtlGridLayoutManager;

public class OnBoarding2Fragment extends Fragment {
    RecyclerView recyclerView;
    Button nextBtn;
    /**
     * Parent dialog; it is null after the empty constructor until setHomeFragment is called.
     */
    OnBoardingHomeFragment homeFragment;
    private RecyclerView skeletonRecycler;
    private ShimmerFrameLayout shimmerContainer;

    public OnBoarding2Fragment() {

    }

    public OnBoarding2Fragment(Activity activity, OnBoardingHomeFragment onBoardingHomeFragment) {
        homeFragment = onBoardingHomeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.on_boarding_2, container, false);
        return rootView;
    }

    /**
     * View wiring is done here rather than in onCreateView, so initViews works on the finished
     * root view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        Log.e("onBoarding","onBoarding 2");
    }



    public void initViews(View rootView){

        int mSideMargin = (int) rootView.getContext().getResources().getDimension(R.dimen.default_side_margin);

        // The grid's right margin is set to half the default side margin, in pixels.
        recyclerView=(RecyclerView)rootView.findViewById(R.id.recycler_view);
        ((ConstraintLayout.LayoutParams)recyclerView.getLayoutParams()).rightMargin=mSideMargin/2;


        nextBtn=(Button)rootView.findViewById(R.id.next_btn);
        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);
        skeletonRecycler=rootView.findViewById(R.id.skeleton_recycler);
        nextBtn.setOnClickListener(nextBtnClickListener);

        // The skeleton is built and shown before the request starts, so it covers the whole load.
        // On an error the skeleton is hidden and log lines are written.
        initSkeleton();
        showLoadingProgress();

        // isLoadedFromCache is ignored, so every response is handled the same way.
        TopicListDataManager.getInstance().getData(UrlUtil.getTopicsListUrl("topicList"), 0l, new DataManager.Listener<TopicsListContainer>() {
            @Override
            public void onResponse(TopicsListContainer response, boolean isLoadedFromCache) {

                hideLoadingProgress();

                // A null or empty topic list leaves the real grid visible but with no adapter, so
                // the page stays blank.
                if(response!=null && response.getTopics()!=null && !response.getTopics().isEmpty()){
                    if (getActivity()!=null)
                        ((HomePageActivity)getActivity()).setTopicsListContainer(response);
                    // The grid uses 2 columns below 7 inches and 3 otherwise, the same rule as
                    // initSkeleton, so the placeholder grid matches; for example, a 6.1-inch phone
                    // gets 2 columns and a 10-inch tablet gets 3.
                    int span;
                    if (AppUtils.getScreenSizeInches(rootView.getContext()) < 7) {//for <7 inch screens
                        span = 2;
                        RtlGridLayoutManager manager = new RtlGridLayoutManager(rootView.getContext(), 2);
                        recyclerView.setLayoutManager(manager);
                    } else {
                        span = 3;
                        RtlGridLayoutManager manager = new RtlGridLayoutManager(rootView.getContext(), 3);
                        recyclerView.setLayoutManager(manager);
                    }

                    TopicListOnBoardingAdapter adapter = new TopicListOnBoardingAdapter(rootView.getContext(), getView(), span,OnBoarding2Fragment.this);
                    adapter.setTopicsListContainer(response);
                    recyclerView.setAdapter(adapter);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoadingProgress();
                Log.e("topicFailure"," error ");
                if(error!=null && error.getMessage()!=null)
                Log.e("topicFailure"," error "+error.getMessage());
            }
        }, false);
    }

    /**
     * Order matters here: the callback and the completion flag run before dismiss. initPage runs
     * only when the activity has not built its page yet, and it is told whether the activity is
     * being restored. Any exception is caught and dropped, so a failure silently stops the
     * remaining steps.
     */
    OneClickListener nextBtnClickListener=new OneClickListener() {
        @Override
        public void onOneClick(View view) {
            try {
                if(homeFragment!=null){
                    if(homeFragment!=null && homeFragment.yesClickListener!=null)
                        homeFragment.yesClickListener.onClick(view);
                    if(getActivity()!=null)
                        ((HomePageActivity)getActivity()).updateOnBoardingCompleted(true);
                    homeFragment.dismiss();

                    if(!((HomePageActivity)getActivity()).isPageInitialized)
                        ((HomePageActivity)getActivity()).initPage(((HomePageActivity)getActivity()).savedInstanceState!=null);
                }

            } catch (Exception e) {
            }
        }
    };

    public void setHomeFragment(OnBoardingHomeFragment parentFragment) {
        homeFragment = parentFragment;
    }


    /**
     * Sends a topic_follow_topic analytics event with the topic id and headline, and is skipped
     * when the fragment is detached.
     */
    public void logFollowTopic(Topic eventTopic){
        Bundle params = new Bundle();
        params.putString("topic_id",eventTopic.getId());
        params.putString("topic_name",eventTopic.getHeadline());
        if (getActivity()!=null)
            ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("topic_follow_topic", params);
    }

    /**
     * Builds a placeholder grid that cannot scroll in either direction, so it stays still under
     * the shimmer.
     */
    public void initSkeleton(){
        try {
            int span;
            if (AppUtils.getScreenSizeInches(getActivity()) < 7) {//for <7 inch screens
                span = 2;
            } else {
                span = 3;
            }
            skeletonRecycler.setLayoutManager(new GridLayoutManager(getActivity(), span){

                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            SkeletonRecyclerAdapter skeletonAdapter = new SkeletonRecyclerAdapter(getActivity(), span);
            skeletonRecycler.setAdapter(skeletonAdapter);

        }catch (Exception e){

        }
    }

    /**
     * Shows the shimmer and skeleton and hides the real grid with GONE, so the grid takes no
     * space; bringToFront lifts the shimmer above its siblings.
     */
    public void showLoadingProgress(){
        try {
            shimmerContainer.startShimmer();
            shimmerContainer.bringToFront();
            shimmerContainer.setVisibility(View.VISIBLE);
            skeletonRecycler.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }catch (Exception e){

        }
    }

    /**
     * Does the reverse of showLoadingProgress: stops the shimmer animation and reveals the real
     * grid.
     */
    public void hideLoadingProgress(){
        try {
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
            skeletonRecycler.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }catch (Exception e){

        }
    }

}
