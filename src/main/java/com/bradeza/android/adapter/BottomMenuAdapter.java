/*
 * Drives a horizontal bottom menu in a RecyclerView. It shows the items of a MenuItemContainer in
 * reverse order, so adapter position p reads container index size - p - 1, and keeps one
 * highlighted item in currentSelection, an adapter position that is mirrored to the owning
 * BottomMenuFragment. Binding paints the selected cell with its active image and selection color.
 * Other cells get their normal image or, for radio and live items, an icon driven by
 * RadioStreamingService state. The select methods let the activity highlight a cell by item type,
 * and clicks on most items update the selection and ask HomePageActivity to show the matching page
 * and log analytics. A selection change first calls clearSelection to repaint the old cell, then
 * stores the new position and rebinds with notifyDataSetChanged.
 */
package com.bradeza.android.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.fragment.BaseLoadMorePageFragment;
import com.bradeza.android.fragment.BottomMenuFragment;
import com.bradeza.android.fragment.RadioProgramsPageFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.LiveEventsDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.Arrays;

import org.apache.commons.collections.CollectionUtils;

/**
 * The activity is used for resources and page navigation, and the RecyclerView for finding
 * attached holders, so the adapter must be attached to that same recyclerView for clearSelection
 * and the select methods to repaint cells.
 */
