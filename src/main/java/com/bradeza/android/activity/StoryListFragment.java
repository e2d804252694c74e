/*
 * Shows a list of story teasers one per page in a ViewPager and stands in for whichever child page
 * is current when the host asks about sharing, saving, page tracking or the header. The caller
 * hands over the list and start index through setContents and setPosition before the view is
 * built. A fresh start reverses the list in place and mirrors the index. A restore reads back a
 * window of at most ten items that onSaveInstanceState wrote. Most query methods forward to the
 * current child only while it is added, visible and neither removing nor detached, and otherwise
 * return null or false.
 */
package com.bradeza.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.StoryListPagerAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.BaseSavableFragment;
import com.bradeza.android.fragment.BaseSharingFragment;
import com.bradeza.android.fragment.BlogFragment;
import com.bradeza.android.fragment.StoryPageFragment;
import com.bradeza.android.fragment.VideoPageFragment;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.lang3.StringUtils;

/**
 * The host must be a BaseMenuActivity, because onAttach casts to it. A restore also casts the host
 * to BaseStoryListActivity.
 */
public class StoryListFragment extends BasePageFragment implements BaseSharingFragment, BaseSavableFragment {

    /**
     * Built in initViews. Every method that reads the adapter through it assumes onCreateView has
     * already run.
     */
    private ViewPager mPager;
    /**
     * The same list object is given to the pager adapter, so pager indexes and list indexes line
     * up. A fresh start reverses it in place, which the caller also sees.
     */
    private ArrayList<ContentFullTeaser> contents;
    /**
     * Index of the selected page in contents. The value -1 makes isSharable and isSavable return
     * false.
     */
    private int position;
    private BaseMenuActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // On restore the list is the trimmed window saved below, and the index counts within that
        // window, not within the original list.
        if (savedInstanceState != null) {
            contents = (ArrayList<ContentFullTeaser>) savedInstanceState.getSerializable("contents");
            position = savedInstanceState.getInt("position", 0);
            ((BaseStoryListActivity) activity).showStoryPage(contents, position, false);
        } else {
            // Mirrors the index so it still names the same item once the list is reversed. With 8
            // items and position 2 this gives 8-2-1=5, the slot that item moves to.
            position = contents.size() - position - 1;
            Collections.reverse(contents);
        }

