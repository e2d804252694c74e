/*
 * Pages through a list of full content teasers, creating one fragment per position with a class
 * chosen from the teaser's type string. The pager calls getItem through instantiateItem, which
 * records each live page in a SparseArray keyed by position; destroyItem removes it again. As a
 * result, getRegisteredFragment and refreshFragments reach only the pages currently held. The list
 * is kept by reference, so edits to it change what getCount and getItem see.
 */
package com.bradeza.android.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BlogFragment;
import com.bradeza.android.fragment.ComingSoonArticlePageFragment;
import com.bradeza.android.fragment.EpisodePageFragmentV2;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.StoryPageFragment;
import com.bradeza.android.fragment.VideoPageFragment;
import com.bradeza.android.util.AppConstants;

import java.util.List;

public class StoryListPagerAdapter extends FragmentStatePagerAdapter {

    private List<ContentFullTeaser> mStories;
    /**
     * Live pages by position; an entry exists only between instantiateItem and destroyItem.
     */
    private SparseArray<StoryPageFragment> registeredFragments = new SparseArray<>();

    public StoryListPagerAdapter(FragmentManager fm, List<ContentFullTeaser> storyList) {
        super(fm);
        this.mStories = storyList;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        ContentFullTeaser story = mStories.get(position);

        // Type checks ignore case and the first match wins: "VOD" reaches the video page, and
        // "PhotoGallery" reaches the gallery branch.
        if (story.getType().equalsIgnoreCase(AppConstants.ContentType.ARTICLE.getName()) || story.getType().equalsIgnoreCase("story")) {
            fragment = ArticlePageFragment.create(story.convertToContentTeaser(), position);

        } else if (story.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName()) || story.getType().equalsIgnoreCase("photogallery")) {
            // Galleries flagged as infographic by either check get the full teaser; ordinary
            // galleries get the converted ContentTeaser.
            if (story.isInfographic() || story.isInfographicContent())
                fragment = InfographicFragment.create(mStories.get(position));
            else
                fragment = ImageGalleryPageFragmentV2.create(story.convertToContentTeaser());
        } else if (story.getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.getName()) || story.getType().equalsIgnoreCase("vod")) {
            fragment = VideoPageFragment.create(story.convertToContentTeaser(), position);
        } else if (story.getType().equalsIgnoreCase(AppConstants.ContentType.BLOG.getName()) || story.getType().equalsIgnoreCase("blog")) {
            fragment = BlogFragment.create(story.convertToContentTeaser(), position);
        } else if (story.getType().equalsIgnoreCase("default_article")) {
            // An explicit default_article type gets the same placeholder page as an unmatched
            // type.
            fragment = ComingSoonArticlePageFragment.create(position, story.getHeadline(), story.getRevision());
        } else if (story.getType().equalsIgnoreCase("episode") || story.getType().equalsIgnoreCase("episode") || story.getType().equalsIgnoreCase("program_episode") || story.getType().equalsIgnoreCase("programEpisode")) {
            // The episode page is filled from the teaser right after creation, while still inside
            // getItem and before the pager adds it.
            fragment = EpisodePageFragmentV2.create(story, position);
            ((EpisodePageFragmentV2) fragment).populateFieldsFromStory();
        } else if (story.getType().equalsIgnoreCase("live_story")) {
            // A type matching none of these branches gets the placeholder article page.
            fragment = LiveStoryPageFragment.create(story, null);
        } else {
            fragment = ComingSoonArticlePageFragment.create(position, story.getHeadline(), story.getRevision());
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return mStories.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns either the fragment already held for this position or one built by
        // getItem. The cast throws ClassCastException unless every page getItem builds is a
        // StoryPageFragment.
        StoryPageFragment fragment = (StoryPageFragment) super.instantiateItem(container, position);

        // save the appropriate reference depending on position
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before super tears the page down, so the map never hands out a
        // destroyed fragment.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public StoryPageFragment getRegisteredFragment(int position) {
        // Returns null for any position that is not currently instantiated.
        return registeredFragments.get(position);
    }


    public void refreshFragments() {
        // Walks by index and uses keyAt because the positions are sparse; only pages the pager
        // currently holds reload, each with loadData(false).
        for (int i = 0; i < registeredFragments.size(); i++) {
            int key = registeredFragments.keyAt(i);
            // get the object by the key.
            StoryPageFragment frag = registeredFragments.get(key);
            if (frag != null) {
                frag.loadData(false);
            }
        }
    }
}
