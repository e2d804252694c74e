package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.util.AppConstants;

import java.io.Serializable;

/**
 * A news section from the sections list: its numeric id, its name (also its name id and URL path,
 * for example "world") and the name shown to the user. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Section implements Serializable {

    /**
     * 0 when absent. Id 1 is the home section.
     */
    private Integer sectionId = 0;
    private String name;
    private String displayName;
    private String title;

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds the SECTION menu item that opens this section's page: the name serves as name id and
     * as the "/name" URL, and the numeric id becomes the item's section id string. Example: id 4,
     * name "world" gives nameId "world", url "/world", sectionId "4".
     */
    public MenuItem converToMenuItemObj() {
        MenuItem menuItem = new MenuItem();
        menuItem.setType(AppConstants.MenuItemType.SECTION.name());
        menuItem.setMenuItemType(AppConstants.MenuItemType.SECTION);
        menuItem.setName(name);
        menuItem.setNameId(name);
        menuItem.setDisplayName(displayName);
        menuItem.setSectionId(String.valueOf(sectionId));
        menuItem.setUrl("/" + name);
        return menuItem;
    }
}