        // Inflation comes after contents and position are final, since initViews passes the list
        // to the adapter and jumps the pager to the index.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_view_story_list, container, false);
        initViews(viewGroup);
        return viewGroup;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both onAttach overloads keep the host, which getSectionTitle reads for its menu items. A
     * host of any other type makes the cast throw.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseMenuActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseMenuActivity) activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            // With no list or a negative index nothing is written.
            if (contents == null || position < 0) {
                return;
            }

            int start  = 0;
            int end  = contents.size();
            int contentSize = contents.size();
            int savedPosition = position;
            // Lists of ten items or fewer are saved whole with the index unchanged. Longer lists
            // save a window near the current page. Position 2 of 20 keeps items 0..7 at index 2.
            // Position 12 keeps 7..16 at index 5. Position 18 keeps 10..19 at index 10-2=8.
            if (contentSize > 10) {
                if (position < 5) {
                    end = 5 - position + 5;
                    start = 0;
                } else if (position >= 5 && position + 5 <= contentSize) {
                    start = position - 5;
                    end = position + 5;
                    savedPosition = 5;
                } else if (position >= 5 && position + 5 > contentSize) {
                    start = position - 5 - (5 - (contentSize - position));
                    end = contentSize;
                    savedPosition = 10 - (contentSize - position);
                }
            }

            // Only the saved copy is trimmed; contents and position keep matching the list the
            // pager adapter holds.
            ArrayList<ContentFullTeaser> savedContents = new ArrayList<ContentFullTeaser>(contents.subList(start, end));

            outState.putSerializable("contents", savedContents);
            // The index is stored boxed as an Integer, which getInt in onCreateView reads back.
            outState.putSerializable("position", savedPosition);

            // Live article pages keep their own index. It is set to the page's offset within the
            // saved window (j is in adapter terms), so a repeated save gives the same index.
            for(int j = start; j < end; j++) {
                try {
                    StoryPageFragment fragment = ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(j);
                    if (fragment instanceof ArticlePageFragment) {
                        ((ArticlePageFragment) fragment).setmPosition(j - start);
                    }
                } catch (Exception e) {
                    // The first failure stops the index updates for the rest of the pages. The
                    // bundle entries are already written.
                    e.printStackTrace();
                    return;
                }
            }
        }
        catch (Exception e) {
            // Any other failure is only logged, so outState may hold only part of the entries.
            Log.e("dataSave", "data save failed", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // find the current fragment, then call the activity result
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());

        // The result goes only to a live current page; otherwise it is dropped.
        if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initViews(ViewGroup viewGroup) {
        mPager = (ViewPager) viewGroup.findViewById(R.id.view_pager);

        // Puts a 15 dp gap between pages, filled with the background colour.
        mPager.setPageMargin((int) AppUtils.convertDpToPixel(15.0F));
        mPager.setPageMarginDrawable(R.color.background);

        // The pager does not save or restore its own state with the view tree. The start page
        // comes from the restored position through setCurrentItem below.
        mPager.setSaveFromParentEnabled(false);

        mPager.setAdapter(new StoryListPagerAdapter(getChildFragmentManager(), contents));

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            // The parameter shadows the field; it is the newly selected pager index.
            @Override
            public void onPageSelected(int position) {

                // let the previous and next pages load their data if required
                StoryPageFragment fragment =
                        ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem() - 1);
                // Only neighbours the adapter has registered are asked to load, which covers the
                // list ends too.
                if(fragment != null) {
                    fragment.loadDataIfRequired(false);
                }

                fragment = ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem() + 1);
                if(fragment != null) {
                    fragment.loadDataIfRequired(false);
                }

                fragment =
                        ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());

                if (fragment != null) {
                    fragment.logPageView();
                }

                // Each of the three page types gets the current font size applied on selection.
                // Other page types get nothing.
                if (fragment instanceof ArticlePageFragment) {
                    ((ArticlePageFragment) fragment).changeFontSize();
                }
                if (fragment instanceof BlogFragment) {
                    ((BlogFragment) fragment).changeFontSize();
                }
                if (fragment instanceof VideoPageFragment) {
                    ((VideoPageFragment) fragment).changeFontSize();
                }

                // Header options are computed after setPosition runs, so the fallbacks in
                // isSharable and isSavable that read position see the selected index.
                setPosition(position);
                
                // The header buttons and the radio button are refreshed for the newly selected
                // page.
                getBaseActivity().updateHeaderOptions(isSharable(), isSavable(), isSaved());
                getBaseActivity().showRadioButton();
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // Opens on the page given by position, which is already mirrored or restored by this
        // point.
        mPager.setCurrentItem(position);
    }

    /**
     * Must be called before the view is created; the list is kept by reference.
     */
    public void setContents(ArrayList<ContentFullTeaser> contents) {
        this.contents = contents;
    }

    /**
     * Also updated on every page selection, so after creation it tracks the pager's current item.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public StoryPageFragment getCurrentFragment() {
        return ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
    }


    public StoryPageFragment getNextFragment() {
        try {
            int position = mPager.getCurrentItem();
            int contentsSize = contents.size();


            // There is no next page when the list has one item or fewer, or the pager is on the
            // last page. With 5 items and current item 4 this returns null.
            if (contentsSize <= 1 || position == contentsSize - 1) {
                Log.e("previousFragment", "next null");
                return  null;
            }
            return ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem() + 1);
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.e("previousFragment", " next exception");
        }
        return null;
    }

    public StoryPageFragment getPreviousFragment() {
        try {
            int position = mPager.getCurrentItem();

            // There is no previous page on the first page or when the list has one item or fewer.
            if (contents.size() <=  1 || position == 0) {
                Log.e("previousFragment", "previous null");
                return  null;
            }
            return ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem() - 1);
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.e("previousFragment", "previous exception");
        }
        return null;
    }

    public void setSelectedImage(int imageIndex) {
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        // Forwards the image index to the current page if the adapter has it registered.
        if (fragment != null) {
            fragment.setSelectedImage(imageIndex);
        }

    }

    @Override
    public String getPageUrl() {
        if (mPager != null) {
            // The pager index can be used on contents because the adapter was built from this same
            // list.
            ContentFullTeaser content = contents.get(mPager.getCurrentItem());
            if (content != null && !StringUtils.isBlank(content.getType())) {
                // The path is built from the type in lower case, the id and the suffix. Type
                // "Article", id 42 and suffix "my-story" give "/article/42/my-story".
                return "/" + content.getType().toLowerCase() + "/" + content.getId() + "/" + content.getUrlFriendlySuffix();
            }
        }
        // Returns null before the view exists or when the current item's type is blank.
        return null;
    }

    public String getSectionTitle(ContentFullTeaser content) {

        // Returns the display name of the first menu item that matches the content type. Articles
        // match a SECTION item whose nameId equals the article's section, ignoring case. Videos
        // and image galleries match the first LISTING_PAGE item of that content type. Any other
        // type gives null.
        if (activity.getMenuItemContainer() != null) {
            for (int i = 0; i < activity.getMenuItemContainer().size(); i++) {
                MenuItem menuItem = activity.getMenuItemContainer().get(i);

                if (content.getType().equalsIgnoreCase(AppConstants.ContentType.ARTICLE.getName())) {
                    if (content != null && menuItem.getMenuItemType() == AppConstants.MenuItemType.SECTION && menuItem.getNameId() != null && menuItem.getNameId().equalsIgnoreCase(content.getSection())) {
                        return menuItem.getDisplayName();
                    }
                } else if (content.getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.getName())) {
                    if (menuItem.getMenuItemType() == AppConstants.MenuItemType.LISTING_PAGE && menuItem.getContentType() != null && menuItem.getContentType().equalsIgnoreCase(AppConstants.MenuItemContentType.VIDEO.name())) {
                        return menuItem.getDisplayName();
                    }
                } else if (content.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName())) {
                    if (menuItem.getMenuItemType() == AppConstants.MenuItemType.LISTING_PAGE && menuItem.getContentType() != null && menuItem.getContentType().equalsIgnoreCase(AppConstants.MenuItemContentType.IMAGE_GALLERY.name())) {
                        return menuItem.getDisplayName();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void loadData(boolean forceReload) {
        // forceReload is ignored; the adapter refreshes its pages whenever the pager and adapter
        // exist.
        if (mPager != null && (mPager.getAdapter() != null)) {
            ((StoryListPagerAdapter) mPager.getAdapter()).refreshFragments();
        }
    }

    @Override
    public boolean isSharable() {
        if (position != -1) {
            StoryPageFragment fragment =
                    ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());

            // A live current page decides for itself. If there is none, position is used: any
            // entry with a non-null type other than "default_article" counts as sharable. For
            // example, a "video" entry whose page is not yet attached gives true.
            if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
                return fragment.isSharable();
            } else if (position >= 0 && contents != null && (position < contents.size()) && contents.get(position) != null && contents.get(position).getType() != null && !contents.get(position).getType().equals("default_article")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSavable() {
        try {
            if (position != -1) {
                StoryPageFragment fragment =
                        ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());

                // Same order as isSharable. The fallback gives true for any type but
                // "default_article".
                if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
                    return fragment.isSavable();
                } else if (contents.get(position).getType().equals("default_article")) {
                    return false;
                }
                return true;
            }
        }
        catch (Exception e) {

        }
        return false;
    }


    // next 4 methods are used for sharing

    @Override
    public String getShareUrl() {
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        // A share query gives null unless the current page is live.
        if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
            return fragment.getShareUrl();
        }
        return null;
    }

    @Override
    public String getShareSubject() {
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
            return fragment.getShareSubject();
        }
        return null;
    }

    @Override
    public String getShareBody() {
        // The body is the subject.
        return getShareSubject();
    }

    @Override
    public String getShareSummary() {
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
            return fragment.getShareSummary();
        }
        return null;
    }

    @Override
    public boolean isSaved() {
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        // Saved state and favourite changes report false when no live current page exists.
        if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
            return fragment.isSaved();
        }
        return false;
    }

    @Override
    public boolean saveToFavorites() {
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
            return fragment.saveToFavorites();
        }
        return false;
    }

    @Override
    public boolean removeFromFavorites() {
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
            return fragment.removeFromFavorites();
        }
        return false;
    }

    @Override
    public Class<?> getFragmentClass() {
        // Uses the current page's class whether or not it is visible. Only an unregistered page
        // falls back to the base class.
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        if (fragment != null) {
            return fragment.getClass();
        }
        return super.getFragmentClass();
    }

    @Override
    public void fragmentResumed() {
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        // Only the current page is told it resumed; with none registered, the base handling runs
        // instead.
        if (fragment != null) {
            fragment.fragmentResumed();
        } else {
            super.fragmentResumed();
        }
    }

    public ViewPager getmPager() {
        return mPager;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String getPageType() {
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        // Page tracking values are null until the current page is live.
        if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
            return fragment.getPageType();
        }
        return null;
    }

    @Override
    public String getPageId() {
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
            return fragment.getPageId();
        }
        return null;
    }

    @Override
    public String getPageTitle() {
        StoryPageFragment fragment =
                ((StoryListPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
            return fragment.getPageTitle();
        }
        return null;
    }
}
