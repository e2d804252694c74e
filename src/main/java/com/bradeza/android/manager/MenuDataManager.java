/*
 * Fetches the navigation menu through the inherited getData and wraps the caller's listener so
 * that each response becomes a new, flattened container before the caller sees it. processMenuData
 * walks the top-level items and expands groups into their children. It keeps only known item
 * types, inserts separators after groups, and fills separate lists of section and static-page
 * items.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.util.AppConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuDataManager extends DataManager<MenuItemContainer> {
	private static MenuDataManager mInstance;
	/**
	 * Item type names that survive processing; any item whose type is not listed is dropped from
	 * the menu.
	 */
	private static final List<String> menuItemTypeList = Arrays.asList(new String[] { "SECTION", "RADIO", "LIVE_STREAM",
			"LISTING_PAGE", "ARCHIVE_PAGE", "PROGRAMS", "TIMELINE", "POLLS", "NOTIFICATION_SETTINGS", "STATIC_PAGE",
			"INFOGRAPHIC", "TOPIC_LISTING", "MOST_POPULAR", "VIDEO_WIDGET" });
	private final String TAG = getClass().getSimpleName();

	public static MenuDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new MenuDataManager();
		}
		return mInstance;
	}

	@Override
	public void getData(String url, Listener<MenuItemContainer> successListener, Response.ErrorListener errorListener) {
		super.getData(url, getSuccessListener(successListener), errorListener);
	}

	@Override
	public void getData(String url, Listener<MenuItemContainer> successLisetenr, Response.ErrorListener errorListenr,
			boolean isCacheEnabled) {
		super.getData(url, getSuccessListener(successLisetenr), errorListenr, isCacheEnabled);
	}

	/**
	 * The wrapper reprocesses every result, cached or not, and passes isFromCache through
	 * unchanged. A null original listener is allowed: processing still runs, but no one is told.
	 */
	private Listener<MenuItemContainer> getSuccessListener(
			final Listener<MenuItemContainer> originalSuccessListener) {
		return new Listener<MenuItemContainer>() {

			@Override
			public void onResponse(MenuItemContainer result, boolean isFromCache) {
				MenuItemContainer data = processMenuData(result);
				if (originalSuccessListener != null) {
					originalSuccessListener.onResponse(data, isFromCache);
				}

			}

		};
	}

	/**
	 * Null or empty input is returned as the same object; otherwise a fresh container is built,
	 * though item types are set on the original items. Example: [group A with children SECTION x
	 * and LISTING_PAGE y of content type VIDEO, then STATIC_PAGE z] yields items x, y, separator,
	 * z, with x in the section list and z in the static list.
	 */
	private MenuItemContainer processMenuData(MenuItemContainer menuItemContainer) {

		if (menuItemContainer == null || menuItemContainer.isEmpty()) {
			return menuItemContainer;
		}
		MenuItem currentParent;
		MenuItemContainer menuItemContainerClone = new MenuItemContainer();
		List<MenuItem> menuItems = new ArrayList<MenuItem>();
		List<MenuItem> parentMenuItems = menuItemContainerClone.getSectionMenuItems();
		List<MenuItem> staticMenuItems = menuItemContainerClone.getStaticPageMenuItems();
		menuItemContainerClone.setMenuItems(menuItems);
		if (!menuItemContainer.isEmpty()) {
			for (int i = 0; i < menuItemContainer.size(); i++) {

				// Only the previous top-level item decides whether a separator goes in before the
				// current one.
				currentParent = i > 0 ? menuItemContainer.get(i - 1) : null;

				// Add the separator after every group
				if (currentParent != null && currentParent.isGroup() && !menuItems.isEmpty()
						&& !(menuItems.get(menuItems.size() - 1).getType().equals("INNER_MENU_SEPARATOR"))) {
					// No separator goes before a SOCIAL group. The last-item check keeps two
					// separators from being adjacent, and nothing is added while the output is
					// still empty.
					if (!(menuItemContainer.get(i).getGroupType() != null && menuItemContainer.get(i).getGroupType()
							.equalsIgnoreCase("SOCIAL"))) {
						MenuItem menuItem = new MenuItem();
						menuItem.setType("INNER_MENU_SEPARATOR");
						menuItem.setMenuItemType(AppConstants.MenuItemType.INNER_MENU_SEPARATOR);
						menuItems.add(menuItem);
					}
				}
				if (menuItemContainer.get(i).isGroup()
						&& (menuItemContainer.get(i).getGroupType() != null && menuItemContainer.get(i).getGroupType()
								.equalsIgnoreCase("SOCIAL"))) {

					// A SOCIAL group is kept whole, children included, rather than expanded.
					menuItems.add(menuItemContainer.get(i));
					menuItemContainer.get(i).setMenuItemType(AppConstants.MenuItemType.SOCIAL);

				} else if (menuItemContainer.get(i).isGroup()) {
					for (MenuItem menuItem : menuItemContainer.get(i).getChildren()) {

						if (menuItemTypeList.contains(menuItem.getType())) {
							menuItem.setMenuItemType(AppConstants.MenuItemType.getMenuItemTypeByName(menuItem
									.getType()));

							if (menuItem.getMenuItemType() == AppConstants.MenuItemType.LISTING_PAGE) {
								// A listing page inside a group is kept only for image gallery or
								// video content; continue skips to the next child.
								if (!(menuItem.getContentType().equalsIgnoreCase(
										AppConstants.MenuItemContentType.IMAGE_GALLERY.name()) || menuItem
										.getContentType().equalsIgnoreCase(
												AppConstants.MenuItemContentType.VIDEO.name()))) {
									continue;
								}

							}
							menuItems.add(menuItem);
							if (menuItem.getMenuItemType() == AppConstants.MenuItemType.SECTION) {
								parentMenuItems.add(menuItem);
							} else if (menuItem.getMenuItemType() == AppConstants.MenuItemType.STATIC_PAGE) {
								staticMenuItems.add(menuItem);
							}
						}
					}

				} else {
					MenuItem menuItem = menuItemContainer.get(i);
					if (menuItemTypeList.contains(menuItem.getType())) {
						menuItem.setMenuItemType(AppConstants.MenuItemType.getMenuItemTypeByName(menuItem.getType()));

						if (menuItem.getMenuItemType() == AppConstants.MenuItemType.LISTING_PAGE) {
							// A top-level listing page is also kept for topic content, unlike one
							// inside a group.
							if (!(menuItem.getContentType().equalsIgnoreCase(
									AppConstants.MenuItemContentType.IMAGE_GALLERY.name())
									|| menuItem.getContentType().equalsIgnoreCase(
											AppConstants.MenuItemContentType.VIDEO.name()) || menuItem.getContentType()
									.equalsIgnoreCase(AppConstants.MenuItemContentType.TOPIC.name()))) {
								continue;
							}

						}

						menuItems.add(menuItem);
						if (menuItem.getMenuItemType() == AppConstants.MenuItemType.SECTION) {
							parentMenuItems.add(menuItem);
						} else if (menuItem.getMenuItemType() == AppConstants.MenuItemType.STATIC_PAGE) {
							staticMenuItems.add(menuItem);
						}
					}
				}
			}

		}

		return menuItemContainerClone;
	}

}
