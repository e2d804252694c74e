/*
 * Covers sections, articles and story pagers of the home activity, using a local backend and
 * Firebase Auth and Firestore test doubles. The static helpers serve as shared navigation for this
 * class and for other tests. `startWithMenu` waits for the menu data, `explorerItem` and
 * `tapDrawerSection` open sections, `openMarketsArticle` opens article 1005, and `section` finds a
 * section fragment by its name id. `started` keeps the last activity controller so that tests can
 * drive lifecycle changes afterwards, and `failures` counts logged article load failures. The
 * tests check saving and sharing, paging, keyword results, load failure and retry, font scaling,
 * state restoration, poll widget placement and HTML body rendering.
 */
package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.StoryListFragment;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.Poll;
import com.bradeza.android.dto.PollsContainer;
import com.bradeza.android.dto.SectionWidget;
import com.bradeza.android.dto.StoryContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.section.adapter.SectionItemList;
import com.bradeza.android.section.adapter.SectionListAdapter;
import com.bradeza.android.section.adapter.SectionListItemViewType;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.manager.FavoritesDataManager;
import com.fennelin.bradeza.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SectionArticleTest extends AppTest {


    /**
     * Returns the child of the EXPLORER menu group whose name id matches, or null when no child
     * matches. The group must already be loaded, which `startWithMenu` waits for.
     */
    static MenuItem explorerItem(HomePageActivity activity, String nameId) {
        for (MenuItem item : activity.getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER).getChildren()) {
            if (nameId.equals(item.getNameId())) {
                return item;
            }
        }
        return null;
    }

    static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The walk up the parents stops at the first clickable view. If no ancestor is clickable,
        // the click lands on the topmost view reached.
        v.performClick();
    }

    /** The last started activity's controller, to pause and resume it. */
    static ActivityController<HomePageActivity> started;

    static HomePageActivity startWithMenu() {
        // `setup()` runs the activity through create, start and resume. The controller is kept in
        // `started` so that later steps can pause, stop or resume the same activity.
        started = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity activity = started.get();
        // The bottom menu is filled asynchronously. Helpers that read the EXPLORER group would
        // fail with a null group before it arrives.
        assertTrue(Backend.waitFor(() -> activity.getBottomMenuContainer() != null
                && activity.getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER) != null, 20000));
        return activity;
    }

    /** From the start, the business section's "Regional stock markets close higher" article with its body shown. */
    static HomePageActivity openMarketsArticle() {
        HomePageActivity activity = startWithMenu();
        // a SECTION item ("business") as a bottom-menu SECTION item opens it (the drawer: tapDrawerSection)
        activity.showSectionPage(explorerItem(activity, "business"));
        // The decor view covers every fragment on screen. The test waits for the section's
        // headline, clicks it, and then waits for a sentence of the article body to confirm that
        // the article has loaded.
        View root = activity.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> Backend.findText(root, "Regional stock markets close higher") != null, 20000));
        click(Backend.findText(root, "Regional stock markets close higher"));
        assertTrue(Backend.waitFor(() -> Backend.findText(root, "Analysts pointed to strong quarterly results from banks.") != null, 20000));
        return activity;
    }

    static SectionPageFragment section(FragmentManager fm, String nameId) {
        for (Fragment f : fm.getFragments()) {
            // The first matching fragment in depth-first order is returned. The search descends
            // only into added fragments, and null means that no section with this name id is
            // present.
            SectionPageFragment found = f instanceof SectionPageFragment && nameId.equals(((SectionPageFragment) f).getSectionNameId())
                    ? (SectionPageFragment) f : f.isAdded() ? section(f.getChildFragmentManager(), nameId) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Binds and taps the side menu's row of a section (after the header row and the login item), and waits for its list. */
    static SectionPageFragment tapDrawerSection(HomePageActivity activity, String nameId) {
        RecyclerView explore = activity.findViewById(R.id.explore_recycler_view);
        // More than two items means that the explorer rows exist beyond the header row and the
        // login item.
        assertTrue(Backend.waitFor(() -> explore.getAdapter() != null && explore.getAdapter().getItemCount() > 2, 20000));
        MenuItem[] children = activity.getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER).getChildren();
        // The row index is the section's place among the EXPLORER children plus 2. For example,
        // the first child gives row 2. An unknown name makes `indexOf` return -1, which gives row
        // 1.
        int row = java.util.Arrays.asList(children).indexOf(explorerItem(activity, nameId)) + 2;
        RecyclerView.Adapter adapter = explore.getAdapter();
        // The holder is created and bound by hand rather than taken from the laid-out list, so the
        // row works even when it is scrolled off screen. Clicking its item view runs the row's own
        // listener.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(explore, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        holder.itemView.performClick();
        // The section fragment must exist and have its list adapter before it is returned. Callers
        // read stories from that adapter straight away.
        assertTrue(Backend.waitFor(() -> section(activity.getSupportFragmentManager(), nameId) != null
                && section(activity.getSupportFragmentManager(), nameId).getSectionListAdapter() != null, 20000));
        return section(activity.getSupportFragmentManager(), nameId);
    }

    static Object favoritesOf(String uid) {
        // A fresh read of `users/<uid>` is made on each call. If the read does not finish within 5
        // s, the method returns null. Otherwise it returns the raw `favorites_items` value.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("users").document(uid).get();
        return Backend.waitFor(read::isComplete, 5000) ? read.getResult().get("favorites_items") : null;
    }

    @Test
    public void sectionOpensItsStoriesAndAStoryOpensTheArticleToSaveAndShare() {
        // signed in (the Firebase Auth stand-in) with a users/<uid> document, as sign-up leaves it
        Task<?> made = FirebaseAuth.getInstance().createUserWithEmailAndPassword("saver@example.com", "saver-pass-1");
        // A user is created and signed in, and their users document is written, before the article
        // is opened. The app can then copy favorites into that document.
        assertTrue(Backend.waitFor(made::isComplete, 5000));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Task<Void> doc = FirebaseFirestore.getInstance().collection("users").document(uid)
                .set(Collections.singletonMap("email", "saver@example.com"));
        assertTrue(Backend.waitFor(doc::isComplete, 5000));
        try {
            saveShareWhileSignedIn(uid);
        } finally {
            // Signing out in `finally` keeps later tests from running signed in, even when an
            // assertion fails.
            FirebaseAuth.getInstance().signOut();
        }
    }

    private void saveShareWhileSignedIn(String uid) {
        HomePageActivity activity = openMarketsArticle();
        View root = activity.getWindow().getDecorView();
        // the body elements: text, image, related story, embedded video, quote, keywords
        assertNotNull(Backend.findText(root, "Photo: Regional stock markets close higher"));
        assertNotNull(Backend.findText(root, "Oil producers agree to extend output cuts"));
        // This text is searched only inside the top fragment's view, so it must belong to the open
        // article page.
        assertNotNull(Backend.findText(activity.getTopFragment().getView(), "04:05"));
        // the embedded video shows its play mark
        View video = (View) activity.findViewById(R.id.inline_video_image).getParent();
        assertNotNull(((ImageView) video.findViewById(R.id.play_icon_view)).getDrawable());
        // the related story is not live: the box leaves no empty live-story lines under it
        for (int id : new int[] {R.id.liveStoryCategoryText_1, R.id.liveStoryCategoryText_2, R.id.liveStoryCategoryText_3, R.id.liveStoryCategoryText_4}) {
            assertFalse(activity.findViewById(id).isShown());
        }
        assertNotNull(Backend.findText(root, "Banking shares led the gains."));
        assertNotNull(Backend.findText(root, "markets"));

        FavoritesDataManager favorites = FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(), activity);
        // The header save button adds story 1005 to the local favorites store.
        click(activity.findViewById(R.id.header_save_btn));
        assertTrue(Backend.waitFor(() -> favorites.isContentAddedToFavorites(1005L), 5000));
        // signed in, the saved items are copied to users/<uid>.favorites_items
        assertTrue(Backend.waitFor(() -> favoritesOf(uid) instanceof List && ((List<?>) favoritesOf(uid)).size() == 1
                && "1005".equals(((Map<?, ?>) ((List<?>) favoritesOf(uid)).get(0)).get("entityId")), 5000));
        // A second tap on the save button removes the story. Both the local store and the user
        // document's list must then be empty.
        click(activity.findViewById(R.id.header_save_btn));
        assertTrue(Backend.waitFor(() -> !favorites.isContentAddedToFavorites(1005L), 5000));
        assertTrue(Backend.waitFor(() -> ((List<?>) favoritesOf(uid)).isEmpty(), 5000));

        // Sharing starts a chooser. The wrapped intent's text begins with the headline followed by
        // a newline and contains the story id 1005.
        click(activity.findViewById(R.id.header_share_btn));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Regional stock markets close higher\n") && text.contains("1005"));

        // back from the share sheet the activity resumes with the article open; the page's own back button closes it
        started.pause().resume();
        // After the pause and resume, the same top page must still be open. Its own back button
        // must then replace it as the top fragment.
        FullPageFragment page = (FullPageFragment) activity.getTopFragment();
        click(page.getView().findViewById(R.id.back_btn));
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() != page, 5000));
    }

    @Test
    public void aSectionLoadsItsNextPageAtTheEndAndAnEmptySectionShowsAnEmptyList() throws Exception {
        // the stand-in's pages of section stories hold 5 here, so "world" (8 stories) has a second page
        Backend.setting("{\"page_size\": 5}");
        // The `finally` block sets `page_size` back to 0, so other tests get the backend's default
        // page size even if this test fails.
        try {
            HomePageActivity activity = startWithMenu();
            SectionPageFragment world = tapDrawerSection(activity, "world");
            SectionListAdapter adapter = world.getSectionListAdapter();
            // The first page holds 5 of the 8 stories in "world".
            assertEquals(5, adapter.getItems().getStoryContainer().getStories().size());
            RecyclerView list = world.getView().findViewById(R.id.storiesList);
            // Scrolling to the last row triggers the adapter's next-page load. The second page
            // adds the remaining 3, for a total of 8.
            list.scrollToPosition(adapter.getItemCount() - 1);
            assertTrue(Backend.waitFor(() -> adapter.getItems().getStoryContainer().getStories().size() == 8, 20000));
            // Pages 1 and 2 have been fetched, so the next page number is 3. No more loading is
            // allowed once the 8 stories are in.
            assertEquals(3, adapter.getNextPage());
            assertFalse(adapter.canLoadMoreData());

            // "culture" is in the menu but holds no stories: the skeleton goes, the list shows no rows
            SectionPageFragment culture = tapDrawerSection(activity, "culture");
            // An empty section still ends with the skeleton GONE and the stories list VISIBLE,
            // holding zero rows.
            assertTrue(Backend.waitFor(() -> culture.getSectionListAdapter().getItemCount() == 0, 20000));
            assertEquals(View.GONE, culture.getView().findViewById(R.id.skeleton_recycler).getVisibility());
            assertEquals(View.VISIBLE, culture.getView().findViewById(R.id.storiesList).getVisibility());
        } finally {
            Backend.setting("{\"page_size\": 0}");
        }
    }

    @Test
    public void aKeywordOpensItsResultsWhoseStoriesSwipeToTheNextAndPrevious() {
        HomePageActivity activity = openMarketsArticle();
        View root = activity.getWindow().getDecorView();
        // the keyword "markets", brought on screen, opens at a touch the tag results: the four items tagged so
        View keyword = Backend.findText(activity.findViewById(R.id.flex_tags_layout), "markets");
        // The keyword chip is scrolled into view first, so that the touch lands on a shown view.
        keyword.requestRectangleOnScreen(new Rect(0, 0, keyword.getWidth(), keyword.getHeight()), true);
        Backend.touch(keyword);
        // The keyword opens a results list with the same `search_result_list` id as the search
        // page.
        assertTrue(Backend.waitFor(() -> activity.findViewById(R.id.search_result_list) != null, 20000));
        ListView results = activity.findViewById(R.id.search_result_list);
        // taps count once the list's load-more has found no more (its footer goes)
        assertTrue(Backend.waitFor(() -> Backend.findText(results, "Regional stock markets close higher") != null
                && results.getFooterViewsCount() == 0, 20000));
        // the fourth result, "Port traffic recovers after winter storms"
        results.performItemClick(null, 3 + results.getHeaderViewsCount(), 0);

        // the story pager holds the list (reversed, right to left); swiping moves to the neighbours
        assertTrue(Backend.waitFor(() -> ((FullPageFragment) activity.getTopFragment()).getFragment() instanceof StoryListFragment, 20000));
        StoryListFragment stories = (StoryListFragment) ((FullPageFragment) activity.getTopFragment()).getFragment();
        ViewPager pager = stories.getView().findViewById(R.id.view_pager);
        // The pager holds the stories in reverse order, so the list index is the pager count − 1 −
        // the current item. With four stories and the current item at 0, that gives 3, the fourth
        // result that was tapped.
        assertEquals(3, pager.getAdapter().getCount() - 1 - pager.getCurrentItem());
        // its body is one paragraph
        assertTrue(Backend.waitFor(() -> Backend.findText(stories.getCurrentFragment().getView(), "Shipping lines restored their full schedules.") != null, 20000));
        // Moving the pager forward by one shows the story before it in list order. Moving back
        // returns to the tapped story.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertTrue(Backend.waitFor(() -> Backend.findText(stories.getCurrentFragment().getView(), "Investors have priced in a gentle slowdown.") != null, 20000));
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        assertTrue(Backend.waitFor(() -> Backend.findText(stories.getCurrentFragment().getView(), "Port traffic recovers after winter storms") != null, 20000));
    }

    @Test
    public void aStoryThatFailsToLoadDropsTheSpinnerAndPullToRefreshRetries() throws Exception {
        HomePageActivity activity = startWithMenu();
        // The teaser's self link points to a story that the backend does not serve, so loading it
        // fails.
        ContentTeaser gone = new ContentTeaser();
        gone.setId("1999");
        gone.setType("story");
        gone.setHeadline("A story that is gone");
        gone.setSelf(Backend.start() + "/rest/v1/story/1999.json");
        // what tapping a story in a list does
        activity.replacePageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(gone, 0)), true, "ArticleFragment", false);
        // Exactly one failure must be logged for the first load.
        assertTrue(Backend.waitFor(() -> failures() == 1, 20000));
        View page = ((FullPageFragment) activity.getTopFragment()).getFragment().getView();
        // After the failure the loading skeleton is GONE and the article scroll view is VISIBLE,
        // showing the headline taken from the teaser itself.
        assertEquals(View.GONE, page.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.article_scroll_view).getVisibility());
        assertNotNull(Backend.findText(page, "A story that is gone"));
        // a finished pull-to-refresh (what the layout's refresh listener gets) asks again
        assertTrue(page.isEnabled());
        // The layout's private `mListener` is read by reflection and called directly, as a
        // finished pull would call it. The retry must log a second failure.
        java.lang.reflect.Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(page)).onRefresh();
        assertTrue(Backend.waitFor(() -> failures() == 2, 20000));
    }

    @Test
    public void anEpisodeOpenedAsAnArticleLoadsFromItsSelfLink() {
        HomePageActivity activity = startWithMenu();
        // a program's episode, as the teaser lists hold it
        ContentFullTeaser episode = new ContentFullTeaser();
        episode.setId("7101");
        episode.setType("episode");
        episode.setHeadline("Cross Talk - episode 4");
        activity.replacePageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(episode.convertToContentTeaser(), 0)), true, "ArticleFragment", false);
        assertTrue(Backend.waitFor(() -> ShadowLog.getLogsForTag("ArticlePageFragment").stream().anyMatch(l -> l.msg.equals("Stories data loaded")), 20000));
        assertEquals(0, failures());
    }

    static long failures() {
        // Counts the log entries that record a failed article load. Tests compare this count
        // before and after an action, because Robolectric's log persists within a test.
        return ShadowLog.getLogsForTag("ArticlePageFragment").stream().filter(l -> l.msg.equals("Story data failed to load")).count();
    }

    static float headlineSize(HomePageActivity activity, View root) {
        // The test waits for the article body to be present before reading the headline size,
        // which is in pixels.
        assertTrue(Backend.waitFor(() -> Backend.findText(root, "The agreement runs until the end of the year.") != null, 20000));
        return ((TextView) activity.findViewById(R.id.topHeadlineTextView)).getTextSize();
    }

    @Test
    public void theFontSizeFromSettingsAppliesToTheArticle() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> Backend.findText(root, "Oil producers agree to extend output cuts") != null, 20000));
        click(Backend.findText(root, "Oil producers agree to extend output cuts"));
        float normal = headlineSize(activity, root);
        // Back closes the article. The font setting is then changed and applied through the
        // activity before the same story is opened again.
        activity.onBackPressed();
        // what the settings slider does for "large"
        Settings.getInstance().setsFontSize("\u0643\u0628\u064a\u0631");
        activity.updateSettingsSharedPreference();
        assertTrue(Backend.waitFor(() -> Backend.findText(root, "Oil producers agree to extend output cuts") != null, 20000));
        click(Backend.findText(root, "Oil producers agree to extend output cuts"));
        float large = headlineSize(activity, root);
        // The large size must be about 1.25 times the normal one, within 1.5 px. For example, a
        // normal size of 40 px expects about 50 px.
        assertTrue(normal > 0 && large > normal);
        assertEquals(normal * 1.25f, large, 1.5f);
    }

    @Test
    public void aLongStoryListKeepsItsShownStoryAfterItsStateIsSaved() {
        HomePageActivity activity = startWithMenu();
        List<ContentFullTeaser> teasers = new ArrayList<>();
        // The test builds twelve teasers, with ids 2000 to 2011 and URL suffixes story-0 to
        // story-11.
        for (int i = 0; i < 12; i++) {
            ContentFullTeaser teaser = new ContentFullTeaser();
            teaser.setId(String.valueOf(2000 + i));
            teaser.setType("default_article");
            teaser.setHeadline("Story " + i);
            teaser.setUrlFriendlySuffix("story-" + i);
            teasers.add(teaser);
        }
        // the fourth of twelve stories (the pager holds them reversed)
        activity.showStoryPage(teasers, 3, "", true);
        // The story pager must be the top page's inner fragment, and its view must be created
        // before the test reads its URL.
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() instanceof FullPageFragment
                && ((FullPageFragment) activity.getTopFragment()).getFragment() instanceof StoryListFragment
                && ((FullPageFragment) activity.getTopFragment()).getFragment().getView() != null, 20000));
        StoryListFragment stories = (StoryListFragment) ((FullPageFragment) activity.getTopFragment()).getFragment();
        // The page URL is built from type, id and suffix. For index 3 that gives
        // `/default_article/2003/story-3`.
        assertEquals("/default_article/2003/story-3", stories.getPageUrl());
        // the app goes to the background (its state is saved) and comes back: the same story is shared
        started.pause().stop().saveInstanceState(new Bundle()).start().resume();
        // After a full background and foreground cycle with the state saved, the same fragment
        // instance must still report the fourth story.
        assertEquals("/default_article/2003/story-3", stories.getPageUrl());
    }

    @Test
    public void pollsThatArriveBeforeTheirWidgetsStoryFollowItsHeaderOnceThatStoryIsAdded() {
        // the poll widget sits after the third story; the first page holds two
        StoryContainer container = new StoryContainer();
        // The first page holds two empty stories. The POLL_WIDGET widget is placed at position 3
        // with one item.
        container.setStories(new ArrayList<>(List.of(new ContentFullTeaser(), new ContentFullTeaser())));
        SectionWidget widget = new SectionWidget();
        widget.setType("POLL_WIDGET");
        widget.setPosition(3);
        widget.setContentCount(1);
        container.setWidgets(new ArrayList<>(List.of(widget)));
        SectionItemList items = new SectionItemList(container, false);
        PollsContainer polls = new PollsContainer();
        polls.setPolls(new ArrayList<>(List.of(new Poll())));
        // The poll data arrives while only two stories exist, so the list stays at two entries and
        // nothing is inserted for the widget yet.
        items.setPollWidgetData(polls);
        assertEquals(2, items.size());
        // the next page brings the third story: its header, then the poll
        items.add(List.of(new ContentFullTeaser()));
        // Once a third story is added, the widget header sits at index 3, followed by the poll at
        // index 4.
        assertEquals(SectionListItemViewType.WIDGET_HEADER, items.get(3).getItemType());
        assertEquals(SectionListItemViewType.POLL_WIDGET, items.get(4).getItemType());
    }

    @Test
    public void anArticleTextWithAnUpperCaseLinkAndAnImageWithoutAssetRenders() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // a link closed with </A>: its text shows, lower-cased as the article shows link texts
        TextView text = new TextView(activity);
        // The link closes with an upper-case `</A>`. The shown text keeps the link's words in
        // lower case, and `trim` drops whitespace left by the paragraph tags.
        ArticleUtils.clickifyTextView(text, "<p>Read the <A href=\"https://www.newsportal.example/tag/markets\">Markets</A> report.</p>", activity);
        assertEquals("Read the markets report.", text.getText().toString().trim());
        // an inline image element without a media asset: the image, with no caption
        LinearLayout body = new LinearLayout(activity);
        // An empty `BodyElement` has no media asset, and the last argument is null. The call must
        // still add exactly one child view to the body.
        ArticleUtils.createImageInlineItem(new BodyElement(), activity, body, activity.getLayoutInflater(), null);
        assertEquals(1, body.getChildCount());
    }
}