public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.ViewHolder>
{

	/**
	 * View type for items of type INNER_MENU_SEPARATOR, which are drawn as a thin colored bar
	 * instead of an inflated cell.
	 */
	private static final int SEPARATOR_VIEW_TYPE = 0;
	private static final int MENU_ITEM_VIEW_TYPE = 1;
	private HomePageActivity activity;
	private BottomMenuFragment fragment;
	private MenuItemContainer menuItemContainer;
	/**
	 * Adapter position of the highlighted cell, not a container index. The value -1 means nothing
	 * is chosen yet, which makes the next bind select the home item.
	 */
	private int currentSelection = -1;
	/**
	 * Text sizes in pixels, read from dimension resources in the constructor.
	 */
	float itemSelectedSize = 0;
	float itemUnSelectedSize = 0;
	/**
	 * Last radio AnimationDrawable started or stopped by updateRadioDisplayStatus; it is one field
	 * for the whole adapter rather than one per holder.
	 */
	private AnimationDrawable radioAnimation;
	/**
	 * Used to find the holder attached at a position, so a single cell can be repainted without a
	 * full rebind.
	 */
	private RecyclerView recyclerView;

	/**
	 * fragment may be null; every call made on it in this class is guarded by a null check.
	 */
	public BottomMenuAdapter(BottomMenuFragment fragment , MenuItemContainer menuItemContainer, HomePageActivity activity, RecyclerView recyclerView)
	{
		this.menuItemContainer = menuItemContainer;
		this.activity = activity;
		this.recyclerView = recyclerView;
		this.fragment = fragment;
		itemSelectedSize = activity.getResources().getDimension(R.dimen.bottom_menu_text_selected);
		itemUnSelectedSize = activity.getResources().getDimension(R.dimen.bottom_menu_text_unselected);
	}


	@Override
	public BottomMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Separators are built in code as a full-height bar of menu_divider_width, with
		// menu_divider_padding as top and bottom margin.
		if (viewType == SEPARATOR_VIEW_TYPE)
		{
			View v = new View(parent.getContext());
			v.setBackgroundResource(R.color.bottom_menu_bg_);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) parent.getContext().getResources().getDimension(R.dimen.menu_divider_width), LinearLayout.LayoutParams.MATCH_PARENT);
			params.setMargins(0, (int) parent.getContext().getResources().getDimension(R.dimen.menu_divider_padding), 0, (int) parent.getContext().getResources().getDimension(R.dimen.menu_divider_padding));
			v.setLayoutParams(params);
			v.setVisibility(View.VISIBLE);
			return new BottomMenuAdapter.ViewHolder( v , viewType);
		}
		else
		{
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_menu_cell, parent, false);
			// Each menu cell takes an equal share of the screen width, and separators count toward
			// getItemCount too. For example, a 1080 px screen with 5 items gives 216 px per cell,
			// and integer division drops any remainder.
			int width = AppUtils.getScreenWidth(activity) / getItemCount();
			v.getLayoutParams().width = width;
			return new BottomMenuAdapter.ViewHolder( v , viewType);
		}
	}


	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position)
	{
		if (getItemViewType(position) == MENU_ITEM_VIEW_TYPE)
		{
			// The first bind with no selection picks the home item, so the menu starts with home
			// highlighted. This runs inside binding and can itself call notifyDataSetChanged when
			// the home cell is attached.
			if(currentSelection == -1)
			{
				selectHomeBottomMenu();
			}

			// Reverse mapping: with 5 items, position 0 shows container index 4 and position 4
			// shows index 0.
			final MenuItem menuItem = menuItemContainer.get(menuItemContainer.size() - position - 1);

			holder.label.setText(menuItem.getDisplayName());

			// The label is hidden only for display type ICON, in any letter case; every other type
			// shows text.
			if(!menuItem.getDisplayType().equalsIgnoreCase("ICON"))
				holder.label.setVisibility(View.VISIBLE);
			else
				holder.label.setVisibility(View.GONE);

			// For the selected cell, prefer the active image and tint it with the selection color,
			// and hide the spinner a radio cell may have left visible.
			if (position == currentSelection)
			{
				holder.label.setTextColor(activity.getResources().getColor(R.color.bottom_menu_selection));
				holder.progressBar.setVisibility(View.GONE);
				holder.icon.setVisibility(View.VISIBLE);
				ImageUtils.loadImage(menuItem.getActiveImageUrl() != null ? menuItem.getActiveImageUrl()  : menuItem.getImageUrl(), holder.icon, 0);
				holder.icon.setColorFilter(holder.itemView.getContext().getResources().getColor(R.color.bottom_menu_selection));
				// Storing the position again and pushing it to the fragment keeps the fragment in
				// step even when the selection was set directly through setCurrentSelection.
				currentSelection = position;
				if(fragment != null)
				{
					fragment.setCurrentSelection(position);
				}
			}
			else
			{
				holder.label.setTextColor(activity.getResources().getColor(R.color.bottom_menu_color));
				TypedValue typedValue = new TypedValue();
				activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);


				// Clearing the old drawable first keeps a recycled holder from showing the
				// previous item's icon while the new one loads.
				holder.icon.setImageDrawable(null);
				holder.icon.setImageBitmap(null);

				// Unselected cells go through loadMenuCellImage, so radio and live cells get their
				// playback-state icon instead of a plain image.
				loadMenuCellImage(menuItem, holder, menuItem.getImageUrl());

				holder.icon.setColorFilter(holder.itemView.getContext().getResources().getColor(R.color.bottom_menu_color));

			}
			holder.label.invalidate();
			// A new listener is set on every bind because it captures the position it was bound
			// with.
			addOnclickListener(holder, position);
		}
	}

	private void loadMenuCellImage(MenuItem menuItem, ViewHolder holder, String imageUrl)
	{
		// The radio display applies to a LIVE group item or a RADIO item, and only while the
		// streaming service instance exists; the state shown is read from that service.
		if(((menuItem.isGroup() && menuItem.getGroupType() != null && menuItem.getGroupType().equalsIgnoreCase(AppConstants.MenuItemGroupType.LIVE.name())
				&& RadioStreamingService.instance != null) || menuItem.getMenuItemType() == AppConstants.MenuItemType.RADIO) && RadioStreamingService.instance != null)
		{
			updateRadioDisplayStatus(holder, RadioStreamingService.instance.getState(), menuItem);
		}
		else if(menuItem.getMenuItemType() == AppConstants.MenuItemType.RADIO && RadioStreamingService.instance == null)
		{
			// A RADIO item with no service instance is drawn as stopped, which loads its static
			// image.
			updateRadioDisplayStatus(holder, RadioStreamingService.State.Stopped, menuItem);
		}
		else
		{
			ImageUtils.loadImage(imageUrl, holder.icon, 0);
			holder.progressBar.setVisibility(View.GONE);
			holder.icon.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public int getItemCount()
	{
		// A null container yields zero items, so nothing is bound.
		return menuItemContainer != null ? menuItemContainer.size() : 0;
	}

	/**
	 * Only stores the position; it neither repaints nor informs the fragment, so callers must
	 * rebind themselves.
	 */
	public void setCurrentSelection(int currentSelection)
	{
		this.currentSelection = currentSelection;
	}

	public int getCurrentSelection()
	{
		return currentSelection;
	}

	public void setMenuItemContainer(MenuItemContainer menuItemContainer)
	{
		// Replaces the data without notifying, so callers must call notifyDataSetChanged.
		// currentSelection keeps its old position even if the new list differs.
		this.menuItemContainer = menuItemContainer;
	}

	/**
	 * RecyclerView calls this only for positions below getItemCount, so a null container, which
	 * gives a count of zero, never reaches it.
	 */
	@Override
	public int getItemViewType(int position) {
		// menu items are displayed in reverse order of the container
		return (menuItemContainer.get(menuItemContainer.size() - position - 1).getMenuItemType() == AppConstants.MenuItemType.INNER_MENU_SEPARATOR) ?
				SEPARATOR_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
	}

	/**
	 * Separator holders leave label, icon and progressBar null; only MENU_ITEM_VIEW_TYPE cells
	 * look up their child views.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder
	{
		private TextView label;
		private ProgressBar progressBar;
		private ImageView icon;

		public ViewHolder(View itemView, int viewType)
		{
			super(itemView);
			if (viewType == MENU_ITEM_VIEW_TYPE)
			{
				label = (TextView) itemView.findViewById(R.id.menu_cell_text);
				icon = (ImageView) itemView.findViewById(R.id.menu_cell_image);
				progressBar = (ProgressBar) itemView.findViewById(R.id.cell_progress);
			}
		}
	}

	/**
	 * Highlights the first video listing page, scanning adapter positions from 0, and opens the
	 * video pager with that item's name. The loop index is an adapter position, mapped back to the
	 * container with size - index - 1. Returns false when the list is empty or holds no such item.
	 */
	public boolean selectVideoMenu()
	{
		if(menuItemContainer == null || CollectionUtils.isEmpty(menuItemContainer.getMenuItems()))
			return false;

		for (int index = 0; index < menuItemContainer.size(); index++)
		{
			MenuItem menuItem = menuItemContainer.get(menuItemContainer.size() - index - 1);

			if (menuItem.getMenuItemType() == AppConstants.MenuItemType.LISTING_PAGE && menuItem.getContentType().equals(AppConstants.MenuItemContentType.VIDEO.name()))
			{
				// The old cell is repainted only when a different one was selected; selecting the
				// same position again skips clearSelection.
				if (currentSelection > -1 && currentSelection != index)
				{
					clearSelection();
				}
				currentSelection = index;
				if(fragment != null)
				{
					fragment.setCurrentSelection(index);
				}

				activity.showVideoPagerHome(menuItem.getDisplayName(), true);
				// A full rebind lets onBindViewHolder paint the new selection and unpaint the
				// others.
				notifyDataSetChanged();
				return true;
			}
		}
		return false;
	}

	/**
	 * Matches the first link item whose ids, as extracted by AppUtils.getLiveStoryAndPostId, equal
	 * those of selectedUrl; Arrays.equals compares the two arrays element by element. Unlike
	 * selectVideoMenu, it does not open any page.
	 */
	public boolean selectLiveStory(String selectedUrl)
	{
		if(menuItemContainer == null || CollectionUtils.isEmpty(menuItemContainer.getMenuItems()))
			return false;

		for (int index = 0; index < menuItemContainer.size(); index++)
		{
			MenuItem menuItem = menuItemContainer.get(menuItemContainer.size() - index - 1);

			if (menuItem.getMenuItemType() == AppConstants.MenuItemType.EXTERNAL_LINK || menuItem.getMenuItemType() == AppConstants.MenuItemType.INTERNAL_LINK )
			{
				if(Arrays.equals(AppUtils.getLiveStoryAndPostId(menuItem.getUrl()), AppUtils.getLiveStoryAndPostId(selectedUrl)))
				{
					if (currentSelection > -1 && currentSelection != index)
					{
						clearSelection();
					}
					currentSelection = index;
					if(fragment != null)
					{
						fragment.setCurrentSelection(index);
					}
					notifyDataSetChanged();
					return true;
				}
				// A link item that does not match is skipped, and later link items are still checked.
				continue;
			}
		}
		return false;
	}

	/**
	 * Highlights the first MOST_POPULAR item without opening a page; returns true only when one is
	 * found.
	 */
	public boolean selectMostPopular()
	{
		if(menuItemContainer == null || CollectionUtils.isEmpty(menuItemContainer.getMenuItems()))
			return false;

		for (int index = 0; index < menuItemContainer.size(); index++)
		{
			MenuItem menuItem = menuItemContainer.get(menuItemContainer.size() - index - 1);
			if (menuItem.getMenuItemType() == AppConstants.MenuItemType.MOST_POPULAR)
			{
				if (currentSelection > -1 && currentSelection != index)
				{
					clearSelection();
				}
				currentSelection = index;
				if(fragment != null)
				{
					fragment.setCurrentSelection(index);
				}
				notifyDataSetChanged();
				return true;
			}
		}
		return false;
	}
	/**
	 * Same pattern as selectMostPopular, for the first MY_NEWS item.
	 */
	public boolean selectMyNews()
	{
		if(menuItemContainer == null || CollectionUtils.isEmpty(menuItemContainer.getMenuItems()))
			return false;

		for (int index = 0; index < menuItemContainer.size(); index++)
		{
			MenuItem menuItem = menuItemContainer.get(menuItemContainer.size() - index - 1);
			if (menuItem.getMenuItemType() == AppConstants.MenuItemType.MY_NEWS)
			{
				if (currentSelection > -1 && currentSelection != index)
				{
					clearSelection();
				}
				currentSelection = index;
				if(fragment != null)
				{
					fragment.setCurrentSelection(index);
				}
				notifyDataSetChanged();
				return true;
			}
		}
		return false;
	}
	/**
	 * Same pattern as selectMostPopular, for the first TOPIC_LISTING item.
	 */
	public boolean selectTopicsHomePage()
	{
		if(menuItemContainer == null || CollectionUtils.isEmpty(menuItemContainer.getMenuItems()))
			return false;

		for (int index = 0; index < menuItemContainer.size(); index++)
		{
			MenuItem menuItem = menuItemContainer.get(menuItemContainer.size() - index - 1);
			if (menuItem.getMenuItemType() == AppConstants.MenuItemType.TOPIC_LISTING)
			{
				if (currentSelection > -1 && currentSelection != index)
				{
					clearSelection();
				}
				currentSelection = index;
				if(fragment != null)
				{
					fragment.setCurrentSelection(index);
				}
				notifyDataSetChanged();
				return true;
			}
		}
		return false;
	}

	/**
	 * The click resolves the item from the position captured at bind time and updates the
	 * selection for every type except LIVE_STREAM and RADIO. It then dispatches on the item type
	 * to open the activity page and log analytics; types with no case below only change the
	 * selection.
	 */
	private void addOnclickListener(final ViewHolder viewHolder, final int position)
	{
		viewHolder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				final MenuItem menuItem = menuItemContainer.get(menuItemContainer.size() - position - 1);
				// live stream and radio items don't change the selection
				if(menuItem.getMenuItemType() != AppConstants.MenuItemType.LIVE_STREAM && menuItem.getMenuItemType() != AppConstants.MenuItemType.RADIO )
				{
					if (currentSelection > -1 && currentSelection != position)
					{
						clearSelection();
					}
					currentSelection = position;
					if(fragment != null)
					{
						fragment.setCurrentSelection(currentSelection);
					}
					// The clicked cell's spinner is hidden at once; the rebind that follows
					// repaints every cell.
					viewHolder.progressBar.setVisibility(View.GONE);
					viewHolder.icon.setVisibility(View.VISIBLE);
					notifyDataSetChanged();
				}
				switch (menuItem.getMenuItemType())
				{
					case SECTION:
						// Only section id "1" with name id home counts as the home page; any other
						// section opens its own section page.
						if(menuItem.getSectionId().equals("1") && menuItem.getNameId().equalsIgnoreCase("home"))
						{
							activity.showHomePage();
							try
							{
								if(activity.getHomeViewPager() != null && activity.getHomeViewPager().getAdapter()!= null)
								{
									// The tabs registered at positions 2 and 1 of the home pager
									// are told to reload, and a missing tab comes back null and is
									// skipped. A failing cast or call is caught and logged, so the
									// click still records analytics.
									BaseLoadMorePageFragment fragment = (BaseLoadMorePageFragment) ((HomePageTabAdapter) activity.getHomeViewPager().getAdapter()).getRegisteredFragment(2);

									if(fragment != null)
									{
										fragment.loadData(false);
									}
									fragment = (BaseLoadMorePageFragment) ((HomePageTabAdapter) activity.getHomeViewPager().getAdapter()).getRegisteredFragment(1);

									if(fragment != null)
									{
										fragment.loadData(false);
									}
								}
							}
							catch (Exception ex)
							{
								Log.e("homeSelect", "in ");
							}
							FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), "home", menuItem.getDisplayName());
							activity.getFirebaseAnalytics().logEvent("home", null);
						}
						else
						{
							activity.showSectionPage(menuItem);
							FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), menuItem.getMenuItemType().name().toLowerCase(), menuItem.getDisplayName());
						}
						break;
					case LISTING_PAGE:
						// Content types other than video, image gallery and blog open no page,
						// though the selection has already changed.
						if (menuItem.getContentType() != null && menuItem.getContentType().equals(AppConstants.MenuItemContentType.VIDEO.name()))
						{

							activity.showVideoPagerHome("home", true);
							FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), AppConstants.MenuItemContentType.VIDEO.name().toLowerCase(), menuItem.getDisplayName());
							activity.getFirebaseAnalytics().logEvent("videos", null);
						}
						else if (menuItem.getContentType() != null && menuItem.getContentType().equals(AppConstants.MenuItemContentType.IMAGE_GALLERY.name()))
						{
							activity.showImageGalleryHome(menuItem.getDisplayName(), true);
							FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), AppConstants.MenuItemContentType.IMAGE_GALLERY.name().toLowerCase(), menuItem.getDisplayName());
						}
						else if (menuItem.getContentType() != null && menuItem.getContentType().equals(AppConstants.MenuItemContentType.BLOG.name()))
						{
							activity.showBlog(menuItem.getDisplayName(), true);
							FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), AppConstants.MenuItemContentType.BLOG.name().toLowerCase(), menuItem.getDisplayName());
							activity.getFirebaseAnalytics().logEvent("blogs", null);
						}
						break;

					case CATEGORY:
						// The explore group fills the side drawer from the activity's explorer
						// menu item and opens the drawer if it is closed. Exceptions while opening
						// are printed and then ignored.
						if (menuItem.getGroupType() != null && menuItem.getGroupType().equals(AppConstants.MenuItemGroupType.EXPLORER.name()))
						{
							Log.e("exploreMenu", "from bottom menu adapter");
							FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), "explore", menuItem.getDisplayName());
							Bundle params = new Bundle();
							params.putString("menu_button_location" ,"bottom_menu" );
							if(activity.getBottomMenuContainer() != null)
							{
								MenuItem exploreMenuItem = activity.getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER);
								if(exploreMenuItem != null)
									activity.populateSideMenu(exploreMenuItem);
							}
							activity.getFirebaseAnalytics().logEvent("explore", params);
							try
							{
								if (!activity.drawerLayout.isOpen())
								{
									activity.openDrawer();
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						else if (menuItem.getGroupType() != null && menuItem.getGroupType().equals(AppConstants.MenuItemGroupType.LIVE.name()))
						{
							// A LIVE group category only logs analytics here.
							FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), AppConstants.MenuItemGroupType.LIVE.name().toLowerCase(), menuItem.getDisplayName());
							activity.getFirebaseAnalytics().logEvent("live", null);
						}
						break;
					case TOPIC_LISTING:
						activity.showTopicListPage();
						FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), menuItem.getMenuItemType().name().toLowerCase(), menuItem.getDisplayName());
						activity.getFirebaseAnalytics().logEvent("topics_list", null);
						break;

					case INFOGRAPHIC:
						activity.showInfographicPage(menuItem.getDisplayName());
						FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), menuItem.getMenuItemType().name().toLowerCase(), menuItem.getDisplayName());
						break;

					case EXTERNAL_LINK:
						activity.showPageForInternalURL(menuItem);
						FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), menuItem.getMenuItemType().name().toLowerCase(), menuItem.getDisplayName());
						activity.getFirebaseAnalytics().logEvent("external_url", null);
						break;
					case INTERNAL_LINK:
						activity.showPageForInternalURL(menuItem);
						FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), menuItem.getMenuItemType().name().toLowerCase(), menuItem.getDisplayName());
						activity.getFirebaseAnalytics().logEvent("internal_url", null);
						break;
					case ARCHIVE_PAGE:
						activity.showNotificationArchivePage(menuItem);
						FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), menuItem.getMenuItemType().name().toLowerCase(), menuItem.getDisplayName());
						break;
					case MOST_POPULAR:
						FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), menuItem.getMenuItemType().name().toLowerCase(), menuItem.getDisplayName());
						activity.showWatchNowPageFragment(menuItem.getDisplayName(), true);
						break;
					case POLLS:
						activity.showPollsPage();
						FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), menuItem.getMenuItemType().name().toLowerCase(), menuItem.getDisplayName());
						break;
					case LIVE_STREAM:
						FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), menuItem.getMenuItemType().name().toLowerCase(), menuItem.getDisplayName());
						activity.getFirebaseAnalytics().logEvent("live", null);
						// Live streams first fetch live events, and the result decides between the
						// live events page and the direct stream. A null response does nothing.
						LiveEventsDataManager.getInstance(activity.getSnaApplication().getDaoSession()).getData(UrlUtil.getLiveEventsURL(), new DataManager.Listener<LiveEventsContainer>()
						{
							@Override
							public void onResponse(LiveEventsContainer listingData, boolean isCancelled)
							{

								if (listingData != null)
								{
									if (listingData.getContentItems() != null)
									{
										// The events are filtered through checkAndRemoveLiveStream
										// against the rest info. Any remaining item leads to the
										// live events page, unless that fragment is already
										// current.
										LiveEventsContainer container = AppUtils.checkAndRemoveLiveStream(listingData, activity.getRestInfo());
										if (container.getContentItems() != null && container.getContentItems().size() > 0)
										{
											if (!activity.checkCurrentFragmentByTag("liveEventsFragment"))
											{
												activity.showHomePage();
												activity.clearBottomMenuSelection();
												activity.showLiveEventsPage(menuItem.getDisplayName(), false, null);
											}
										}
										else
										{
											// With no remaining events, the live URL is taken from
											// the rest info and the stream is opened after 250 ms.
											new Handler().postDelayed(new Runnable()
											{
												@Override
												public void run()
												{
													activity.setLiveURL(activity.getRestInfoLiveURL(activity.getRestInfo()));
													activity.showLiveStream();
												}
											}, 250);
										}
									}
									else

									{
										// A missing events list takes the same delayed fallback to
										// the direct stream.
										new Handler().postDelayed(new Runnable()
										{
											@Override
											public void run()
											{
												activity.setLiveURL(activity.getRestInfoLiveURL(activity.getRestInfo()));
												activity.showLiveStream();
											}
										}, 250);
									}
								}
							}
						}, new Response.ErrorListener()
						{
							@Override
							public void onErrorResponse(VolleyError error)
							{
								// On a network error the stream is opened after 250 ms without
								// first calling setLiveURL.
								new Handler().postDelayed(new Runnable()
								{
									@Override
									public void run()
									{
										activity.showLiveStream();
									}
								}, 250);
							}
						},true);
						break;

					case PROGRAMS:
						activity.showProgramListPage(menuItem, true);
						FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), menuItem.getMenuItemType().name().toLowerCase(), menuItem.getDisplayName());
						break;

					case RADIO:
						activity.getFirebaseAnalytics().logEvent("live_radio", null);
						// If the radio page is already showing, onClick returns here, so the page
						// is not opened again and the closing log line is skipped.
						if(activity.checkCurrentFragmentType(RadioProgramsPageFragment.class))
							return;

						activity.showRadioProgramsPage();
						FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), menuItem.getMenuItemType().name().toLowerCase(), menuItem.getDisplayName());
						break;

					case MY_NEWS:
						activity.showMyNewsPage(menuItem.getDisplayName(), true);
						FirebaseAnalyticsUtils.bottomMenuEvent(activity.getFirebaseAnalytics(), menuItem.getMenuItemType().name().toLowerCase(), menuItem.getDisplayName());
						activity.getFirebaseAnalytics().logEvent("my_news", null);
						break;
					case SNA_SERVICES:
						// Service items return to home and reselect it, then share the item's URL
						// along with the app's package name after 500 ms.
						activity.showHomePage();
						selectHomeBottomMenu();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								AppUtils.shareOnOtherSocialMedia(activity, activity.getPackageName(), menuItem.getUrl());
								activity.getFirebaseAnalytics().logEvent("sna_service", null);
							}
						}, 500);
						break;
				}
				Log.e("bottomMenuFragment", "onclick : "+getCurrentSelection());
			}
		});
	}





	/**
	 * clear the current selection
	 */
	public void clearSelection()
	{
		// Nothing to do without data or with no selection.
		if (menuItemContainer == null || currentSelection < 0)
			return;

		final MenuItem menuItem = menuItemContainer.get(menuItemContainer.size() - currentSelection - 1);
		// Only a cell attached at the selected position can be repainted; cells off screen get the
		// unselected look on their next bind. currentSelection itself is left unchanged, and each
		// caller sets the new value after this.
		ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(currentSelection);
		if (holder != null && holder.label != null && holder.icon != null)
		{
			View view = holder.itemView;
			if(view != null)
			{
				TypedValue typedValue = new TypedValue();
				activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
				view.setBackgroundResource(typedValue.resourceId);
				holder.label.setTextColor(activity.getResources().getColor(R.color.bottom_menu_color));
				holder.icon.setColorFilter(holder.itemView.getContext().getResources().getColor(R.color.bottom_menu_color));
				// The normal image, or the radio-state icon for radio and live cells, replaces the
				// active image.
				loadMenuCellImage(menuItem, holder, menuItem.getImageUrl());
			}
		}
	}

	/**
	 * Calls clearSelection first so the previous cell loses its highlight, then selects the first
	 * SECTION whose name id is home, in any case.
	 */
	public void selectHomeBottomMenu()
	{
		clearSelection();
		if(menuItemContainer == null || CollectionUtils.isEmpty(menuItemContainer.getMenuItems()))
			return ;

		for (int index = 0; index < menuItemContainer.size(); index++)
		{
			MenuItem menuItem = menuItemContainer.get(menuItemContainer.size() - index - 1);
			if (menuItem.getMenuItemType() == AppConstants.MenuItemType.SECTION && menuItem.getNameId().equalsIgnoreCase("home"))
			{
				currentSelection  = index;
				if(fragment != null)
				{
					fragment.setCurrentSelection(index);
				}

				ViewHolder viewHolder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(index);

				// The loop stops at a home item only when its holder is attached. Otherwise the
				// search continues, and a later home item, if any, overwrites currentSelection;
				// the stored value is used on the next bind either way.
				if(viewHolder != null)
				{

					if(viewHolder.itemView != null)
					{
						ImageUtils.loadImage(menuItem.getActiveImageUrl() != null ? menuItem.getActiveImageUrl()  : menuItem.getImageUrl(), viewHolder.icon, 0);
						viewHolder.progressBar.setVisibility(View.GONE);
						viewHolder.icon.setVisibility(View.VISIBLE);
						notifyDataSetChanged();
					}
					break;
				}
			}

		}
		Log.e("backStack", "selectHomeBottomMenu "+currentSelection);
	}
	/**
	 * Unlike selectHomeBottomMenu, the explorer category is selected only when its cell is
	 * attached. If it is not, currentSelection keeps the old position, whose cell clearSelection
	 * has already unpainted.
	 */
	public void selectExploreMenu()
	{
		clearSelection();
		if(menuItemContainer == null || CollectionUtils.isEmpty(menuItemContainer.getMenuItems()))
			return ;

		for (int index = 0; index < menuItemContainer.size(); index++)
		{
			MenuItem menuItem = menuItemContainer.get(menuItemContainer.size() - index - 1);
			if (menuItem.getMenuItemType() == AppConstants.MenuItemType.CATEGORY && (menuItem.getGroupType() != null && menuItem.getGroupType().equals(AppConstants.MenuItemGroupType.EXPLORER.name())))
			{
				ViewHolder viewHolder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(index);
				if (viewHolder != null)
				{
					if (viewHolder.itemView != null)
					{
						ImageUtils.loadImage(menuItem.getActiveImageUrl() != null ? menuItem.getActiveImageUrl() : menuItem.getImageUrl(), viewHolder.icon, 0);
						viewHolder.progressBar.setVisibility(View.GONE);
						viewHolder.icon.setVisibility(View.VISIBLE);
						Log.e("text_size", " 1 ");
						currentSelection = index;
						if(fragment != null)
						{
							fragment.setCurrentSelection(index);
						}
						notifyDataSetChanged();
					}
					return;
				}
			}

		}
	}


	/**
	 * Toggles the stream: Playing stops it, Stopped starts it, and other states such as Preparing
	 * are ignored. With no service instance, playback is started.
	 */
	private void playRadio()
	{
		if (RadioStreamingService.instance != null)
		{
			RadioStreamingService.State state = RadioStreamingService.instance.getState();
			switch (state)
			{
				case Playing:
					activity.stopRadioStream();
					break;
				case Stopped:
					activity.playRadioStream();
					break;
				default:
					break;
			}
		}
		else
		{
			activity.playRadioStream();
		}
	}

	/**
	 * Sets a radio cell's icon from the service state. Preparing shows an indeterminate spinner,
	 * Playing shows a running frame animation, and any other state stops the animation and shows a
	 * static image.
	 */
	public void updateRadioDisplayStatus(final ViewHolder viewHolder, final RadioStreamingService.State state, final MenuItem menuItem)
	{
		if (state == RadioStreamingService.State.Preparing)
		{
			viewHolder.icon.setVisibility(View.INVISIBLE);
			viewHolder.progressBar.setIndeterminate(true);
			viewHolder.progressBar.setVisibility(View.VISIBLE);
		}
		else if (state == RadioStreamingService.State.Playing)
		{
			// If the icon already holds an animation, it is started only when not running, so
			// repeated binds do not restart it.
			Drawable radioDrawable = viewHolder.icon.getDrawable();
			if (radioDrawable != null && radioDrawable instanceof AnimationDrawable)
			{
				viewHolder.icon.setVisibility(View.VISIBLE);
				viewHolder.progressBar.setVisibility(View.INVISIBLE);
				radioAnimation = (AnimationDrawable) viewHolder.icon.getDrawable();

				if (!radioAnimation.isRunning())
				{
					radioAnimation.start();
				}
			}
			else
			{
				viewHolder.progressBar.setVisibility(View.INVISIBLE);
				// Otherwise the animation is set in a runnable posted to the current thread's
				// looper, after the current pass. If by then the icon already holds an animation,
				// nothing changes.
				new Handler().post(new Runnable()
				{
					@Override
					public void run()
					{
						Drawable drawable = viewHolder.icon.getDrawable();
						if (drawable != null)
						{
							if (drawable instanceof AnimationDrawable)
							{
								{
									if (!(drawable instanceof AnimationDrawable))
									{
										updateRadioDisplayStatus(viewHolder, state, menuItem);
									}
									return;
								}
							}
						}

						// The drawable from radio_animation_latest is cast to AnimationDrawable,
						// so that resource must be an animation list.
						viewHolder.icon.setImageResource(R.drawable.radio_animation_latest);
						radioAnimation = (AnimationDrawable) viewHolder.icon.getDrawable();
						radioAnimation.setVisible(true, false);
						radioAnimation.start();
					}
				});
				viewHolder.icon.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// A running animation is stopped before its drawable is replaced.
			if(viewHolder.icon.getDrawable() instanceof AnimationDrawable)
			{
				radioAnimation = (AnimationDrawable) viewHolder.icon.getDrawable();
				if(radioAnimation != null )
					radioAnimation.stop();
			}
			// With an image URL, the item's image is loaded, passing R.drawable.radio to
			// ImageUtils.loadImage. Without one, the fixed radio_frame03 drawable is shown.
			if (!TextUtils.isEmpty(menuItem.getImageUrl()))
			{
				ImageUtils.loadImage(menuItem.getImageUrl(), viewHolder.icon, R.drawable.radio);
			}
			else
			{
				viewHolder.icon.setImageResource(R.drawable.radio_frame03);
			}
			viewHolder.progressBar.setVisibility(View.INVISIBLE);
			viewHolder.icon.setVisibility(View.VISIBLE);
		}
	}

}
