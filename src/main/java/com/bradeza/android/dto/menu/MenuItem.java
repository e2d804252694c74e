package com.bradeza.android.dto.menu;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.util.AppConstants;

import java.io.Serializable;

/**
 * One entry of the app menu: a page (section, listing, static page, link ...) or a group of
 * entries. The server sends the type as a string; the menu data managers map the known ones to
 * menuItemType. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MenuItem implements Serializable {

    private String id;
    private String name;
    /**
     * The URL-friendly name, for example "world"; sections are matched by it.
     */
    private String nameId;
    private String displayName;
    /**
     * One of AppConstants.MenuItemType's names, for example "SECTION" or "LISTING_PAGE".
     */
    private String type;
    /**
     * For listing pages: one of AppConstants.MenuItemContentType's names.
     */
    private String contentType;
    /**
     * "TEXT" or "ICON".
     */
    private String displayType;
    /**
     * For groups: one of AppConstants.MenuItemGroupType's names, or "SOCIAL".
     */
    private String groupType;
    private boolean group;
    private String url;
    private String sectionId;
    private String imageUrl;
    private String activeImageUrl;
    private String textColor;
    private String textColorSelected;
    private int rank;
    private boolean active;
    private MenuItem[] children;
    private AppConstants.MenuItemType menuItemType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActiveImageUrl() {
        return activeImageUrl;
    }

    public void setActiveImageUrl(String activeImageUrl) {
        this.activeImageUrl = activeImageUrl;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColorSelected() {
        return textColorSelected;
    }

    public void setTextColorSelected(String textColorSelected) {
        this.textColorSelected = textColorSelected;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public MenuItem[] getChildren() {
        return children;
    }

    public void setChildren(MenuItem[] children) {
        this.children = children;
    }

    public AppConstants.MenuItemType getMenuItemType() {
        return menuItemType;
    }

    public void setMenuItemType(AppConstants.MenuItemType menuItemType) {
        this.menuItemType = menuItemType;
    }

    /**
     * The home section is the one with name id "home" or section id "1".
     */
    @JsonIgnore
    public boolean isHomeSection() {
        return "home".equalsIgnoreCase(nameId) || "1".equals(sectionId);
    }

    /**
     * This item if its menuItemType is the given type, else the first match found depth-first in
     * its children, else null.
     */
    @JsonIgnore
    public MenuItem getMenuItemByType(AppConstants.MenuItemType type) {
        if (menuItemType == type) {
            return this;
        }
        if (children != null) {
            for (MenuItem child : children) {
                MenuItem item = child != null ? child.getMenuItemByType(type) : null;
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Like getMenuItemByType(type), but the item's content type must also equal the given content
     * type's name, ignoring case.
     */
    @JsonIgnore
    public MenuItem getMenuItemByType(AppConstants.MenuItemType type, AppConstants.MenuItemContentType contentType) {
        if (menuItemType == type && contentType != null && contentType.name().equalsIgnoreCase(this.contentType)) {
            return this;
        }
        if (children != null) {
            for (MenuItem child : children) {
                MenuItem item = child != null ? child.getMenuItemByType(type, contentType) : null;
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The display name of the first child whose name id equals the given one, ignoring case, for
     * example the label of section "world" in the explorer group. "" when no child matches.
     */
    @JsonIgnore
    public String getMenuItemByType(String nameId) {
        if (children != null && nameId != null) {
            for (MenuItem child : children) {
                if (child != null && nameId.equalsIgnoreCase(child.getNameId())) {
                    return child.getDisplayName();
                }
            }
        }
        return "";
    }
}
