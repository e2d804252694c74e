/*
 * Lists the row types that SectionItemList attaches to its rows and maps each one to the view
 * holder that draws it. of expects the RecyclerView view-type int to be a constant's ordinal. It
 * turns that int back into a constant, inflates the matching layout into the parent without
 * attaching it, and returns a holder tagged with that type.
 */
package com.bradeza.android.section.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fennelin.bradeza.R;

/**
 * Constant order matters: ordinals serve as view-type ints, so reordering or inserting constants
 * changes which holder a given int selects.
 */
public enum SectionListItemViewType {
    STORY_LARGE,
    STORY,
    WIDGET_HEADER,
    WIDGET_FOOTER,
    WIDGET_DIVIDER,
    CUSTOM_HTML,
    VIDEO_WIDGET,
    TOPIC_WIDGET,
    POLL_WIDGET,
    INFOGRAPHIC_WIDGET,
    SNA_SERVICE,
    MPU_AD,
    PROGRAMS_WIDGET,
    PODCASTS_WIDGET,
    BLOGS_WIDGET,
    LIVE_EVENTS_WIDGET,
    MATCH_WIDGET,
    LOGIN_WIDGET,
    TOP_NEWS,
    LOAD_MORE;

    /**
     * itemType must lie in 0 to values().length - 1, or values()[itemType] throws
     * ArrayIndexOutOfBoundsException. Each layout is inflated with attachToRoot false because
     * RecyclerView attaches item views itself.
     */
    public static SectionListViewHolder of(ViewGroup viewGroup, int itemType) {
        SectionListItemViewType type = SectionListItemViewType.values()[itemType];
        switch (type) {
            case TOP_NEWS:
                return new TopNewsWidget(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_top_news, viewGroup, false), type);
            case STORY_LARGE:
                return new StoryLarge(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.story_cell_large, viewGroup, false), type);
            case STORY:
                return new Story(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.story_cell_updated, viewGroup, false), type);
            case WIDGET_HEADER:
                return new WidgetHeader(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_header, viewGroup, false), type);
            case WIDGET_FOOTER:
                return new WidgetFooter(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_footer, viewGroup, false), type);
            // Dividers reuse the WidgetFooter holder with a different layout; the holder's type
            // still records WIDGET_DIVIDER.
            case WIDGET_DIVIDER:
                return new WidgetFooter(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_divider, viewGroup, false), type);
            case CUSTOM_HTML:
                return new CustomHtml(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_custom_html, viewGroup, false), type);
            case VIDEO_WIDGET:
                return new VideoWidget(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_videos_cell, viewGroup, false), type);
            case TOPIC_WIDGET:
                return new TopicWidget(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_topics_cell, viewGroup, false), type);
            case POLL_WIDGET:
                return new PollWidget(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_polls_cell, viewGroup, false), type);
            case INFOGRAPHIC_WIDGET:
                return new InfographicWidget(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_infographics_cell, viewGroup, false), type);
            case PROGRAMS_WIDGET:
                return new ProgramWidget(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_programs_cell, viewGroup, false), type);
            case PODCASTS_WIDGET:
                return new PodcastWidget(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_podcasts_cell, viewGroup, false), type);
            case BLOGS_WIDGET:
                return new BlogWidget(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_blogs_cell, viewGroup, false), type);
            case LIVE_EVENTS_WIDGET:
                return new LiveEventsWidget(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_live_events_cell, viewGroup, false), type);
            case MPU_AD:
                return new MpuAd(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mpu_ad, viewGroup, false), type);

            case SNA_SERVICE:
                return new SnaSeviceBanner(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sna_service, viewGroup, false), type);
            case LOAD_MORE:
                return new LoadMore(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_loader, viewGroup, false), type);
            case LOGIN_WIDGET:
                return new LoginWidgetBanner(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.login_widget, viewGroup, false), type);
        }
        return null;
    }
}
