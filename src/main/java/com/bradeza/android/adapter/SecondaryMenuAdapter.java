/*
 * Shows the children of one menu item as a grid of cells in a RecyclerView, with the cell layout
 * and binding chosen by each child's menu-item type. Radio cells mirror the state of the static
 * RadioStreamingService instance: a spinner while preparing, an animated icon while playing, and
 * the static image otherwise. The notification-settings cell is styled by NotificationUtil's
 * registration flag. Clicks are debounced and delayed, then sent by type to the hosting
 * BaseActivity for navigation or radio control, and an analytics event follows. Call
 * setSecondaryMenuItem and setActivity before the list binds or any cell is clicked, because
 * binding and click handling read both without checks.
 */
package com.bradeza.android.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.NotificationUtil;

public class SecondaryMenuAdapter extends RecyclerView.Adapter<SecondaryMenuAdapter.ViewHolder> {

	/**
	 * The children array of this item is the adapter's data; a null item or a null children array
	 * gives a count of zero.
	 */
	private MenuItem secondaryMenuItem;
	/**
	 * Used for colors, navigation, radio start and stop, and analytics; it is dereferenced without
	 * a null check.
	 */
	private BaseActivity activity;

	/**
	 * View-type codes returned by getItemViewType and switched on when creating and binding cells.
	 */
	private static final int DEFAULT_MENU_ITEM = 0;
	private static final int NOTIFICATION_SETTINGS = 1;
	private static final int RADIO_MENU_ITEM = 2;

