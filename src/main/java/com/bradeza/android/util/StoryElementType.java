package com.bradeza.android.util;

/**
 * Row types of the story lists; a row's view type is the ordinal.
 */
public enum StoryElementType {
    SECTION_TOP_VIEW,
    STORY_CELL,
    WATCH_NOW_STORY_CELL,
    WIDGET_HEADER,
    WIDGET_FOOTER,
    VIDEO_WIDGET,
    POLL_WIDGET,
    TOPIC_WIDGET,
    INFOGRAPHIC_WIDGET,
    TV_PROGRAMS_TOP_WIDGET,
    TV_PROGRAMS_WIDGET,
    PODCAST_WIDGET,
    BLOG_WIDGET,
    LIVE_EVENTS_WIDGET,
    MATCH_WIDGET,
    CUSTOM_HTML,
    SNA_SERVICE,
    MPU_AD,
    LOAD_MORE;

    /**
     * The type whose ordinal is the given view type; an index outside the constants throws
     * ArrayIndexOutOfBoundsException.
     */
    public static StoryElementType get(int index) {
        return StoryElementType.values()[index];
    }
}
