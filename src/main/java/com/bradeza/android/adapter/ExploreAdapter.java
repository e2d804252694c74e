/*
 * Feeds the side drawer's explore list: a RecyclerView adapter that turns the children of one menu
 * item into cells, with a logo cell at position 0 and a social links cell after the last child.
 * setExploreMenuItem must run first, and it adds a settings entry and a user login entry to the
 * children when they are missing. setActivity must also be called before binding or clicking,
 * since nearly every step goes through the HomePageActivity. getItemViewType maps each item's menu
 * type to a layout code, onCreateViewHolder inflates that layout, and onBindViewHolder styles the
 * cell and attaches a click listener. A click is debounced and delayed, then routed by menu type
 * to the activity's pages, dialogs or intents, logged to Firebase Analytics, and followed by
 * closing the drawer.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.LiveEventsPageFragment;
import com.bradeza.android.fragment.PageFragmentV2;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.LiveEventsDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.NotificationUtil;
import com.bradeza.android.util.UrlUtil;

public class ExploreAdapter extends RecyclerView.Adapter<ExploreAdapter.ViewHolder> {

	/**
	 * Root whose children become the list; positions are shifted by one for the logo cell, so
	 * child i sits at adapter position i + 1 and the social cell at children.length + 1.
	 */
	private MenuItem exploreMenuItem;

	/**
	 * View type codes returned by getItemViewType and read by onCreateViewHolder and
	 * onBindViewHolder; DEFAULT_MENU_ITEM is 0, which is also what the base adapter returns, so a
	 * null child falls back to the plain cell.
	 */
	private static final int RADIO_MENU_ITEM = 2;
	private static final int NOTIFICATION_SETTINGS = 1;
	private static final int LIVESTREAM_MENU_ITEM = 3;
	private static final int NOTIFICATION_ARCHIVE_MENU_ITEM = 4;
	private static final int SOCIAL_MENU_ITEM = 5;
	private static final int DEFAULT_MENU_ITEM = 0;
	private static final int SETTINGS_ITEM = 6;
	private static final int USER_LOGIN_ITEM = 8;
	private static final int LOGO_ITEM = 7;

	/**
	 * Must be set through setActivity before binding or clicks; bind and click code use it without
	 * a null check.
	 */
	private HomePageActivity activity;
	private int itemsPerRow;
	/**
	 * Holds the last radio AnimationDrawable started by updateRadioDisplayStatus.
	 */
	AnimationDrawable radioAnimation;
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v;
		// Each view type picks its own layout, so ViewHolder fields for views that a layout lacks
		// stay null.
		if (viewType == RADIO_MENU_ITEM) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_radio_cell, parent, false);
		} else if (viewType == LIVESTREAM_MENU_ITEM) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_livestream_cell, parent, false);
		} else if (viewType == NOTIFICATION_ARCHIVE_MENU_ITEM) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_notification_archive_cell, parent, false);
		} else if (viewType == SOCIAL_MENU_ITEM) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_social_cell, parent, false);
			// Social links are wired once at creation because that cell shows no per-item data and
			// onBindViewHolder never touches it.
			addSocialClickListeners(v, parent.getContext());
		}else if (viewType == LOGO_ITEM) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_logo_cell, parent, false);
		} else if(viewType == USER_LOGIN_ITEM) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.login_side_menu, parent, false);
		}
		else {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_cell, parent, false);
		}
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
		int actualPosition;
		// Maps the adapter position to a child index by removing the logo slot; position 0 also
		// maps to index 0 but is the logo and returns below.
		if (position > 0) {
			actualPosition = (position - 1);
		} else {
			actualPosition = 0;
		}
		// Index children.length is the trailing social cell, which needs no binding. Example: with
		// 3 children, position 4 gives index 3 and returns here; with no children, position 0
		// returns here too.
		if (actualPosition == exploreMenuItem.getChildren().length)
			return;

		MenuItem menuItem = exploreMenuItem.getChildren()[actualPosition];
		// A null child gets view type 0 and is left as an empty plain cell with no click listener.
		if (menuItem == null) {
			return;
		}
		// The logo cell at position 0 returns here with no label and no click listener.
		if (getItemViewType(position) == LOGO_ITEM) {
			return;
		}

		// Login cells fill their own views below; other cells show the display name unless their
		// display type is ICON, compared without case.
		if (menuItem.getMenuItemType()!= AppConstants.MenuItemType.USER_LOGIN){
			if (!menuItem.getDisplayType().equalsIgnoreCase("ICON")) {
				holder.label.setText(menuItem.getDisplayName());
			} else {
				holder.label.setText("");
			}
		}

		switch (getItemViewType(position)) {
			// The settings cell rewrites the label even for ICON display type and forces the
			// explore text color, and its icon comes from a fixed remote image rather than from
			// the menu item.
			case SETTINGS_ITEM:
				//To add line separator
				if (holder.separator != null) {
					holder.separator.setVisibility(View.VISIBLE);
				}
				//To set text name
				holder.label.setText(menuItem.getDisplayName());
				holder.label.setTextColor(activity.getResources().getColor(R.color.explore_text_color));
				//To set setting icon
				String imageSettingUrl = "https://www.examplenews.example/staticasset/2020/09/07/1374262/setting.png";
				ImageUtils.loadImage(imageSettingUrl, holder.icon, 0);
				break;
			case USER_LOGIN_ITEM:
				// Any failure while reading the Firebase user is printed and the cell is left as
				// it was.
				try {
					Log.e("userLogin","user login item");
					//To display user login/logout state in explore menu
					if (FirebaseAuth.getInstance().getCurrentUser() != null) {
						holder.loginUserNameTxt.setText(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
						holder.profileLogoImg.setVisibility(View.VISIBLE);
						// INVISIBLE hides the continue arrow for a signed-in user while keeping
						// its space, so the row keeps the same shape as in the signed-out state.
						holder.continueToProfileImg.setVisibility(View.INVISIBLE);
					} else {
						Log.e("userLogin","user is not loggedin");
						holder.loginUserNameTxt.setText(activity.getString(R.string.sign_up_text));
						holder.profileLogoImg.setVisibility(View.VISIBLE);
						holder.continueToProfileImg.setVisibility(View.VISIBLE);
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				break;
			case RADIO_MENU_ITEM:
				// A non-empty image URL shows the icon block and pushes text to the right;
				// otherwise the icon is cleared and hidden so a recycled holder shows no stale
				// image, and the text is centered.
				if (menuItem.getImageUrl() != null && !menuItem.getImageUrl().equalsIgnoreCase("")) {
					holder.iconLayout.setVisibility(View.VISIBLE);
					ImageUtils.loadImage(menuItem.getImageUrl(), holder.icon, 0);
					holder.textLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				} else {
					holder.iconLayout.setVisibility(View.GONE);
					holder.icon.setBackground(null);
					holder.icon.setImageResource(0);
					holder.textLayout.setGravity(Gravity.CENTER);
				}
				holder.label.setTextColor(Color.WHITE);

				break;
			case NOTIFICATION_SETTINGS:
				// While registered, the active image wins with a black background and the active
				// text color; if only the normal image exists the default colors are used, and if
				// neither exists nothing here changes the cell.
				if (NotificationUtil.isRegistered()) {
					if (!TextUtils.isEmpty(menuItem.getActiveImageUrl())) {
						ImageUtils.loadImage(menuItem.getActiveImageUrl(), holder.icon, 0);
						holder.cellContainer.setBackgroundResource(R.color.black);
						holder.label.setTextColor(activity.getResources().getColor(R.color.notification_active));
					} else if (!TextUtils.isEmpty(menuItem.getImageUrl())) {
						ImageUtils.loadImage(menuItem.getImageUrl(), holder.icon, 0);
						holder.cellContainer.setBackgroundResource(R.color.explore_bg);
						holder.label.setTextColor(activity.getResources().getColor(R.color.explore_text_color));
					}
				} else {
					// When not registered, the normal image is loaded even if its URL is empty,
					// with the default background and text color.
					ImageUtils.loadImage(menuItem.getImageUrl(), holder.icon, 0);
					holder.cellContainer.setBackgroundResource(R.color.explore_bg);
					holder.label.setTextColor(activity.getResources().getColor(R.color.explore_text_color));
				}
				break;
			case DEFAULT_MENU_ITEM:
				// Clearing both background and image resource on an empty URL keeps a recycled
				// cell from showing the previous item's icon.
				if (menuItem.getImageUrl() != null && !menuItem.getImageUrl().equalsIgnoreCase("")) {
					ImageUtils.loadImage(menuItem.getImageUrl(), holder.icon, 0);
				}else {
					holder.icon.setBackground(null);
					holder.icon.setImageResource(0);
				}
				// Plain cells hide the separator that settings cells show; the null check covers
				// layouts without one.
				if (holder.separator != null) {
					holder.separator.setVisibility(View.GONE);
				}
				break;
			// Reached by the live stream and notification archive types; the null checks let these
			// layouts omit the icon or text containers.
			default:
				if (menuItem.getImageUrl() != null && !menuItem.getImageUrl().equalsIgnoreCase("")) {
					ImageUtils.loadImage(menuItem.getImageUrl(), holder.icon, 0);
					holder.icon.setBackgroundColor(activity.getResources().getColor(R.color.yellow_1));
					if (holder.iconLayout != null) {
						holder.iconLayout.setVisibility(View.VISIBLE);
					}
					if (holder.textLayout != null) {
						holder.textLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
				} else {
					holder.icon.setBackground(null);
					holder.icon.setImageResource(0);
					if (holder.iconLayout != null) {
						holder.iconLayout.setVisibility(View.GONE);
					}
					if (holder.textLayout != null) {
						holder.textLayout.setGravity(Gravity.CENTER);
					}
				}
				break;
		}

		// The listener is replaced on every bind, so it always refers to the item and child index
		// now shown in this holder.
		addOnclickListener(holder, menuItem, actualPosition);
    }

    @Override
    public int getItemCount() {
		// Two extra rows hold the logo and social cells; a null root or null children gives an
		// empty list. Example: 4 children give 6 rows.
		return exploreMenuItem != null && exploreMenuItem.getChildren() != null ? 2 + exploreMenuItem.getChildren().length : 0;
    }

    @Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return LOGO_ITEM;
		}
		int actualPosition = position - 1;
		// This is the position just after the last child, children.length + 1.
		if (actualPosition == exploreMenuItem.getChildren().length) {
			return SOCIAL_MENU_ITEM;
		}
		MenuItem menuItem = exploreMenuItem.getChildren()[actualPosition];
		if(menuItem != null){
			AppConstants.MenuItemType type = menuItem.getMenuItemType();
			switch(type){
			case RADIO:
				return RADIO_MENU_ITEM;
			case NOTIFICATION_SETTINGS:
				return NOTIFICATION_SETTINGS;
			case LIVE_STREAM:
				return LIVESTREAM_MENU_ITEM;
			case ARCHIVE_PAGE:
				return NOTIFICATION_ARCHIVE_MENU_ITEM;
			case APP_SETTINGS:
				return SETTINGS_ITEM;
			case USER_LOGIN:
				return USER_LOGIN_ITEM;
			default:
				return DEFAULT_MENU_ITEM;
			}
		}
		// Only reached for a null child; the base adapter returns 0, the same code as
		// DEFAULT_MENU_ITEM.
		return super.getItemViewType(position);
	}

	private void addOnclickListener(final ViewHolder viewHolder, final MenuItem menuItem, final int position) {
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			// To avoid double click on explore items
			private static final int MIN_CLICK_INTERVAL = 500;
			private long lastClickTime = 0;
			@Override
			public void onClick(final View view) {
				long currentTime = SystemClock.elapsedRealtime();
				// Example: clicks at 1000 ms and 1300 ms of elapsed time differ by 300, so the
				// second is ignored; one at 1600 ms passes.
				if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
					lastClickTime = currentTime;
					// The action runs 100 ms later on the looper of the clicking thread, and the
					// drawer closes only after the action has started its navigation.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							onOneClick(view);
							// Close left side menu after clicking on any explore item.
							activity.closeDrawer();
						}
					}, 100);
				}
			}

			public void onOneClick(View view) {

				//This if condition for avoid showing main home page instead of opening daily digest page.
				boolean flag= false;
				// The else belongs to the inner if: settings pops the fragment back stack, while
				// every other type outside the listed five sets flag and resets to the home page
				// first. A null item or null type leaves flag false.
				if (menuItem != null && menuItem.getMenuItemType() != null){
					//These menu items open their own pages without resetting to the home page.
					if (!menuItem.getMenuItemType().equals(AppConstants.MenuItemType.RADIO)&&
							!menuItem.getMenuItemType().equals(AppConstants.MenuItemType.SNA_SERVICES)&&
							!menuItem.getMenuItemType().equals(AppConstants.MenuItemType.LIVE_STREAM)&&
							!menuItem.getMenuItemType().equals(AppConstants.MenuItemType.DAILY_DIGEST)&&
							!menuItem.getMenuItemType().equals(AppConstants.MenuItemType.USER_LOGIN)
					)
						if (!menuItem.getMenuItemType().equals(AppConstants.MenuItemType.APP_SETTINGS))
							flag = true;
						else
							activity.popFragmentsBackStack();
				}
				if (flag) {
					//show main home page
					activity.showHomePage();
					//clear bottom bar selection
					activity.clearBottomMenuSelection();
				}
				// Set when the sign-up branch has already logged explore_menu_item, so the generic
				// log at the end does not log the click a second time.
				boolean loggedSignUpItem = false;

				switch (menuItem.getMenuItemType()) {
					case RADIO:
						// mute the live events page before showing the radio programs
						activity.showHomePage();
						activity.clearBottomMenuSelection();
						// The tag lookup may find nothing; instanceof is false for null, so muting
						// is then skipped.
						Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("liveEventsFragment");
						if (fragment instanceof LiveEventsPageFragment) {
							((LiveEventsPageFragment) fragment).mute();
						}
						activity.getFirebaseAnalytics().logEvent("live_radio", null);
						activity.showRadioProgramsPage();
						break;
					case APP_SETTINGS:
						// Settings open titled with the item's display name; the back stack was
						// already popped above.
						activity.showSettingsPage(menuItem.getDisplayName());
						break;
					case USER_LOGIN:
						// Signed-in users get the profile dialog; otherwise the sign-up dialog
						// opens and the click is logged under explore_menu_item with the sign-up
						// label.
						if (FirebaseAuth.getInstance().getCurrentUser() != null) {
							//show user profile
							AppUtils.showUserProfileDialog(activity);
							activity.getFirebaseAnalytics().logEvent("view_profile", FirebaseUtils.getUserNameAndIdBundle());

						} else {
							//show signup page if there is no logged user
							AppUtils.showSignupDialog(true, activity, false);
							try {
								Bundle bundle = new Bundle();
								bundle.putString("item_type", "user_profile");
								bundle.putString("item_label", activity.getString(R.string.sign_up_text));
								//To log explore menu item to firebase
								activity.getFirebaseAnalytics().logEvent("explore_menu_item", bundle);
								loggedSignUpItem = true;
							} catch (Exception e) {
								// analytics failures are ignored
							}
						}
						Log.e("user_login", "user login called");
						break;
					case EXTERNAL_LINK:
						// External links go through showPageForInternalURL, the same call that
						// internal pages use.
						activity.showPageForInternalURL(menuItem);
						activity.getFirebaseAnalytics().logEvent("external_link", null);
						break;
					case NOTIFICATION_SETTINGS:
						// Delegates to the activity's notification handler; the menu item and
						// holder are passed along but the handler receives neither.
						updateNotificationRegistration(menuItem, viewHolder);
						break;
					case LIVE_STREAM:
					{
						// Fetches the live events list from the live events URL through the shared
						// data manager; the analytics event below is logged at once, before either
						// callback runs.
						LiveEventsDataManager liveEventsDataManager =
								LiveEventsDataManager.getInstance(activity.getSnaApplication().getDaoSession());

						liveEventsDataManager.getDataWithoutInProgressCheck(UrlUtil.getLiveEventsURL(),
								new DataManager.Listener<LiveEventsContainer>() {
									@Override
									public void onResponse(LiveEventsContainer response, boolean isFromDisk) {

										if (response != null && response.getContentItems() != null) {

											// Streams rejected against the app's rest info are
											// removed before counting; only the remaining items
											// decide between the live events page and the single
											// live stream.
											response = AppUtils.checkAndRemoveLiveStream(response, activity.getRestInfo());

											if (response.getContentItems() != null && response.getContentItems().size() > 0) {
												//in case at least one valid room is available we have to show live events page
												activity.showHomePage();
												activity.clearBottomMenuSelection();
												activity.showLiveEventsPage(menuItem.getDisplayName(), false, null);
											} else {
												//Error handling, if no valid live events page show default live stream screen
												new Handler().postDelayed(new Runnable() {
													@Override
													public void run() {
														activity.setLiveURL(
																activity.getRestInfoLiveURL(activity.getRestInfo()));
														activity.showLiveStream();
													}
												}, 250);
											}
										} else {
											//There is no live events sent from the server
											new Handler().postDelayed(new Runnable() {
												@Override
												public void run() {
													activity.setLiveURL(
															activity.getRestInfoLiveURL(activity.getRestInfo()));
													activity.showLiveStream();
												}
											}, 100);
										}
									}
								}, new Response.ErrorListener() {
									@Override
									public void onErrorResponse(VolleyError error1) {
										//connection error during getting list of live rooms
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												activity.showLiveStream();
											}
										}, 250);
									}
								}, true);
						activity.getFirebaseAnalytics().logEvent("live", null);
						break;
					}
					case SNA_SERVICES:
						// Runs 500 ms later; an empty URL does nothing, a URL that isWhatsappURL
						// accepts opens outside the app through an ACTION_VIEW intent with a
						// slide-in transition, and any other URL opens as an internal page.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (TextUtils.isEmpty(menuItem.getUrl())) {
									return;
								}
								if (ArticleUtils.isWhatsappURL(menuItem.getUrl())) {

									Intent sendIntent = new Intent(Intent.ACTION_VIEW);
									sendIntent.setData(Uri.parse(menuItem.getUrl()));
									activity.startActivity(sendIntent);
									activity.overridePendingTransition(R.anim.drag_in_from_right, R.anim.fade_out);
									activity.getFirebaseAnalytics().logEvent("sna_service", null);
								} else {
									activity.showPageForInternalURL(menuItem);
								}
							}
						}, 500);
						break;
					default:
						// Only INTERNAL_LINK items, matched against the enum's string form without
						// case, whose URL is not a live story, topic detail, recommended or most
						// popular page open as an internal page; all others open in the paged view
						// at this child index.
						if (menuItem.getType()
								.equalsIgnoreCase(String.valueOf(AppConstants.MenuItemType.INTERNAL_LINK))
								&& !ArticleUtils.isLiveStory(menuItem.getUrl())
								&& !ArticleUtils.isTopicDetail(menuItem.getUrl())
								&& !ArticleUtils.isRecommended(menuItem.getUrl())
								&& !ArticleUtils.isMostPopular(menuItem.getUrl())) {
							activity.showPageForInternalURL(menuItem);
							activity.getFirebaseAnalytics().logEvent("internal_link", null);
						} else {
							showPager(position, menuItem);
						}
						break;
				}
				// Every click not already logged is recorded with the lowercase menu type name and
				// the display name, and the bottom bar selection is cleared again after any route.
				if (!loggedSignUpItem) {
					Bundle bundle = new Bundle();
					bundle.putString("item_type", menuItem.getMenuItemType().name().toLowerCase());
					bundle.putString("item_label", menuItem.getDisplayName());
					// log explore menu item to firebase
					activity.getFirebaseAnalytics().logEvent("explore_menu_item", bundle);
				}
				activity.clearBottomMenuSelection();
			}
		});
    }

	public void showPager(int position,
			MenuItem menuItem) {
		// position is a child index of exploreMenuItem, not an adapter position, and is passed
		// together with the root to getPageFragmentV2.
		PageFragmentV2 pageFragment = (PageFragmentV2) activity.getPageFragmentV2(exploreMenuItem, position, menuItem.getDisplayName());

		// The page fragment and its full-page container reference each other before the container
		// replaces the current page without the bottom bar, tagged pageFragmentTag.
		FullPageFragment fullFragment = new FullPageFragment();
		fullFragment.setFragment(pageFragment);
		pageFragment.setContainerFragment(fullFragment);
		activity.replacePageWithoutBottom(fullFragment, true, "pageFragmentTag", false);
	}

    public void setExploreMenuItem(MenuItem item) {
    	try {
			// The root is stored before the scan, so it is kept even if the patching below throws;
			// the patch changes the children array of the passed item itself.
			exploreMenuItem = item;
			if (exploreMenuItem != null && exploreMenuItem.getChildren() != null) {
				boolean settingsFound = false;
				boolean userLoginFound = false;
				// Null children are skipped by the scan, so they never count as settings or login
				// entries.
				for (int i = 0; i < exploreMenuItem.getChildren().length; i++) {
					if(exploreMenuItem.getChildren()[i] != null && exploreMenuItem.getChildren()[i].getMenuItemType() == AppConstants.MenuItemType.APP_SETTINGS) {
						settingsFound = true;
					}
					if(exploreMenuItem.getChildren()[i] != null && exploreMenuItem.getChildren()[i].getMenuItemType() == AppConstants.MenuItemType.USER_LOGIN) {
						userLoginFound = true;
					}
				}
				// A missing settings entry is appended at the end with a fixed label, TEXT_ICON
				// display and APP_SETTINGS type.
				if (!settingsFound) {
					MenuItem settingItem = new MenuItem();
					settingItem.setDisplayName("\u0625\u0639\u062f\u0627\u062f\u0627\u062a");
					settingItem.setDisplayType("TEXT_ICON");
					settingItem.setMenuItemType(AppConstants.MenuItemType.APP_SETTINGS);
					MenuItem[] settingItems = new MenuItem[exploreMenuItem.getChildren().length + 1];
					System.arraycopy(exploreMenuItem.getChildren(), 0, settingItems, 0, exploreMenuItem.getChildren().length);
					settingItems[exploreMenuItem.getChildren().length] = settingItem;
					exploreMenuItem.setChildren(settingItems);
				}

				// A missing login entry goes in after the settings append, at index 0, so it sits
				// first. Example: children [A, B] with neither become [A, B, S] and then [L, A, B,
				// S], giving 6 rows.
				if (!userLoginFound) {
					MenuItem userItem = new MenuItem();
					userItem.setDisplayType("TEXT_ICON");
					userItem.setMenuItemType(AppConstants.MenuItemType.USER_LOGIN);
					MenuItem[] settingItems = new MenuItem[exploreMenuItem.getChildren().length + 1];
					// Copying into offset 1 leaves slot 0 free for the login item.
					System.arraycopy(exploreMenuItem.getChildren(), 0, settingItems, 1, exploreMenuItem.getChildren().length);
					settingItems[0] = userItem;
					exploreMenuItem.setChildren(settingItems);
				}
			}
		}catch (Exception e){
    		e.printStackTrace();
		}
    }

    public void setActivity(HomePageActivity activity) {
        this.activity = activity;
    }

    public void setItemsPerRow(int itemsPerRow) {
        this.itemsPerRow = itemsPerRow;
    }

	/**
	 * Looks up every known view id in every layout; ids a layout does not contain yield null,
	 * which is why bind code checks separator, iconLayout and textLayout before use.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
    	ImageView icon;
		private View cellContainer;
        private TextView label;
		private View separator;
		private RelativeLayout iconLayout;
		private RelativeLayout textLayout;
		private ProgressBar progressBar;
		private TextView loginUserNameTxt;
		private ImageView profileLogoImg;
		private ImageView continueToProfileImg;

		public ViewHolder(View itemView) {
            super(itemView);
				label = itemView.findViewById(R.id.cell_text);
				icon = itemView.findViewById(R.id.cell_image);
				cellContainer = itemView.findViewById(R.id.explore_cell_container);
				progressBar = itemView.findViewById(R.id.cell_progress);
				iconLayout = itemView.findViewById(R.id.icon_layout);
				textLayout = itemView.findViewById(R.id.text_layout);
				// The separator id comes from the androidx leanback R class rather than the app's
				// own resources.
				separator = itemView.findViewById(androidx.leanback.R.id.separator);
				loginUserNameTxt=itemView.findViewById(R.id.login_user_name_txt);
				profileLogoImg=itemView.findViewById(R.id.profile_logo_img);
				continueToProfileImg=itemView.findViewById(R.id.continue_arrow_img);
		}
    }

	private void playRadio(){

		if (!ConnectivityUtil.isConnectionAvailable(activity)){
			return;
		}

		if (RadioStreamingService.instance != null) {
			RadioStreamingService.State s = RadioStreamingService.instance.getState();

			switch (s)
			{
				case Preparing:
					// You can not change the Radio State..
					break;

				case Playing:
					activity.stopRadioStream();
					break;

				case Stopped:
					activity.playRadioStream();
					break;
			}

		}
		else
		{
			// Where we need to play the Radio and update the UI.
			activity.playRadioStream();

			updateRadioIcon(RadioStreamingService.State.Preparing);
		}
	}

	public void updateRadioIcon (RadioStreamingService.State s)
	{

	}

	/**
	 * Shows the radio cell's state: Preparing hides the icon behind an indeterminate progress bar,
	 * Playing keeps or starts the radio frame animation and hides the progress bar, and any other
	 * state loads the item's image and shows the icon.
	 */
	public void updateRadioDisplayStatus(final ViewHolder holder, final RadioStreamingService.State s, final MenuItem menuItem)
	{
		if (s == RadioStreamingService.State.Preparing)
		{
			holder.icon.setVisibility(View.GONE);
			holder.progressBar.setIndeterminate(true);
			holder.progressBar.setVisibility(View.VISIBLE);
		}
		else if (s == RadioStreamingService.State.Playing)
		{
			Drawable radioImageDrawable = holder.icon.getDrawable();


			// If the icon already holds an AnimationDrawable it is reused and started only when
			// not running, so repeated Playing updates do not restart it.
			if (radioImageDrawable != null && radioImageDrawable instanceof AnimationDrawable)
			{
				radioAnimation = (AnimationDrawable) holder.icon.getDrawable();
				Log.e("radioMenuItem","radioImageDrawable is not null");
				holder.progressBar.setVisibility(View.GONE);
				holder.icon.setVisibility(View.VISIBLE);
				if (!radioAnimation.isRunning())
					radioAnimation.start();
			}
			else
			{
				holder.progressBar.setVisibility(View.GONE);

				// Otherwise radio_animation is set as the image on the UI thread, unless an
				// AnimationDrawable appeared there meanwhile, and its animation is made visible
				// and started.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Drawable radioDrawable = holder.icon.getDrawable();
						if (radioDrawable!=null){
							boolean flag = radioDrawable instanceof AnimationDrawable;
							if (flag){
								if (!flag)
									updateRadioDisplayStatus(holder,s,menuItem);
								return;
							}
						}

						holder.icon.setImageResource(R.drawable.radio_animation);
						holder.icon.setVisibility(View.VISIBLE);

						radioAnimation = (AnimationDrawable) holder.icon.getDrawable();
						radioAnimation.setVisible(true,false);
						radioAnimation.start();
						Log.e("radioMenuItem","radioImageDrawable animation "+ radioAnimation.isVisible());
					}
				});

				holder.icon.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// An empty image URL skips loading and leaves the current drawable in place; otherwise
			// sna_radio_0 is the resource passed along with the URL to loadImage.
			if(!TextUtils.isEmpty(menuItem.getImageUrl())) {
				ImageUtils.loadImage(menuItem.getImageUrl(), holder.icon, R.drawable.sna_radio_0);
			}
			Log.e("radioMenuItem","radioImageDrawable sna_radio_0");
			holder.progressBar.setVisibility(View.GONE);
			holder.icon.setVisibility(View.VISIBLE);
			
		}
	}

	private void updateNotificationRegistration(final MenuItem menuItem,
			final ViewHolder viewHolder) {
		activity.handleNotificationAction();

	}

	private void addSocialClickListeners(View view, final Context context) {
		// Each social button opens its fixed address in an outside app through ACTION_VIEW using
		// the parent's context, then logs explore_menu_item with item_type Social and the
		// network's name as its label.
		view.findViewById(R.id.facebook).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplenews"));
				context.startActivity(browserIntent);
				//log social item click to firebase
				Bundle bundle = new Bundle();
				bundle.putString("item_type", "Social");
				bundle.putString("item_label", "Facebook");
				activity.getFirebaseAnalytics().logEvent("explore_menu_item", bundle);
			}
		});
		view.findViewById(R.id.twitter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplenews"));
				context.startActivity(browserIntent);
				//log social item click to firebase
				Bundle bundle = new Bundle();
				bundle.putString("item_type", "Social");
				bundle.putString("item_label", "Twitter");
				activity.getFirebaseAnalytics().logEvent("explore_menu_item", bundle);
			}
		});
		view.findViewById(R.id.whatsapp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://nabd.com/examplenews"));
				context.startActivity(browserIntent);
				//log social item click to firebase
				Bundle bundle = new Bundle();
				bundle.putString("item_type", "Social");
				bundle.putString("item_label", "nabd");
				activity.getFirebaseAnalytics().logEvent("explore_menu_item", bundle);
			}
		});
		view.findViewById(R.id.youtube).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/examplenews"));
				context.startActivity(browserIntent);
				//log social item click to firebase
				Bundle bundle = new Bundle();
				bundle.putString("item_type", "Social");
				bundle.putString("item_label", "Youtube");
				activity.getFirebaseAnalytics().logEvent("explore_menu_item", bundle);
			}
		});
		view.findViewById(R.id.flipboard).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@examplenews/example-news-channel"));
				context.startActivity(browserIntent);
				//log social item click to firebase
				Bundle bundle = new Bundle();
				bundle.putString("item_type", "Social");
				bundle.putString("item_label", "Flipboard");
				activity.getFirebaseAnalytics().logEvent("explore_menu_item", bundle);
			}
		});
		view.findViewById(R.id.snapchat).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://story.snapchat.com/p/00000000-0000-0000-0000-000000000000"));
				context.startActivity(browserIntent);
				//log social item click to firebase
				Bundle bundle = new Bundle();
				bundle.putString("item_type", "Social");
				bundle.putString("item_label", "Snapchat");
				activity.getFirebaseAnalytics().logEvent("explore_menu_item", bundle);
			}
		});
		view.findViewById(R.id.instagram).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplenews/"));
				context.startActivity(browserIntent);
				//log social item click to firebase
				Bundle bundle = new Bundle();
				bundle.putString("item_type", "Social");
				bundle.putString("item_label", "Instagram");
				activity.getFirebaseAnalytics().logEvent("explore_menu_item", bundle);
			}
		});
	}
}
