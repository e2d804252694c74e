package com.bradeza.android.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Type names shared with the server (menu, content, widget and body element types), the field
 * names of the user's Firestore document, the cell types of the side menu, and the fixed lists of
 * supported home tabs, search content types and video rails.
 */
public class AppConstants {

    /**
     * Home tab types that get a page; other tabs in the tab settings are dropped. The archive and
     * recommended pages are also matched by substring when a tab is shown.
     */
    public static final List<String> supportedHomepages = Arrays.asList(
            "LATEST_NEWS", "MOST_POPULAR", "ARCHIVE", "RECOMMENDED");

    /**
     * Labels of the search content-type filter. Index 0 is the select-all entry; entry i (i >= 1)
     * belongs to supportedTypesNameIds.get(i - 1).
     */
    public static final ArrayList<String> supportedTypes = new ArrayList<>(Arrays.asList(
            "كل المحتوى", "مقالات", "معارض صور", "فيديو", "إنفوغراف", "مدونات", "بودكاست", "حلقات البرامج",
            "تغطيات مباشرة"));

    /**
     * Search "type" values, in the order of supportedTypes without its select-all entry.
     */
    public static final ArrayList<String> supportedTypesNameIds = new ArrayList<>(Arrays.asList(
            "ARTICLE", "IMAGE_GALLERY", "VIDEO", "INFOGRAPHIC", "BLOG", "PODCAST", "PROGRAM_EPISODE",
            "LIVE_STORY"));

    /**
     * Video home rails shown to signed-out users.
     */
    public static final List<String> supportedVideoRails = Arrays.asList(
            "FEATURED", "LATEST_NEWS", "MOST_POPULAR", "VIDEO_CAROUSEL", "SOCIAL_VIDEO_CAROUSEL");

    /**
     * Video home rails shown to signed-in users: the same plus their recommendations.
     */
    public static final List<String> supportedVideoRailsForLoggedInUser = Arrays.asList(
            "FEATURED", "LATEST_NEWS", "MOST_POPULAR", "VIDEO_CAROUSEL", "SOCIAL_VIDEO_CAROUSEL",
            "RECOMMENDED_VIDEOS");

    /**
     * Lower-case live story post types that can be saved.
     */
    public static final List<String> supportedSaveAblePosts = Arrays.asList(
            "article", "story", "video", "image_gallery", "blog");

    /**
     * Menu item types as the server names them.
     */
    public enum MenuItemType {
        SECTION, CATEGORY, LISTING_PAGE, STATIC_PAGE, INTERNAL_LINK, EXTERNAL_LINK, LIVE_STREAM, LIVE_EVENTS,
        RADIO, ARCHIVE_PAGE, PROGRAMS, TIMELINE, POLLS, NOTIFICATION_SETTINGS, APP_SETTINGS, INFOGRAPHIC,
        TOPIC_LISTING, MOST_POPULAR, VIDEO_WIDGET, SEARCH, MY_NEWS, UGC, DAILY_DIGEST, SNA_SERVICES, USER_LOGIN,
        SOCIAL, BEFORE_MENU_SEPARATOR, INNER_MENU_SEPARATOR, AFTER_MENU_SEPARATOR;

        /**
         * The type with exactly this name, or null for a null or unknown name.
         */
        public static MenuItemType getMenuItemTypeByName(String name) {
            for (MenuItemType type : values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Content types. getName() is the lower-case name the v2 teasers carry in "type" and the name
     * used in analytics.
     */
    public enum ContentType {
        ARTICLE("article"), VIDEO("video"), IMAGE_GALLERY("image_gallery"), BLOG("blog"),
        INFOGRAPHIC("infographic"), LIVE_STORY("live_story"), POLL("poll"), PROGRAM("program"),
        PROGRAM_EPISODE("programEpisode"), TOPIC("topic");

        private final String name;

        ContentType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * How large a teaser image is shown; picks the requested image size.
     */
    public enum ImageSizeType {
        TOP, SPLIT, TOPIC, DIGEST, REGULAR
    }

    /**
     * Section page widget types; a widget's "type" is one of these names.
     */
    public enum SectionWidgetType {
        TOP_NEWS, TOPIC_LISTING, INFOGRAPHICS, VIDEO_WIDGET, POLL_WIDGET, BLOG_WIDGET, LIVE_EVENTS,
        CUSTOM_HTML, RADIO_PROGRAMS, TV_PROGRAMS, LOGIN_BANNER_WIDGET, MATCHES_WIDGET
    }

    /**
     * Content types of LISTING_PAGE menu items.
     */
    public enum MenuItemContentType {
        IMAGE_GALLERY, VIDEO, TOPIC, BLOG
    }

    /**
     * Body element types of a story; an element's "type" is one of these names.
     */
    public enum BodyElementType {
        HTML, CUSTOM_HTML, QUOTE, IMAGE_SET, IMAGE_GALLERY, VIDEO, YOUTUBE_VIDEO, TWEET, FACEBOOK_POST,
        LIVE_STORY, PROGRAM_EPISODE, AUDIO_CLIP, AUDIO_ASSET, PODCAST, articleGroup
    }

    /**
     * Group types of menu groups.
     */
    public enum MenuItemGroupType {
        EXPLORER, LIVE
    }

    /**
     * Fields of the user's Firestore document. getName() is the field name.
     */
    public enum FireBaseUserDataElements {
        EMAIL("email"), NEWSLETTER_EMAIL("newsletter_email"), NEWSLETTER_SUBSCRIPTION("newsletter_subscibtion"),
        LAST_UPDATED("last_updated"), PERSONAL_PAGE_TITLE("personal_page_title"),
        PERSONAL_PAGE_ENABLED("personal_page_enabled"), USER_SELECTED_SECTION_IDS("user_selected_section_ids"),
        USER_SELECTED_SECTIONS("user_selected_sections"), FOLLOWED_ITEMS("followed_items"),
        FAVORITES_ITEMS("favorites_items");

        private final String name;

        FireBaseUserDataElements(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Cell types of the side menu list.
     */
    public enum MENU_CELL_TYPE {
        SECTION, STATIC_PAGE, TV, RADIO, NOTIFICATOINS_ARCHIEVE, PROGRAM, TIME_LINE, POLL, NOTIFICATIONS,
        INFOGRAPHIC, IMAGE_GALLERY, VIDEO_GALLERY, BLOG, TOPIC, MOST_POPULAR, VIDEO_PLAYLIST, SOCIAL, SEPARATOR,
        ABOUT, TERMS, PRIVACY
    }

    /**
     * Cell groups of the side menu list: how a cell behaves.
     */
    public enum MENU_CELL_GROUP {
        CLICKABLE, RADIO, SOCIAL, SEPARATOR
    }
}
