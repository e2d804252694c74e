/*
 * Builds the fragment for each top-level menu tab shown in a ViewPager2, picking the page type
 * from each MenuItem's type, URL or content type. The host fragment passed to the constructor must
 * be a PageFragmentV2; most pages get it as their parent pager. createFragment is called lazily
 * per position, records every fragment it builds in a position-keyed SparseArray, and notes where
 * the video, live-story and my-news pages sit. Callers read those pages and positions back through
 * the getters, which only reflect positions already created.
 */
package com.bradeza.android.adapter;

import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.BlogListFragment;
import com.bradeza.android.fragment.ImagesPageFragment;
import com.bradeza.android.fragment.InfographicListFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.MyNewsPageV2Fragment;
import com.bradeza.android.fragment.NotificationArchivePageFragment;
import com.bradeza.android.fragment.PageFragmentV2;
import com.bradeza.android.fragment.PollsPageFragment;
import com.bradeza.android.fragment.ProgramsListFragment;
import com.bradeza.android.fragment.RealTimePageFragment;
import com.bradeza.android.fragment.RecommendedPageFragment;
import com.bradeza.android.fragment.SectionPageFragment;
import com.bradeza.android.fragment.TopicDetailsFragment;
import com.bradeza.android.fragment.TopicListPageFragment;
import com.bradeza.android.fragment.VideosHomePagerFragmentV2;
import com.bradeza.android.fragment.WatchNowPageFragment;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.ArticleUtils;

import java.util.List;

/**
 * Pages are created on demand by FragmentStateAdapter, so every lookup this class offers depends
 * on createFragment having run for that position.
 */
public class PageFragmentAdapterV2 extends FragmentStateAdapter {

    /**
     * Tab definitions; position i in the pager maps to menuItems.get(i), and a null list yields
     * zero pages.
     */
    private List<MenuItem> menuItems;
    /**
     * Fragments built so far, keyed by pager position; a position created again overwrites its
     * entry.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
    /**
     * Host pager handed to child pages through setParentPager so they can reach it.
     */
    PageFragmentV2 pageFragmentV2;
    /**
     * Position of the video listing page, or -1 until createFragment has built it; liveStoryIndex
     * and myNewsIndex follow the same rule.
     */
    int videoIndex = -1;
    int liveStoryIndex = -1;
    int myNewsIndex = -1;
    /**
     * The cast throws ClassCastException unless the host fragment is a PageFragmentV2.
     */
    public PageFragmentAdapterV2(Fragment fragmentActivity, List<MenuItem> menuItems) {
        super(fragmentActivity);
        pageFragmentV2 = (PageFragmentV2) fragmentActivity;
        this.menuItems = menuItems;
    }

    public int getMyNewsIndex() {
        return myNewsIndex;
    }

    public int getLiveStoryIndex() {
        return liveStoryIndex;
    }

    public void setLiveStoryIndex(int liveStoryIndex) {
        this.liveStoryIndex = liveStoryIndex;
    }

    public int getVideoIndex() {
        return videoIndex;
    }

