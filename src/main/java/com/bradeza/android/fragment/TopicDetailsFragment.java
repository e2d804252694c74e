/*
 * Shows one topic's content as a paged list, with pull-to-refresh, follow and share support.
 * onCreateView restores the topic, wires the views and skeleton, and may log a page view; loadData
 * then calls TopicDataManager, and the success and error listeners it builds update
 * topicsContainer, the adapter and the loading state. The follow button lives in the parent
 * pager's container fragment, so parentPager must be set before onCreateView for follow and share
 * wiring to happen. The scroll listener keeps oldY and oldFirstVisibleItem between callbacks to
 * decide how the activity's bottom menu reacts.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.SkeletonLargeImageListAdapter;
import com.bradeza.android.adapter.TopicDetailsListAdapter;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.manager.TopicDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.PullAndLoadListView;
import com.bradeza.android.view.ToastPopup;

import org.apache.commons.collections.CollectionUtils;

/** Shows the content list of a topic, with follow and share support. */
public class TopicDetailsFragment extends BaseLoadMorePageFragment
                               implements BaseSharingFragment, BaseFollowableFragment{
	private static final String TOPIC = "topic";
	private static final int PAGE_SIZE = 15;
	
	private Topic topic;		
	/**
	 * Holds the last response from a first-page load or refresh; load-more responses go to the
	 * adapter but never replace this field.
	 */
	private TopicsContainer topicsContainer;
	private ProgressBar progressBar;
	private PullAndLoadListView listView;
	private TopicDetailsListAdapter adapter;
	/**
	 * Set in both onAttach overloads by casting the host, so the fragment can only be attached to
	 * a HomePageActivity.
	 */
	private HomePageActivity activity;
	private SwipeRefreshLayout swipeRefreshLayout;
	private RelativeLayout followLayout;
	private int scrollY = 0;



	public PageFragmentV2 getParentPager() {
			return parentPager;
		}

	public void setParentPager(PageFragmentV2 parentPager) {
			this.parentPager = parentPager;
	}

	public TopicDetailsListAdapter getAdapter() {
		return adapter;
	}

	PageFragmentV2 parentPager;
	ViewGroup parentView;

	/**
	 * The topic comes from create() on first launch and from the saved bundle after recreation. A
	 * page view is logged only on a fresh creation while the page is visible to the user.
	 */
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_topic_details, container, false);

		handler = new Handler();

		if(savedInstanceState!=null){
			topic = (Topic) savedInstanceState.getSerializable(TOPIC);
			scrollY = savedInstanceState.getInt("scrollPosition");
		}

		initViews(rootView);
		initSkeleton();
		if(getUserVisibleHint() && savedInstanceState==null){
			logPageView();
		}

		return rootView;
	}


	private ShimmerFrameLayout shimmerContainer;
	private RecyclerView skeletonRecycler;
	private NestedScrollableHost viewPagerParent;

	/**
	 * Needs initViews to have run first, since skeletonRecycler is looked up there. The layout
	 * manager refuses scrolling in both directions so the placeholder rows stay fixed under the
	 * shimmer.
	 */
	public void initSkeleton(){
		skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(),
				RecyclerView.VERTICAL,false){
			@Override
			public boolean canScrollVertically() {
				return false;
			}

			@Override
			public boolean canScrollHorizontally() {
				return false;
			}
		});
		skeletonRecycler.setAdapter(new SkeletonLargeImageListAdapter(activity));
	}


	/**
	 * Redraws the rows so that relative timestamps are re-rendered. onResume calls it so dates
	 * shown after a long pause are current.
	 */
	public void updateRelativeDate() {
		if(listView!=null && listView.getAdapter()!=null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void follow() {
		FollowedNewsDataManager.getInstance(activity).followTopic(topic.getId(),true,null);
		ToastPopup.getInstance(activity, activity.getLayoutInflater())
		.show(activity.getString(R.string.topic_saved), R.drawable.unfollow_icon);
		logFollowTopic();
	}

	@Override
	public void unfollow() {
		FollowedNewsDataManager.getInstance(activity).unfollowTopic(topic.getId(),true,null);
		ToastPopup.getInstance(activity, activity.getLayoutInflater())
				.show(activity.getString(R.string.topic_removed), R.drawable.topic_removed);
	}


	@Override
	public boolean isFollowed(){
		return FollowedNewsDataManager.getInstance(activity).isTopicFollowed(topic.getId());
	}


	@Override
	public void onResume() {
		super.onResume();
		updateRelativeDate();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Both onAttach overloads store the host, so the field is set whichever of them the
		// platform calls.
		activity = (HomePageActivity) context;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (HomePageActivity) activity;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(TOPIC, topic);

		// When the list has no children, the topic is still saved but no scroll position is
		// written.
		View v = listView.getChildAt(0);
		if(v == null){
			return;
		}
		// Estimates the pixel offset as if every row had the first visible child's height.
		// Example: first visible position 3, child height 200, top -50 gives 50 + 600 = 650.
		int position = (-v.getTop() + listView.getFirstVisiblePosition()*v.getHeight());
		outState.putInt("scrollPosition", position);

	}

	/**
	 * The topic is assigned straight to the field rather than to fragment arguments; after
	 * recreation it comes back through onSaveInstanceState instead.
	 */
	public static TopicDetailsFragment create(Topic topic, int position){
		TopicDetailsFragment topicDetailsFragment = new TopicDetailsFragment();
		topicDetailsFragment.topic = topic;
		return topicDetailsFragment;
	}

	private void initViews(ViewGroup view){
		progressBar = (ProgressBar) view.findViewById(R.id.loading_progress);
		parentView = view.findViewById(R.id.parent_view);


		// Scales the spinner size by the user's font scale. Example: width 48 at scale 1.3 gives
		// 62.4, rounded to 62.
		progressBar.getLayoutParams().width = Math.round(progressBar.getLayoutParams().width * AppUtils.getFontScale(activity));
		progressBar.getLayoutParams().height = Math.round(progressBar.getLayoutParams().height * AppUtils.getFontScale(activity));


		shimmerContainer = view.findViewById(R.id.shimmer_view_container);
		skeletonRecycler = view.findViewById(R.id.skeleton_recycler);

		listView = (PullAndLoadListView) view.findViewById(R.id.list_view);
		viewPagerParent = (NestedScrollableHost) view.findViewById(R.id.view_pager_parent);
		if(parentPager!=null && viewPagerParent!=null){
			Log.e("liveStoryPager", "parent pager & view pager is not null");
			viewPagerParent.setParentViewPager(parentPager.getViewPager());
			viewPagerParent.setChildPagerParent(parentView);
		}

		// Load more asks for PAGE_SIZE items, using the size of topicsContainer's contents as the
		// offset.
		listView.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadData(false, PAGE_SIZE, topicsContainer.getContents().size(), true);
			}
		});

		swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_view);
		swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));

		if(AppUtils.getScreenSizeInches(getBaseActivity()) >= 7){
			swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
		}
		// A refresh always reloads from offset 0 and goes to the server even when the cache is
		// still fresh.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override public void onRefresh() {
				loadData(true, PAGE_SIZE, 0, false);
			}
		});
		// Pull-to-refresh may start only when the list cannot scroll up any further, so dragging
		// down inside the list scrolls it rather than refreshing.
		swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
			@Override
			public boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View view) {
				if (listView != null)
					return listView.canScrollVertically(-1);
				return false;
			}
		});

		// The follow button's icon and background are set from the current followed state.
		// Clicking it toggles the state and flips the same three resources. Any failure here is
		// printed and the rest of setup continues.
		if (parentPager != null) {
			try {
				if (isFollowable()) {
					parentPager.getContainerFragment().getFollowLayout().setVisibility(View.VISIBLE);
					if (isFollowed()) {
						parentPager.getContainerFragment().getFollowBtn().setImageResource(R.drawable.unfollow_icon);
						parentPager.getContainerFragment().getFollowBtn().setBackgroundResource(R.color.follow_btn_img_bg);
						parentPager.getContainerFragment().getFollowLayout().setBackgroundResource(R.drawable.background_topic);
					} else {
						parentPager.getContainerFragment().getFollowBtn().setImageResource(R.drawable.topic_follow_white);
						parentPager.getContainerFragment().getFollowBtn().setBackgroundResource(R.color.selected_tab_color);
						parentPager.getContainerFragment().getFollowLayout().setBackgroundResource(R.color.selected_tab_color);
					}
				}


				parentPager.getContainerFragment().getFollowLayout().setOnClickListener(new OneClickListener() {
					@Override
					public void onOneClick(View v) {
						if (isFollowed()) {
							unfollow();
							parentPager.getContainerFragment().getFollowBtn().setImageResource(R.drawable.topic_follow_white);
							parentPager.getContainerFragment().getFollowBtn().setBackgroundResource(R.color.selected_tab_color);
							parentPager.getContainerFragment().getFollowLayout().setBackgroundResource(R.color.selected_tab_color);
						} else {
							follow();
							parentPager.getContainerFragment().getFollowBtn().setImageResource(R.drawable.unfollow_icon);
							parentPager.getContainerFragment().getFollowBtn().setBackgroundResource(R.color.follow_btn_img_bg);
							parentPager.getContainerFragment().getFollowLayout().setBackgroundResource(R.drawable.background_topic);
						}

					}
				});


				parentPager.getContainerFragment().getShareBtn().setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if(isAutoHideBottomNavigationOnScroll()){
			listView.setOnScrollListener(new AbsListView.OnScrollListener(){
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) { }

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// Within the same first row, the menu reacts only after the row's top moves
					// more than 20 px from oldY. Example: oldY 0 and top -30 gives a difference of
					// 30, and since -30 < 0 it calls (1, 0), then oldY becomes -30.
					if(firstVisibleItem == oldFirstVisibleItem){
						if(listView.getChildAt(0) != null && listView.getChildAt(0).getTop() != oldY){
							if( Math.abs(listView.getChildAt(0).getTop() - oldY) > 20 ){
								if(listView.getChildAt(0).getTop() < oldY ){
									getBaseActivity().updateBottomMenuOnScroll(1, 0);
								}
								else{
									getBaseActivity().updateBottomMenuOnScroll(0, 1);
								}
								oldY = listView.getChildAt(0).getTop();
							}

						}
					}
					else{
						// When the first visible row changes, the new and old indexes are passed
						// on, and the baseline resets to the new first row's top.
						getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
						oldFirstVisibleItem = firstVisibleItem;
						oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
					}

				}

			});
		}
	}

	/** Loads a page of topic contents.
	 * 
	 * @param isRefresh whether the swipe to refresh is in progress
	 * @param pageSize search page size
	 * @param pageNumber offset of the first item to load
	 * @param isLoadMore whether the load more is in progress
	 */
	public void loadData(final boolean isRefresh, Integer pageSize, Integer pageNumber, final boolean isLoadMore){

		// Skips the request when the fragment is no longer attached or the activity is finishing,
		// because the listeners touch views and the activity.
		if (activity == null|| activity.isFinishing() || isRemoving() || isDetached() || !isAdded()) 
			return;

			long cacheExpiryTime = activity.getDefaultCacheExpiry();

			// Counts as outdated only when data already exists and either a refresh was asked for
			// or the cached container has expired.
			boolean isDataOutdated = (isRefresh || AppUtils.dataNeedsRefresh(topicsContainer, cacheExpiryTime))
					&& this.topicsContainer!=null;

			// Fetches when nothing is loaded yet, when the data is outdated or for load more.
			// Otherwise the current list stays as it is. A refresh or load more disables the
			// activity, while the first load shows the shimmer skeleton instead.
			if (topicsContainer == null || isDataOutdated || isLoadMore) {
				if (isRefresh || isLoadMore) {
					activity.setEnabled(false);
				} else {
					showLoadingProgress();
				}

				// The final argument is true unless the data is outdated, so the manager is told
				// whether the cached answer may be used.
				TopicDataManager.getInstance().getData(
						UrlUtil.getTopicsUrl(
								new String[]{topic.getId()},
								new String[]{"ARTICLE", "IMAGE_GALLERY","VIDEO"},
								pageSize,
								pageNumber),
						cacheExpiryTime,
						createSuccessListener(isRefresh, isLoadMore),
						createErrorListener(isRefresh, isLoadMore),
						!isDataOutdated);
			}
	}

	/**
	 * Handles both first-page loads and load-more responses. A non-empty result either replaces
	 * the data or is appended to the adapter, while an empty result ends load more. The activity
	 * is always re-enabled afterwards, and the refresh spinner is stopped.
	 */
	public DataManager.Listener<TopicsContainer> createSuccessListener(final boolean isRefresh, final boolean isLoadMore){
		return new DataManager.Listener<TopicsContainer>(){
			@Override
			public void onResponse(TopicsContainer response, boolean fromCache) {
				hideLoadingProgress();
				if (TopicDetailsFragment.this != null && !isRemoving() && !activity.isFinishing()) {
						if (response != null && response.getContents() != null && !response.getContents().isEmpty()) {
							if (!isLoadMore) {
								topicsContainer = response;
								listView.enableLoadMore();
								listView.onLoadMoreComplete(true);
							}

							// take over the topic returned with the contents
							if(topic == null || (CollectionUtils.isNotEmpty(response.getTopics())
									&& topic.getId().equals(response.getTopics().get(0).getId()))){
								topic = response.getTopics().get(0);
								activity.topicUpdated(topic);
							}

							// The adapter is built on the first successful response only; later
							// responses either append, for load more, or replace the rows and
							// notify.
							if (adapter == null) {
								adapter = new TopicDetailsListAdapter(TopicDetailsFragment.this, topic, response, activity);
								listView.setAdapter(adapter);
							} else {
								if (isLoadMore) {
									adapter.addData(response);
									adapter.setTopic(topic);
								} else {
									adapter.setmData(response.getContents());
									adapter.setTopic(topic);
									adapter.notifyDataSetChanged();
								}
							}
							listView.setLastUpdated(AppUtils.formatSectionLastUpdateDate_part1(response.getLastRecievedDate()),
									AppUtils.formattedDate_part2(response.getLastRecievedDate()));
						}
						else{
							listView.onLoadMoreComplete(false);
						}

						activity.setEnabled(true);

						if (isRefresh) {
							swipeRefreshLayout.setRefreshing(false);
						}

						if (isLoadMore) {

							// Load more stays enabled only while the server reports more items and
							// topicsContainer holds fewer than 150 contents. A null hasMore counts
							// as false.
							boolean hasAtLeastFullPage = topicsContainer != null && topicsContainer.getContents() != null
									&& topicsContainer.getContents().size()>=150;

							boolean hasMoreItems = response.getHasMore()!=null?response.getHasMore().booleanValue():false;
							listView.onLoadMoreComplete(hasMoreItems && !hasAtLeastFullPage);
						}
				}
			}
		};
	}

	Handler handler;

	/**
	 * Undoes whatever loading state loadData set up: it re-enables the activity, hides the
	 * skeleton, and ends refresh or load more while leaving load more available for a retry.
	 */
	public Response.ErrorListener createErrorListener(final boolean isRefresh, final boolean isLoadMore){
		return new Response.ErrorListener() {
			@Override 
			public void onErrorResponse(VolleyError error) {
				try {
					activity.setEnabled(true);
					hideLoadingProgress();
					if (isRefresh) {
						listView.onRefreshComplete();
						swipeRefreshLayout.setRefreshing(false);
					}

					if (isLoadMore) {
						listView.onLoadMoreComplete(true);
					}

					//when there is nothing to display and no connection, show the no connectivity dialog
					if ((adapter == null || adapter.getCount()== 0) && !ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
						handler.removeCallbacksAndMessages(null);
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								activity.showNoConnectivityDialog();
							}
						}, 200);
					}
				}catch (Exception e){

				}
			}
		};
	}


	/**
	 * The skeleton is brought to the front and the real content host is hidden until
	 * hideLoadingProgress reverses both; both listeners call that first.
	 */
	public void showLoadingProgress() {

		Log.e("watchNow","show loading progress called");
		shimmerContainer.startShimmer();
		shimmerContainer.bringToFront();
		shimmerContainer.setVisibility(View.VISIBLE);
		skeletonRecycler.setVisibility(View.VISIBLE);
		viewPagerParent.setVisibility(View.GONE);
	}

	public void hideLoadingProgress() {
		shimmerContainer.stopShimmer();
		shimmerContainer.setVisibility(View.GONE);
		skeletonRecycler.setVisibility(View.GONE);
		viewPagerParent.setVisibility(View.VISIBLE);
	}

	@Override
	public void loadData(boolean reload) {
		loadData(false, PAGE_SIZE, 0, false);	
	}	

	@Override
	public String getPageUrl() {
		//e.g. "/topic/100"
		return "/topic/"+topic.getId();
	}



	// implements BaseSharingFragment
	@Override
	public boolean isSharable() {
		return true;
	}

	@Override
	public PullAndLoadListView getListView() {
		return listView;
	}


	@Override
	public String getShareUrl() {
		// When the topic has no share URL, or an empty one, a URL built from the topic id is
		// returned instead.
		if (topic == null)
			return null;
		return (topic!=null && topic.getShareUrl()!=null && !topic.getShareUrl().equalsIgnoreCase(""))?topic.getShareUrl():"https://www.newsportal.example/topic/" + topic.getId();
	}

	@Override
	public String getShareSubject() {
		if (topic == null)
			return null;
		return topic.getHeadline();
	}

	@Override
	public String getShareBody() {
		return getShareSubject();
	}

	@Override
	public String getShareSummary() {
		if (topic == null)
			return null; 

		return topic.getSummary();
	}





	// page info and analytics
	@Override
	public String getPageType() {
		return AppConstants.ContentType.TOPIC.getName();
	}

	@Override
	public String getPageId() {
		return (topic != null)? topic.getId() : null;
	}

	@Override
	public String getPageTitle() {
		return (topic != null)? topic.getHeadline() : null;
	}

	@Override
	public String getHeaderTitle() {
		return getPageTitle();
	}

	@Override
	public void logPageView() {
		Bundle params = new Bundle();
		params.putString("topic_id", getPageId());
		params.putString("topic_name", getPageTitle());
		getBaseActivity().getFirebaseAnalytics().logEvent("topic", params);

		if(topic!=null) {
			String url = topic.getCanonicalURL();
			if(!TextUtils.isEmpty(url)) {
				ParselyHelper.trackPageView(url,activity);
			}
		}
	}

	/**
	 * Scroll-tracking state for the bottom-menu listener: the last recorded top of the first child
	 * and the last first visible index.
	 */
	int oldY = 0;
	int oldFirstVisibleItem = 0;
	
	public void logFollowTopic() {
		Bundle params = new Bundle();
		params.putString("topic_id", getPageId());
		params.putString("topic_name", getPageTitle());
		getBaseActivity().getFirebaseAnalytics().logEvent("topic_follow_topic", params);		
	}



	@Override
	public void onDestroy() {
		super.onDestroy();

		try {
			if (adapter != null && adapter.getAdView() != null) {
				adapter.getAdView().destroy();
				adapter.setAdView(null);
			}
		} catch (Exception ex) {
			Log.e("adCleanup", "there was a problem in topic ad cleanup");
		}
	}


	@Override
	public boolean isFollowable() {
		return true;
	}
}
