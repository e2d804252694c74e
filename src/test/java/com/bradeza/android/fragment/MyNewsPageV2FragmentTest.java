/*
 * Robolectric tests of the My News page in HomePageActivity, both started through
 * TopicListPageFragmentTest.start() and checked by polling the UI with Backend.waitFor. The first
 * test starts with nothing followed and the page's follow prompts shown. It then follows a topic
 * in the topics list, returns to find that topic's stories, and saves then unsaves a row. The
 * second test checks that asking twice for the full-page My News, once the bottom menu has no
 * MY_NEWS item, leaves one back-stack entry.
 */
package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.AppConstants;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyNewsPageV2FragmentTest extends AppTest {

    @Test
    public void myNewsShowsTheFollowPromptsThenTheLatestStoriesOfAFollowedTopic() {
        // Reuses the topics test's start, so the topic list used in the follow step below is
        // already reachable.
        HomePageActivity activity = TopicListPageFragmentTest.start();
        View body = activity.findViewById(R.id.body_fragment_container);
        // the menu's MY_NEWS entry, with nothing followed: the followed tab's prompts to follow programs and topics
        activity.showMyNewsPage("أخباري", true);
        // The page fills in asynchronously, so the first prompt is awaited for up to 20 s and the
        // rest are checked only once it shows.
        assertTrue(Backend.waitFor(() -> Backend.findText(body, "متابعة الموضوع") != null, 20000));
        assertNotNull(Backend.findText(body, "متابعة البرنامج"));
        assertNotNull(Backend.findText(body, "لا توجد أخبار متابَعة"));
        assertNotNull(Backend.findText(body, "متابعاتي"));
        assertNotNull(Backend.findText(body, "المحفوظات"));

        // the user follows "Elections 2024" in the topics list, then comes back to My News
        TopicListPageFragmentTest.topicCell(activity, "Elections 2024").findViewById(R.id.follow_topic_btn).performClick();
        // A waitFor whose condition never holds serves as a 500 ms pause, giving the follow time
        // to be stored before My News is asked for again.
        Backend.waitFor(() -> false, 500);
        activity.showMyNewsPage("أخباري", true);
        assertTrue(Backend.waitFor(() -> Backend.findText(body, "Video: scenes from polling stations") != null, 20000));
        assertNotNull(Backend.findText(body, "Elections 2024"));
        // the last row, an article's, carries the topic's label too
        RecyclerView rows = body.findViewById(R.id.search_result_list);
        // Scrolling to the last adapter position makes the RecyclerView bind that row, so its text
        // can be found.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(Backend.waitFor(() -> Backend.findText(rows, "Candidates clash in final televised debate") != null, 20000));
        View article = Backend.findText(rows, "Candidates clash in final televised debate");
        // Climbs from the matched text view to the row that is a direct child of the list, so the
        // label check below looks only inside that one article's row.
        while (article.getParent() != rows) {
            article = (View) article.getParent();
        }
        assertNotNull(Backend.findText(article, "Elections 2024"));
        // Once a topic is followed, the follow-topic prompt is no longer shown.
        assertNull(Backend.findText(body, "متابعة الموضوع"));
        assertTrue(FollowedNewsDataManager.getInstance(activity).isTopicOrProgramFollowed());

        // the first row saved, then unsaved: its row collapses and leaves the list, and every other row stays shown
        rows.scrollToPosition(0);
        Backend.waitFor(() -> false, 300);
        // Taken before both taps, so the later wait proves the list lost exactly one row.
        int count = rows.getAdapter().getItemCount();
        View save = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fav_btn);
        save.performClick();
        Backend.waitFor(() -> false, 500);
        // The first tap saved the row and this second tap on the same button unsaves it, which is
        // what removes it from the list.
        save.performClick();
        assertTrue(Backend.waitFor(() -> rows.getAdapter().getItemCount() == count - 1, 5000));
        Backend.waitFor(() -> false, 300);
        // Checks every child still attached, so a row left hidden or mid-collapse by the removal
        // would fail here.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(View.VISIBLE, rows.getChildAt(i).getVisibility());
        }
    }

    @Test
    public void withoutAMyNewsMenuItemTheFullPageMyNewsOpensOnceWhenAskedAgain() {
        HomePageActivity activity = TopicListPageFragmentTest.start();
        assertTrue(Backend.waitFor(() -> activity.getBottomMenuContainer() != null, 20000));
        // With the MY_NEWS entry removed, showMyNewsPage has no menu tab to switch to and must
        // open My News as a full page.
        activity.getBottomMenuContainer().getMenuItems().removeIf(m -> m.getMenuItemType() == AppConstants.MenuItemType.MY_NEWS);
        activity.showMyNewsPage("أخباري", false);
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() instanceof FullPageFragment, 20000));
        // The repeated request must not push a second FullPageFragment, so the back stack stays at
        // one entry.
        activity.showMyNewsPage("أخباري", false);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