    /**
     * Chooses a page class per menu item, wires it to the parent pager, records it and returns it;
     * any case that leaves fragment null, such as CATEGORY or an unmatched URL, falls back to
     * RealTimePageFragment.
     */
    @Override
    public Fragment createFragment(int position) {
        BasePageFragment fragment = null;
        BasePageFragment basePageFragment;
        MenuItem menuItem = menuItems.get(position);
        Log.e("createFrags", "position " + menuItem.getDisplayName());
        switch (menuItem.getMenuItemType()) {
            case SECTION:
                basePageFragment = fragment = SectionPageFragment.create(menuItem, 0);
                ((SectionPageFragment) basePageFragment).setParentPager(pageFragmentV2);
                break;
            case INTERNAL_LINK:
                String url = menuItem.getUrl();
                // The internal-link branch is tried in order: live story, topic detail,
                // recommended, then most popular; a URL matching none gets the fallback page.
                if (ArticleUtils.isLiveStory(menuItem.getUrl())) {
                    // E.g. ".../live-story/456-title/789-post" splits into "456-title/789-post",
                    // then into two segments, giving contentId "456" and postId "789"; with only
                    // "456-title", postId stays "". With no text after "live-story/", the length
                    // check fails and the fallback page is used.
                    String[] splittedByLiveStory = url.split("live-story/");
                    if (splittedByLiveStory.length > 1) {
                        String[] splittedByBack = splittedByLiveStory[1].split("/");
                        String contentId;
                        String postId = "";
                        if (splittedByBack.length > 1) {
                            contentId = splittedByBack[0].split("-")[0];
                            postId = splittedByBack[1].split("-")[0];
                        } else
                            contentId = splittedByBack[0].split("-")[0];


                        String displayName = menuItem.getDisplayName();
                        basePageFragment = fragment = new LiveStoryPageFragment();
                        ((LiveStoryPageFragment) basePageFragment).setHeaderTitle(displayName);
                        ContentFullTeaser liveStory = new ContentFullTeaser();
                        liveStory.setContentId(contentId);
                        ((LiveStoryPageFragment) basePageFragment).setLiveStory(liveStory);
                        ((LiveStoryPageFragment) basePageFragment).setParentPager(pageFragmentV2);
                        ((LiveStoryPageFragment) basePageFragment).setSinglePostId(postId);
                        // Remembers where the live story tab sits so getLiveStoryIndex can report
                        // it.
                        liveStoryIndex = position;
                        break;
                    }
                } else if (ArticleUtils.isTopicDetail(menuItem.getUrl())) {
                    String topicId = null;
                    String topicName = "";
                    String urlString = menuItem.getUrl();
                    // E.g. "/topic/123-climate-change/": start is just past "/topic/", end is the
                    // trailing slash, giving "123-climate-change", so topicId "123" and name
                    // "climate change". Without a trailing slash the rest of the string is used;
                    // at most three name words are joined. If "/topic/" is absent, topicId stays
                    // null and the headline stays empty.
                    if (urlString.indexOf("/topic/") > -1) {
                        int startIndex = urlString.indexOf("/topic/") + 7;
                        int endIndex = urlString.lastIndexOf("/") > startIndex ? urlString.lastIndexOf("/") : urlString.length();

                        urlString = urlString.substring(startIndex, endIndex);

                        String[] splittedByBack = urlString.split("-");

                        topicId = splittedByBack[0];
                        if (splittedByBack.length > 1) {
                            topicName = splittedByBack[1];
                            if (splittedByBack.length > 2) {
                                topicName += " " + splittedByBack[2];
                            }
                            if (splittedByBack.length > 3) {
                                topicName += " " + splittedByBack[3];
                            }
                        }
                    }
                    Topic topic = new Topic();
                    topic.setId(topicId);
                    topic.setHeadline(topicName);
                    basePageFragment = fragment = TopicDetailsFragment.create(topic, 0);
                    ((TopicDetailsFragment) basePageFragment).setParentPager(pageFragmentV2);
                } else if (ArticleUtils.isRecommended(menuItem.getUrl())) {
                    // The header title is taken from the menu's display name.
                    RecommendedPageFragment recommendedPageFragment = RecommendedPageFragment.create();
                    basePageFragment = fragment = recommendedPageFragment;
                    recommendedPageFragment.setHeaderTitle(menuItem.getDisplayName());
                } else if (ArticleUtils.isMostPopular(menuItem.getUrl())) {
                    basePageFragment = fragment = WatchNowPageFragment.create(menuItem);
                }

                break;
            case MOST_POPULAR:
                basePageFragment = fragment = WatchNowPageFragment.create(menuItem);
                break;
            case MY_NEWS: {
                basePageFragment = fragment = MyNewsPageV2Fragment.create(menuItem);
                ((MyNewsPageV2Fragment) basePageFragment).setParentPager(pageFragmentV2);
                // Recorded for getMyNewsIndex once this page exists.
                myNewsIndex = position;
            }
            break;
            case PROGRAMS: {
                basePageFragment = fragment = ProgramsListFragment.create(menuItem.getDisplayName());
                ((ProgramsListFragment) basePageFragment).setParentPager(pageFragmentV2);
            }
            break;
            case POLLS: {
                basePageFragment = fragment = PollsPageFragment.create(menuItem);
                ((PollsPageFragment) basePageFragment).setParentPager(pageFragmentV2);
            }
            break;
            case ARCHIVE_PAGE:
                // This archive page and the VIDEO_WIDGET page are built without a parent pager.
                fragment = NotificationArchivePageFragment.create(menuItem);
                break;
            case TOPIC_LISTING: {
                basePageFragment = fragment = TopicListPageFragment.create(menuItem);
                ((TopicListPageFragment) basePageFragment).setParentPager(pageFragmentV2);
            }
            break;
            case VIDEO_WIDGET:
                fragment = VideosHomePagerFragmentV2.create(menuItem);
                break;
            case CATEGORY:
                break;
            case LISTING_PAGE:
                // Content type is compared to enum names; a null or unrecognised type leaves
                // fragment null and so gets the fallback page.
                if (menuItem.getContentType() != null && menuItem.getContentType().equals(AppConstants.MenuItemContentType.IMAGE_GALLERY.name())) {
                    basePageFragment = fragment = ImagesPageFragment.create(menuItem);
                    ((ImagesPageFragment) basePageFragment).setParentPager(pageFragmentV2);
                } else if (menuItem.getContentType() != null && menuItem.getContentType().equals(AppConstants.MenuItemContentType.VIDEO.name())) {
                    basePageFragment = fragment = VideosHomePagerFragmentV2.create(menuItem);
                    ((VideosHomePagerFragmentV2) basePageFragment).setShouldRenderTabsBg(true);
                    ((VideosHomePagerFragmentV2) basePageFragment).setParentPager(pageFragmentV2);
                    ((VideosHomePagerFragmentV2) basePageFragment).setParentPagerIndex(position);
                    // Recorded for getVideoIndex; the video page also receives its own position
                    // through setParentPagerIndex.
                    videoIndex = position;
                    Log.e("createFrags", " video position " + position);
                } else if (menuItem.getContentType() != null && menuItem.getContentType().equals(AppConstants.MenuItemContentType.BLOG.name())) {
                    basePageFragment = fragment = BlogListFragment.create(menuItem);
                    ((BlogListFragment) basePageFragment).setParentPager(pageFragmentV2);
                }
                break;
            case INFOGRAPHIC: {
                basePageFragment = fragment = InfographicListFragment.create(menuItem);
                ((InfographicListFragment) basePageFragment).setParentPager(pageFragmentV2);
            }
            break;
            default:
                fragment = RealTimePageFragment.create();
        }
        // Covers CATEGORY, unmatched internal links and unrecognised listing content types.
        if (fragment == null) {
            fragment = RealTimePageFragment.create();
        }
        basePageFragment = fragment;

        // Every page, fallback included, hides the bottom navigation while scrolling.
        fragment.setAutoHideBottomNavigationOnScroll(true);

        // Stored so getRegisteredFragment can return the live instance for this position.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no menu list was given.
        return menuItems != null ? menuItems.size() : 0;
    }

    /**
     * Returns null for a position whose page has not been created yet.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
