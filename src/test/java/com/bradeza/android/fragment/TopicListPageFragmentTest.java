/*
 * Tests following topics from the topic list and from a topic's own page, and the followed-topic
 * store, which keeps ids in shared preferences under "followedTopics" as a list in which each id
 * ends with a comma. start clears singletons and queues that outlive one test's app, then waits
 * for the home page's content. topicCell opens the topic list and climbs from a matching text view
 * to its list row. The first test also checks the local follow and unfollow broadcasts and the
 * Pushwoosh registration tags; the second drives FollowedNewsDataManager directly and then checks
 * the Firestore user document of a signed-in user.
 */
package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.OnBoardingTest;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.fennelin.bradeza.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TopicListPageFragmentTest extends AppTest {


    static HomePageActivity start() {
        // process-wide state of earlier tests' apps: the manager and Pushwoosh keep the first context they get for the process's life: a new test's app starts afresh
        try {
            // Each class keeps its singleton in a static field named "instance". Setting it to
            // null makes the next getInstance build a fresh object bound to this test's context
            // rather than reusing one tied to an earlier app.
            for (Class<?> single : new Class<?>[]{FollowedNewsDataManager.class, com.pushwoosh.Pushwoosh.class}) {
                java.lang.reflect.Field instance = single.getDeclaredField("instance");
                instance.setAccessible(true);
                // set(null, null) works because the field is static: the first argument, the
                // owning object, is ignored.
                instance.set(null, null);
            }
            // a tag sync an earlier test's app left in flight would hold this one back for 50 s
            java.lang.reflect.Field queue = com.bradeza.android.util.NotificationUtil.class.getDeclaredField("pushwooshSyncData");
            queue.setAccessible(true);
            ((java.util.Collection<?>) queue.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so the test stops instead of running
            // against stale state.
            throw new AssertionError(e);
        }
        // The topic notification list lives in the Settings singleton, which also survives between
        // tests, so it is emptied before the app starts.
        com.bradeza.android.dto.v2.Settings.Settings.getInstance().getContentSettings().getsTopicNotificationList().clear();
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // This headline appearing anywhere in the window is the sign that the home page has loaded
        // its first content.
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), "Live: election day as it happens") != null, 20000));
        return activity;
    }

    /** The topic list's cell showing the given topic, after the menu's TOPIC_LISTING entry opened the list. */
    static View topicCell(HomePageActivity activity, String topic) {
        // The list opens asynchronously, so the wait below polls until the topic's name is drawn.
        activity.showTopicListPage();
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), topic) != null, 20000));
        View cell = Backend.findText(activity.getWindow().getDecorView(), topic);
        // findText returns the text view itself. The loop climbs until the parent is the
        // RecyclerView, so cell becomes the row, and the row's follow button can then be found
        // with findViewById. The text must sit inside a RecyclerView row.
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        return cell;
    }

    @Test
    public void followingATopicKeepsItAndTheTopicOpensItsStories() {
        HomePageActivity activity = start();
        // the start's onboarding, skipped from its notifications page: the device registers with Pushwoosh
        OnBoardingTest.skip(activity);
        // Receives "action topicId" strings in the order the broadcasts arrive: index 0 is
        // expected to be the follow and index 1 the unfollow.
        List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter(FollowedNewsDataManager.TOPIC_FOLLOWED_INTENT_ACTION);
        filter.addAction(FollowedNewsDataManager.TOPIC_UNFOLLOWED_INTENT_ACTION);
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction() + " " + intent.getStringExtra("topicId"));
            }
        }, filter);

        View cell = topicCell(activity, "Climate Summit");
        // a touch on the follow button, laid over the topic's picture
        Backend.touch(cell.findViewById(R.id.follow_topic_btn));
        // A condition that is always false makes waitFor simply wait 500 ms, giving the queued
        // follow work time to run before the preferences are read.
        Backend.waitFor(() -> false, 500);
        // One followed topic, 501, is stored as "501," because each id carries a trailing comma.
        assertEquals("501,", SharedPreferenceUtils.getString(activity, "followedTopics"));
        assertEquals(FollowedNewsDataManager.TOPIC_FOLLOWED_INTENT_ACTION, heard.get(0).split(" ")[0]);
        // The registration tags are stored as JSON text, and the pattern requires "501" inside the
        // "topic" array. The tag sync runs later, so it is polled for up to 5 s.
        boolean tagged = Backend.waitFor(() -> activity.getSharedPreferences("com.pushwoosh.registration", Context.MODE_PRIVATE)
                .getString("tags", "").matches(".*\"topic\":\\[[^]]*\"501\".*"), 5000);
        assertTrue(tagged);

        // A second press on the same button unfollows, leaving the stored list empty and sending
        // the unfollow broadcast.
        cell.findViewById(R.id.follow_topic_btn).performClick();
        Backend.waitFor(() -> false, 500);
        assertEquals("", SharedPreferenceUtils.getString(activity, "followedTopics"));
        assertEquals(FollowedNewsDataManager.TOPIC_UNFOLLOWED_INTENT_ACTION, heard.get(1).split(" ")[0]);
        // After the unfollow the tags must still hold a "topic" array but no "501" anywhere.
        assertTrue(Backend.waitFor(() -> activity.getSharedPreferences("com.pushwoosh.registration", Context.MODE_PRIVATE)
                .getString("tags", "").matches(".*\"topic\":\\[[^]]*].*") && !activity.getSharedPreferences("com.pushwoosh.registration", Context.MODE_PRIVATE)
                .getString("tags", "").contains("\"501\""), 5000));

        // A click on the row itself, not on its button, opens the topic's detail page, which is
        // found by its fragment tag.
        cell.performClick();
        assertTrue(Backend.waitFor(() -> "TopicDetailFragment".equals(activity.getTopFragment().getTag())
                && Backend.findText(activity.getTopFragment().getView(), "Leaders gather for regional climate summit") != null, 20000));
        // the page's header shows the topic's name, and its follow button follows it
        View page = activity.getTopFragment().getView();
        assertNotNull(Backend.findText(page.findViewById(R.id.title_text), "Climate Summit"));
        // Following again from the page header writes the same store as the list, so the stored
        // value returns to "501,".
        SectionArticleTest.click(page.findViewById(R.id.follow_btn));
        Backend.waitFor(() -> false, 500);
        assertEquals("501,", SharedPreferenceUtils.getString(activity, "followedTopics"));
        assertNotNull(Backend.findText(activity.getTopFragment().getView(), "Oil producers agree to extend output cuts"));
    }

    @Test
    public void theFollowedListKeepsEachTopicOnceAndASignedInUsersFollowsGoToFirestore() {
        HomePageActivity activity = start();
        // Worked example: following 12, 34, 12 and 56 gives "12,34,56,". The repeated 12 is not
        // added again, and the ids keep the order of their first follow.
        FollowedNewsDataManager followed = FollowedNewsDataManager.getInstance(activity);
        followed.followTopic("12", false, null);
        followed.followTopic("34", false, null);
        followed.followTopic("12", false, null);
        followed.followTopic("56", false, null);
        assertEquals("12,34,56,", SharedPreferenceUtils.getString(activity, "followedTopics"));
        // Unfollowing from the middle removes only that id and its comma.
        followed.unfollowTopic("34", false, null);
        assertEquals("12,56,", SharedPreferenceUtils.getString(activity, "followedTopics"));
        followed.unfollowTopic("12", false, null);
        // Unfollowing 99, which was never followed, leaves the list unchanged at "56,".
        followed.unfollowTopic("99", false, null);
        assertEquals("56,", SharedPreferenceUtils.getString(activity, "followedTopics"));
        // Emptying the list means the Firestore part starts with no followed topics.
        followed.unfollowTopic("56", false, null);

        // signed in (sign-up made the user's document): following from the list writes followed_items
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader@example.com", "secret123");
        Backend.waitFor(() -> FirebaseAuth.getInstance().getCurrentUser() != null, 5000);
        String uid = FirebaseAuth.getInstance().getUid();
        // An empty user document is written first, so the later follow has a document to update.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(new HashMap<String, Object>());
        Backend.waitFor(() -> false, 300);
        topicCell(activity, "Space Exploration").findViewById(R.id.follow_topic_btn).performClick();
        // A one-element array lets the lambda and the success listener hand the fetched data back
        // to the test.
        Map<String, Object>[] doc = new Map[1];
        // Each poll starts a new document read; its listener fills doc[0] later, so a following
        // poll sees the result. The wait ends once followed_items, read as text, contains 503.
        assertTrue(Backend.waitFor(() -> {
            FirebaseFirestore.getInstance().collection("users").document(uid).get()
                    .addOnSuccessListener(d -> doc[0] = d.getData());
            return doc[0] != null && String.valueOf(doc[0].get("followed_items")).contains("503");
        }, 20000));
        // Unfollowing and signing out leave the shared follow store and the auth state empty for
        // later tests.
        followed.unfollowTopic("503", false, null);
        FirebaseAuth.getInstance().signOut();
    }
}