	/**
	 * The AnimationDrawable most recently taken from a playing radio cell; each bind in the
	 * Playing state overwrites it.
	 */
	private AnimationDrawable radioAnimation;

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		if (viewType == RADIO_MENU_ITEM) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_radio_cell, parent, false);
		} else {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.secondary_menu_cell, parent, false);
		}
		ViewHolder holder = new ViewHolder(view);
		// The icon is a square sized from the screen width; for example, a 1080 px screen with a
		// 32 px margin gives (1080 - 32) * 0.5 * 0.6 = 314.4, which is cast to 314 px.
		holder.icon.getLayoutParams().width = (int) ((AppUtils.getScreenWidth(parent.getContext()) -
			parent.getContext().getResources().getDimension(R.dimen.default_side_margin)) * 0.5 * 0.6);
		holder.icon.getLayoutParams().height = holder.icon.getLayoutParams().width;
		// findViewById returns null when the inflated layout has no cell_progress view, so only
		// layouts that have one get a sized spinner.
		if (holder.progressBar != null) {
			// The spinner becomes a square at 40% of the inflated root's layout-param width.
			holder.progressBar.getLayoutParams().width = (int) (view.getLayoutParams().width * 0.4);
			holder.progressBar.getLayoutParams().height = holder.progressBar.getLayoutParams().width;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// A null child is skipped before anything is bound, so no click listener is attached for
		// that position.
		MenuItem item = this.secondaryMenuItem.getChildren()[position];
		if (item == null) {
			return;
		}
		// Expects a non-null display type; "ICON", in any case, blanks the label so that only the
		// image shows.
		if (!item.getDisplayType().equalsIgnoreCase("ICON")) {
			holder.label.setText(item.getDisplayName());
		} else {
			holder.label.setText("");
		}
		switch (getItemViewType(position)) {
			case DEFAULT_MENU_ITEM:
				ImageUtils.loadImage(item.getImageUrl(), holder.icon, 0);
				break;
			case RADIO_MENU_ITEM:
				if (RadioStreamingService.instance != null) {
					updateRadioDisplayStatus(holder, RadioStreamingService.instance.getState(), item);
				} else {
					ImageUtils.loadImage(item.getImageUrl(), holder.icon, 0);
				}
				break;
			case NOTIFICATION_SETTINGS:
				// When registered, the active image wins with a black background; otherwise the
				// plain image is used with explore colors. If both URLs are empty, the cell keeps
				// whatever styling it already had.
				if (NotificationUtil.isRegistered()) {
					if (!TextUtils.isEmpty(item.getActiveImageUrl())) {
						ImageUtils.loadImage(item.getActiveImageUrl(), holder.icon, 0);
						holder.cellContainer.setBackgroundResource(R.color.black);
						holder.label.setTextColor(this.activity.getResources().getColor(R.color.notification_active));
					} else if (!TextUtils.isEmpty(item.getImageUrl())) {
						ImageUtils.loadImage(item.getImageUrl(), holder.icon, 0);
						holder.cellContainer.setBackgroundResource(R.color.explore_bg);
						holder.label.setTextColor(this.activity.getResources().getColor(R.color.explore_text_color));
					}
				} else {
					ImageUtils.loadImage(item.getImageUrl(), holder.icon, 0);
					holder.cellContainer.setBackgroundResource(R.color.explore_bg);
					holder.label.setTextColor(this.activity.getResources().getColor(R.color.explore_text_color));
				}
				break;
		}
		// A new listener is attached on every bind so that it captures the item and position
		// currently shown.
		addOnclickListener(holder, item, position);
	}

	@Override
	public int getItemCount() {
		return secondaryMenuItem != null && secondaryMenuItem.getChildren() != null ? this.secondaryMenuItem.getChildren().length : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// A null child falls through to the base implementation, which returns 0, the same value
		// as DEFAULT_MENU_ITEM.
		MenuItem menuItem = this.secondaryMenuItem.getChildren()[position];
		if (menuItem != null) {
			switch (menuItem.getMenuItemType()) {
				case RADIO:
					return RADIO_MENU_ITEM;
				case NOTIFICATION_SETTINGS:
					return NOTIFICATION_SETTINGS;
				default:
					return DEFAULT_MENU_ITEM;
			}
		}
		return super.getItemViewType(position);
	}

	private void addOnclickListener(final ViewHolder viewHolder, final MenuItem menuItem, int position) {
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			// This is per-listener state, so a rebind, which creates a new listener, resets the
			// debounce.
			private long lastClickTime = 0;
			private static final int MIN_CLICK_INTERVAL = 500;
			@Override
			public void onClick(final View view) {

				long currentTime = SystemClock.elapsedRealtime();
				// Clicks less than 500 ms apart are dropped; for example, clicks at 1000, 1300 and
				// 1600 ms give gaps of 1000, 300 and 600 ms, so only the first and the third run.
				if ((currentTime - lastClickTime) > MIN_CLICK_INTERVAL) {
					lastClickTime = currentTime;
					// The Handler attaches to the looper of the clicking thread and runs the
					// action 100 ms later.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							onOneClick(view);
						}
					}, 100);
				}
			}

			public void onOneClick(View view) {
				switch (menuItem.getMenuItemType()) {
					case NOTIFICATION_SETTINGS:
						updateNotificationRegistration(menuItem, viewHolder);
						break;
					case APP_SETTINGS:
						activity.showSettingsPage(menuItem.getDisplayName());
						activity.getFirebaseAnalytics().logEvent("settings", null);
						break;
					case LIVE_STREAM:
						activity.showLiveStream();
						break;
					case SNA_SERVICES:
						String url = menuItem.getUrl();
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						activity.startActivity(intent);
						activity.overridePendingTransition(R.anim.drag_in_from_right, R.anim.fade_out);
						break;
					case EXTERNAL_LINK:
						activity.showExternalPageFragment(menuItem.getUrl());
						break;
					case RADIO:
						playRadio();
						break;
					case MY_NEWS:
						activity.showMyNewsPage(menuItem.getDisplayName(), true);
						break;
					default:
						// Any other type opens a page fragment that receives the whole parent menu
						// and this child's position.
						activity.showPageFragment(secondaryMenuItem, position, menuItem.getDisplayName());
						break;
				}
				// Runs after every type. The event name is the lowercased type name with
				// "app_settings" turned into "settings", so EXTERNAL_LINK logs "external_link",
				// and APP_SETTINGS logs "settings" in addition to the plain "settings" event
				// above.
				FirebaseAnalyticsUtils.secondaryMenuEvent(activity.getFirebaseAnalytics(),
					menuItem.getMenuItemType().name().toLowerCase().replaceAll("app_settings", "settings"),
					menuItem.getDisplayName());
			}
		});
	}

	/**
	 * Toggles the stream: a Stopped state plays, a Playing state stops, any other state does
	 * nothing, and with no service instance the stream plays.
	 */
	private void playRadio() {
		if (RadioStreamingService.instance != null) {
			final RadioStreamingService.State previousState = RadioStreamingService.instance.getState();
			switch (previousState) {
				case Stopped:
					this.activity.playRadioStream();
					break;
				case Playing:
					this.activity.stopRadioStream();
			}
		} else {
			this.activity.playRadioStream();
		}
	}

	/**
	 * Needs a holder whose progressBar is non-null, as in the radio layout.
	 */
	public void updateRadioDisplayStatus(final ViewHolder holder, final RadioStreamingService.State state, final MenuItem menuItem) {
		if (state == RadioStreamingService.State.Preparing) {
			holder.icon.setVisibility(View.INVISIBLE);
			holder.progressBar.setIndeterminate(true);
			holder.progressBar.setVisibility(View.VISIBLE);
		} else if (state == RadioStreamingService.State.Playing) {
			final Drawable drawable = holder.icon.getDrawable();
			if (drawable != null && (drawable instanceof AnimationDrawable)) {
				radioAnimation = (AnimationDrawable) holder.icon.getDrawable();
				holder.progressBar.setVisibility(View.INVISIBLE);
				holder.icon.setVisibility(View.VISIBLE);
				if (!radioAnimation.isRunning()) {
					radioAnimation.start();
				}
			} else {
				holder.progressBar.setVisibility(View.INVISIBLE);
				// The post defers the swap until after the current layout work, then checks the
				// drawable again so that a start is not repeated; radio_animation is inflated as
				// an AnimationDrawable, made visible and started.
				holder.icon.post(new Runnable() {
					@Override
					public void run() {
						final boolean isAnimationDrawable = holder.icon.getDrawable() != null && (holder.icon.getDrawable() instanceof AnimationDrawable);
						if (!isAnimationDrawable) {
							holder.icon.setImageResource(R.drawable.radio_animation);
							radioAnimation = (AnimationDrawable) holder.icon.getDrawable();
							radioAnimation.setVisible(true, false);
							radioAnimation.start();
						}
					}
				});
				holder.icon.setVisibility(View.VISIBLE);
			}
		} else {
			// With an empty URL the icon keeps its current drawable and only visibility is reset.
			if (!TextUtils.isEmpty(menuItem.getImageUrl())) {
				ImageUtils.loadImage(menuItem.getImageUrl(), holder.icon, R.drawable.radio);
			}
			holder.progressBar.setVisibility(View.INVISIBLE);
			holder.icon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Both arguments are ignored; the activity decides what the notification action does.
	 */
	private void updateNotificationRegistration(MenuItem menuItem, ViewHolder viewHolder) {
		this.activity.handleNotificationAction();
	}

	public void setSecondaryMenuItem(MenuItem secondaryMenuItem) {
		this.secondaryMenuItem = secondaryMenuItem;
	}

	public void setActivity(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Non-static, so each holder references its adapter; the fields are null when the inflated
	 * layout lacks the matching id.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		private TextView label;
		private ImageView icon;
		private View cellContainer;
		private ProgressBar progressBar;

		public ViewHolder(View itemView) {
			super(itemView);
			this.label = (TextView) itemView.findViewById(R.id.cell_text);
			this.icon = (ImageView) itemView.findViewById(R.id.cell_image);
			this.cellContainer = itemView.findViewById(R.id.cell_container);
			this.progressBar = (ProgressBar) itemView.findViewById(R.id.cell_progress);
		}
	}
}
