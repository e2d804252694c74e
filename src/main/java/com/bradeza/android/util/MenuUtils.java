/*
 * Treats the menu as fixed-size blocks of rows: 3 before the sections, the sections themselves, 4
 * after them, then 3 (or 4 with live media), then 5. It maps a row index to the cell group used to
 * draw it.
 */
package com.bradeza.android.util;

import com.bradeza.android.util.AppConstants.MENU_CELL_GROUP;

public class MenuUtils {

    /**
     * Section rows are left out, so the full row count is this plus the number of sections; with
     * live media on, this gives 3 + 4 + 4 + 5 = 16.
     */
    public static int getNumberOfNonSectionMenuItems(boolean liveMediaSectionEnabled) {
        int numberOfItems =
            getNumberOfMenuItemsBeforeSection() +
            getNumberOfMenuItemsAfterSections() +
            getNumberOfMenuItemsAfterMedia(liveMediaSectionEnabled) +
            getNumberOfMenuItemsAfterNotifications();

        return numberOfItems;
    }

    /**
     * Separators are tested first, so they win over the other groups. With 5 sections and live
     * media off, separators are at 2, 8, 12 and 15. Index 1 is RADIO, every other index up to 13
     * (including 0) is CLICKABLE, and 14 and 16 onward are SOCIAL.
     */
    public static MENU_CELL_GROUP getMenuCellGroup(int index, int numberOfSections, boolean liveMediaSectionEnabled) {

        if (index == (getNumberOfMenuItemsBeforeSection() - 1) ||
            index == (getNumberOfMenuItemsBeforeSection() + numberOfSections) ||
            index == (getNumberOfMenuItemsBeforeSection() + numberOfSections + getNumberOfMenuItemsAfterSections()) ||
            index == (getNumberOfMenuItemsBeforeSection() + numberOfSections + getNumberOfMenuItemsAfterSections() + getNumberOfMenuItemsAfterMedia(liveMediaSectionEnabled))
        ) {
            return MENU_CELL_GROUP.SEPARATOR;
        }
        else if (index == 1) {
            return MENU_CELL_GROUP.RADIO;
        }
        else if (index <=
                getNumberOfMenuItemsBeforeSection() + numberOfSections +
                getNumberOfMenuItemsAfterSections() + getNumberOfMenuItemsAfterMedia(liveMediaSectionEnabled) - 2) {
            return MENU_CELL_GROUP.CLICKABLE;
        }
        else {
            return MENU_CELL_GROUP.SOCIAL;
        }

    }

    public static int getNumberOfMenuItemsAfterMedia(boolean liveMediaSectionEnabled) {
        return 3 + (liveMediaSectionEnabled ? 1 : 0);
    }

    public static int getNumberOfMenuItemsAfterNotifications() {
        return 5;
    }

    public static int getNumberOfMenuItemsAfterSections() {
        return 4;
    }

    public static int getNumberOfMenuItemsBeforeSection() {
        return 3;
    }
}
