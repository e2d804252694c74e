/*
 * Loads the bottom menu container by URL, keeping it in memory and as JSON in a database table,
 * and the read methods overridden here hand callers a filtered copy. Each of them passes the raw
 * container through processMenuData, which keeps only known item types and copies section and
 * static-page items into side lists. The persistence hooks replace the base ones. A fetched reply
 * is written to the database, and a cache lookup falls back to that table when memory has no
 * entry. Inherited read methods that are not overridden deliver the raw container.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.entity.DaoSession;
import com.bradeza.android.entity.MenuContainerEntity;
import com.bradeza.android.entity.MenuContainerEntityDao;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomMenuDataManager extends DataManager<MenuItemContainer> {

    private static BottomMenuDataManager mInstance;
    /**
     * Type names accepted from the server. An item whose type is not listed is dropped by
     * processMenuData and never gets a menuItemType.
     */
    private static final List<String> menuItemTypeList = Arrays.asList("SECTION", "LIVE_EVENTS", "LISTING_PAGE", "PROGRAMS", "TIMELINE", "POLLS", "NOTIFICATION_SETTINGS", "STATIC_PAGE", "INFOGRAPHIC", "TOPIC_LISTING", "MOST_POPULAR", "VIDEO_WIDGET", "SEARCH", "CATEGORY", "EXTERNAL_LINK", "MY_NEWS", "UGC", "DAILY_DIGEST", "APP_SETTINGS", "SNA_SERVICES", "INTERNAL_LINK");

    private final String TAG = getClass().getSimpleName();

    /**
     * Only the first call creates the instance and stores its DaoSession; the argument of later
     * calls is ignored.
     */
    public static BottomMenuDataManager getInstance(DaoSession daoSession) {
        if (mInstance == null) {
            mInstance = new BottomMenuDataManager();
            mInstance.daoSession = daoSession;
        }
        return mInstance;
    }

    @Override
    public MenuItemContainer getData(String url) {

        // Synchronous read that tries memory, then the database, then filters. It returns null
        // when neither holds the URL.
        return processMenuData(super.getData(url));
    }

    @Override
    public void getData(String url, Listener<MenuItemContainer> listener, Response.ErrorListener errorListener) {
        super.getData(url, getSuccessListener(listener), errorListener);
    }

    @Override
    public void getData(String url,
                        Listener<MenuItemContainer> listener,
                        Response.ErrorListener errorListener,
                        boolean checkCache) {
        // With checkCache false the lookup is skipped and the flag goes through unchanged, so a
        // request is always sent.
        if (checkCache) {
            MenuItemContainer cachedMenuItemContainer = getDataFromCache(url);
            // A cached container that dataNeedsRefresh accepts for a period of 15 * 60 * 1000 =
            // 900000 is served without a request. A missing or older one is fetched with
            // checkCache false, so the reply replaces it in memory and in the database.
            if (cachedMenuItemContainer != null && !AppUtils.dataNeedsRefresh(cachedMenuItemContainer, 15 * 60 * 1000)) {
                getSuccessListener(listener).onResponse(cachedMenuItemContainer, false);
            } else {
                super.getData(url, getSuccessListener(listener), errorListener, false);
            }
        } else super.getData(url, getSuccessListener(listener), errorListener, checkCache);
    }

    /**
     * Wraps the caller's listener so that each delivery through it, cached or from the server, is
     * filtered first. The fromServer flag passes through, and a null caller listener just drops
     * the result.
     */
    private Listener<MenuItemContainer> getSuccessListener(final Listener successListener) {
        return new Listener<MenuItemContainer>() {
            @Override
            public void onResponse(MenuItemContainer response, boolean newData) {
                MenuItemContainer menuItemContainer = processMenuData(response);
                if (successListener != null)
                    successListener.onResponse(menuItemContainer, newData);
            }
        };
    }

    /**
     * Builds a new container, but also changes the input in place: menuItemType is set, and group
     * children arrays are replaced by their filtered versions. Since the cache hands out its
     * stored object, the cached raw container carries these changes too.
     */
    private MenuItemContainer processMenuData(MenuItemContainer menuItemContainer) {

        // Null or empty input comes back as the same object, not as a new container.
        if (menuItemContainer == null || menuItemContainer.isEmpty()) {
            return menuItemContainer;
        }
        MenuItemContainer response = new MenuItemContainer();

        MenuItem previousMenuItem = null;
        List<MenuItem> menuItemContainerList = new ArrayList<>();
        // The side lists belong to the new container and are filled in place. Their items also
        // appear in the main list.
        List<MenuItem> sectionMenuItemContainerList = response.getSectionMenuItems();
        List<MenuItem> staticPageMenuItemList = response.getStaticPageMenuItems();

        response.setMenuItems(menuItemContainerList);
        for (int i = 0; i < menuItemContainer.size(); i++) {
            if (i > 0) {
                previousMenuItem = menuItemContainer.get(i - 1);
            }

            // A group stays in the main list only when its own type is known, and it never enters
            // the side lists. Its children are filtered either way, keeping their order; e.g. a
            // group of unknown type with SECTION and FOO children is dropped, but its children
            // array is still cut to the SECTION child.
            if (menuItemContainer.get(i).isGroup()) {
                if (menuItemTypeList.contains(menuItemContainer.get(i).getType())) {
                    menuItemContainer.get(i).setMenuItemType(AppConstants.MenuItemType.getMenuItemTypeByName(menuItemContainer.get(i).getType()));
                    menuItemContainerList.add(menuItemContainer.get(i));
                }
                List<MenuItem> children = new ArrayList<>();
                for (MenuItem menuItem : menuItemContainer.get(i).getChildren()) {
                    if (menuItemTypeList.contains(menuItem.getType())) {
                        menuItem.setMenuItemType(AppConstants.MenuItemType.getMenuItemTypeByName(menuItem.getType()));
                        children.add(children.size(), menuItem);
                    }
                }

                MenuItem[] menuItemArray = new MenuItem[children.size()];
                children.toArray(menuItemArray);
                menuItemContainer.get(i).setChildren(menuItemArray);

            } else {
                MenuItem menuItem = menuItemContainer.get(i);
                if (menuItemTypeList.contains(menuItem.getType())) {
                    menuItem.setMenuItemType(AppConstants.MenuItemType.getMenuItemTypeByName(menuItem.getType()));
                    // A known non-group type is kept unless it is LISTING_PAGE, which stays only
                    // with content type IMAGE_GALLERY, VIDEO, TOPIC or BLOG, compared ignoring
                    // case. For example, LISTING_PAGE with "video" stays, while any other content
                    // type is dropped. Such an item needs a non-null content type to get through
                    // this test.
                    if (menuItem.getMenuItemType() != AppConstants.MenuItemType.LISTING_PAGE ||
                            menuItem.getContentType().equalsIgnoreCase(AppConstants.MenuItemContentType.IMAGE_GALLERY.name()) ||
                            menuItem.getContentType().equalsIgnoreCase(AppConstants.MenuItemContentType.VIDEO.name()) ||
                            menuItem.getContentType().equalsIgnoreCase(AppConstants.MenuItemContentType.TOPIC.name()) ||
                            menuItem.getContentType().equalsIgnoreCase(AppConstants.MenuItemContentType.BLOG.name())) {
                        menuItemContainerList.add(menuItem);
                        // Kept SECTION and STATIC_PAGE items are also copied into their side
                        // lists.
                        if (menuItem.getMenuItemType() == AppConstants.MenuItemType.SECTION) {
                            sectionMenuItemContainerList.add(menuItem);
                        } else if (menuItem.getMenuItemType() == AppConstants.MenuItemType.STATIC_PAGE) {
                            staticPageMenuItemList.add(menuItem);
                        }

                    }
                }
            }
        }
        return response;
    }

    @Override
    protected void updatePersistenceCache(String url, MenuItemContainer response) {
        if (response != null) {
            MenuContainerEntity menuContainer = new MenuContainerEntity();
            // The row id is the container id cast to long, so insertOrReplace overwrites the row
            // with that id. The JSON stored is the raw container passed in by the base class, not
            // the filtered copy.
            menuContainer.setId((long) response.getId());
            menuContainer.setUrl(url);
            menuContainer.setJsonContent(JsonUtil.toJsonString(response));
            daoSession.getMenuContainerEntityDao().insertOrReplace(menuContainer);
        }
    }

    @Override
    protected MenuItemContainer getDataFromCache(String url) {
        // Memory is checked first. A database hit is parsed and returned but not put back into
        // memory, so the next lookup parses it again.
        MenuItemContainer menuContainerCache = lruCache.get(url);
        if (menuContainerCache != null) {
            return menuContainerCache;
        }
        MenuContainerEntity menuContainerEntity = daoSession.getMenuContainerEntityDao().queryBuilder().where(MenuContainerEntityDao.Properties.Url.eq(url)).unique();
        if (menuContainerEntity != null && menuContainerEntity.getJsonContent() != null) {
            try {
                return JsonUtil.toJsonObject(menuContainerEntity.getJsonContent(), MenuItemContainer.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
