/*
 * Runs account flows against Firebase Auth and Firestore through HomePageActivity's sign-up and
 * profile dialogs. Each test first prepares users and users/<uid> documents directly through the
 * SDK. It then drives the UI with SignupHomeFragmentTest's helpers (start, preLogin, tapLoginItem,
 * signup, type, click). Every SDK call returns a Task, and each step waits on it with
 * Backend.waitFor before going on, as later steps depend on its result. The shared state is
 * FirebaseAuth's current user: creating a user signs it in, so tests sign out where a logged-out
 * start is needed.
 */
package com.bradeza.android.fragment;

import static com.bradeza.android.fragment.SignupHomeFragmentTest.click;
import static com.bradeza.android.fragment.SignupHomeFragmentTest.signup;
import static com.bradeza.android.fragment.SignupHomeFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.Host;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.fennelin.bradeza.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Password reset by link, profile changes, the user's document synced on login. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowsTest extends AppTest {


    @Test
    public void resetLinkOpensTheResetPageAndTheNewPasswordLogsIn() throws Exception {
        // Installs the test providers before any Firebase call in this test.
        Host.installProviders();
        Task<?> made = FirebaseAuth.getInstance().createUserWithEmailAndPassword("reset@example.com", "old-pass-11");
        assertTrue(Backend.waitFor(made::isComplete, 5000));
        // Signs out so that the reset link is opened by a logged-out app.
        FirebaseAuth.getInstance().signOut();
        // Clears earlier logs so that the search below only sees messages from this reset request.
        ShadowLog.clear();
        Task<Void> sent = FirebaseAuth.getInstance().sendPasswordResetEmail("reset@example.com");
        assertTrue(Backend.waitFor(sent::isComplete, 5000));
        // Takes the first FirebaseAuth log message containing "oobCode="; get() throws if no such
        // message was logged.
        String log = ShadowLog.getLogsForTag("FirebaseAuth").stream().filter(l -> l.msg.contains("oobCode=")).findFirst().get().msg;
        // The offset 8 is the length of "oobCode=", so the substring is the code itself, trimmed
        // of trailing whitespace.
        String code = log.substring(log.indexOf("oobCode=") + 8).trim();

        // Opens the reset page the way a tapped link would, as an ACTION_VIEW launch intent
        // carrying the code.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/reset-password?oobCode=" + code));
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, link).setup().get();
        // Waits until the sign-up dialog holds a ResetPasswordFragment and that fragment has a
        // view.
        assertTrue(Backend.waitFor(() -> signup(activity, SignupHomeFragment.ResetPasswordFragment.class) != null
                && signup(activity, SignupHomeFragment.ResetPasswordFragment.class).getView() != null, 20000));
        View reset = signup(activity, SignupHomeFragment.ResetPasswordFragment.class).getView();
        // Both fields get the same value so the form can be sent.
        type(reset, R.id.password_edit_text, "new-pass-22");
        type(reset, R.id.confirm_password_edit_text, "new-pass-22");
        click(reset.findViewById(R.id.next_btn));
        // Pauses up to 1.5 s for the reset request to run.
        Backend.waitFor(() -> false, 1500);

        // the old password no longer works, the new one signs in
        Task<?> old = FirebaseAuth.getInstance().signInWithEmailAndPassword("reset@example.com", "old-pass-11");
        assertTrue(Backend.waitFor(old::isComplete, 5000));
        assertTrue(!old.isSuccessful());
        ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG")).dismiss();
        Backend.waitFor(() -> false, 600);
        // Enters the email through the app's login path, which leads to LoginByEmailFragment.
        SignupHomeFragmentTest.preLogin(activity, "reset@example.com");
        View login = signup(activity, SignupHomeFragment.LoginByEmailFragment.class).getView();
        type(login, R.id.password_edit_text, "new-pass-22");
        click(login.findViewById(R.id.next_btn));
        assertTrue(Backend.waitFor(() -> FirebaseAuth.getInstance().getCurrentUser() != null, 20000));
        // The signed-in user must be the reset account.
        assertEquals("reset@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void profileSavesTheNameAndTheNewsletterChoice() throws Exception {
        // Creating the user also signs it in, so start() opens the app already logged in.
        Task<?> made = FirebaseAuth.getInstance().createUserWithEmailAndPassword("profile@example.com", "some-pass-33");
        assertTrue(Backend.waitFor(made::isComplete, 5000));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Task<Void> named = FirebaseAuth.getInstance().getCurrentUser().updateProfile(
                new com.google.firebase.auth.UserProfileChangeRequest.Builder().setDisplayName("Old Name").build());
        assertTrue(Backend.waitFor(named::isComplete, 5000));
        // Creates users/<uid> with only an email, so the profile has a document to update.
        Task<Void> doc = FirebaseFirestore.getInstance().collection("users").document(uid)
                .set(Collections.singletonMap("email", "profile@example.com"));
        assertTrue(Backend.waitFor(doc::isComplete, 5000));
        HomePageActivity activity = SignupHomeFragmentTest.start();

        // signed in, the side menu's login item opens the profile
        SignupHomeFragmentTest.tapLoginItem(activity);
        // The profile dialog is found by its fragment tag.
        UserProfileFragmentDialog profile = (UserProfileFragmentDialog) activity.getSupportFragmentManager().findFragmentByTag("USER_PROFILE_TAG");
        View p = profile.getView();
        // Waits up to 20 s for the overlay to be hidden before editing the profile.
        assertTrue(Backend.waitFor(() -> p.findViewById(R.id.overlay).getVisibility() == View.GONE, 20000));
        type(p, R.id.user_name_edit_text, "New Name");
        // Changing the name must enable the update button.
        assertTrue(p.findViewById(R.id.update_btn).isEnabled());
        click(p.findViewById(R.id.update_btn));
        // Polls the signed-in user until the new display name is set.
        assertTrue(Backend.waitFor(() -> "New Name".equals(FirebaseAuth.getInstance().getCurrentUser().getDisplayName()), 20000));

        // the newsletter label flips the switch and stores the choice in users/<uid>
        CompoundButton newsletter = p.findViewById(R.id.checkbox_email_service);
        // The test compares against the state before the tap, so it holds whatever the starting
        // value is.
        boolean before = newsletter.isChecked();
        // Tapping the label text, not the switch itself, must flip the switch.
        click(p.findViewById(R.id.email_service_des_text));
        assertEquals(!before, newsletter.isChecked());
        // Each poll runs a fresh document read and waits up to 5 s for it.
        // Boolean.valueOf(...).equals turns a missing "newsletter_subscibtion" field (null) into
        // false instead of throwing.
        assertTrue(Backend.waitFor(() -> {
            Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("users").document(uid).get();
            return Backend.waitFor(read::isComplete, 5000) && Boolean.valueOf(!before).equals(read.getResult().get("newsletter_subscibtion"));
        }, 20000));
    }

    @Test
    public void closingTheProfileWhileTheNewNameIsSavedKeepsTheAppRunning() throws Exception {
        Task<?> made = FirebaseAuth.getInstance().createUserWithEmailAndPassword("closer@example.com", "some-pass-44");
        assertTrue(Backend.waitFor(made::isComplete, 5000));
        Task<Void> named = FirebaseAuth.getInstance().getCurrentUser().updateProfile(
                new com.google.firebase.auth.UserProfileChangeRequest.Builder().setDisplayName("Old Name").build());
        // Gives the user a starting display name, so the typed name is a change.
        assertTrue(Backend.waitFor(named::isComplete, 5000));
        HomePageActivity activity = SignupHomeFragmentTest.start();
        SignupHomeFragmentTest.tapLoginItem(activity);
        View p = activity.getSupportFragmentManager().findFragmentByTag("USER_PROFILE_TAG").getView();
        assertTrue(Backend.waitFor(() -> p.findViewById(R.id.overlay).getVisibility() == View.GONE, 20000));
        type(p, R.id.user_name_edit_text, "New Name");

        // the name and the newsletter choice are sent, and the profile is closed with its back button before the answers come
        p.findViewById(R.id.update_btn).performClick();
        p.findViewById(R.id.email_service_des_text).performClick();
        p.findViewById(R.id.back_btn).performClick();
        // Applies the dismissal at once instead of leaving it queued.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Pauses up to 600 ms so the pending answers can arrive after the dialog is gone.
        Backend.waitFor(() -> false, 600);
        // The profile must be removed; reaching the checks at all means the late answers did not
        // crash the app.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("USER_PROFILE_TAG"));
        // The name update must still be saved even though the dialog was closed.
        assertEquals("New Name", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
    }

    @Test
    public void loginReadsTheFollowedAndSavedItemsOfTheUsersDocumentAndUploadsLocalFollows() throws Exception {
        Task<?> made = FirebaseAuth.getInstance().createUserWithEmailAndPassword("sync@example.com", "sync-pass-44");
        assertTrue(Backend.waitFor(made::isComplete, 5000));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Signs out so that the login below runs the sync.
        FirebaseAuth.getInstance().signOut();
        Map<String, Object> user = new HashMap<>();
        // Each list holds one item() map: topic 501 is followed and article 9001 is saved.
        user.put("followed_items", new ArrayList<>(Collections.singletonList(item("TOPIC", "501"))));
        user.put("favorites_items", new ArrayList<>(Collections.singletonList(item("article", "9001"))));
        Task<Void> doc = FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
        assertTrue(Backend.waitFor(doc::isComplete, 5000));
        HomePageActivity activity = SignupHomeFragmentTest.start();
        FollowedNewsDataManager followed = FollowedNewsDataManager.getInstance(activity);
        // Follows topic 502 locally while signed out; the login must upload it to the document.
        followed.followTopic("502", false, null);

        // logging in through the app's login page pulls the document's items in and pushes the local follow up
        SignupHomeFragmentTest.preLogin(activity, "sync@example.com");
        View login = signup(activity, SignupHomeFragment.LoginByEmailFragment.class).getView();
        type(login, R.id.password_edit_text, "sync-pass-44");
        click(login.findViewById(R.id.next_btn));
        // Polls until the document's topic 501 shows as followed on the device.
        assertTrue(Backend.waitFor(() -> followed.isTopicFollowed("501"), 20000));
        FavoritesDataManager saved = FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(), activity);
        // The document's saved article 9001 must appear in local favorites.
        assertTrue(Backend.waitFor(() -> saved.isContentAddedToFavorites(9001L), 20000));
        assertTrue(Backend.waitFor(() -> {
            Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("users").document(uid).get();
            // String.valueOf renders the stored list, so this is a text check that "502" reached
            // followed_items.
            return Backend.waitFor(read::isComplete, 5000) && String.valueOf(read.getResult().get("followed_items")).contains("502");
        }, 20000));

        // another device swaps the saved story for another one: same count, other item
        assertTrue(Backend.waitFor(() -> activity.getListenerRegistration() != null, 20000));
        // Replaces the saved list with a single different item, keeping the count at one.
        Task<Void> swapped = FirebaseFirestore.getInstance().collection("users").document(uid)
                .update("favorites_items", new ArrayList<>(Collections.singletonList(item("article", "9002"))));
        assertTrue(Backend.waitFor(swapped::isComplete, 5000));
        // Both checks are needed: 9002 must be added and 9001 must be dropped, since the count
        // alone does not change.
        assertTrue(Backend.waitFor(() -> saved.isContentAddedToFavorites(9002L) && !saved.isContentAddedToFavorites(9001L), 20000));
    }

    /**
     * Builds one list entry in the shape the users document stores: an "entityType" and an
     * "entityId", both strings.
     */
    private static HashMap<String, Object> item(String type, String id) {
        HashMap<String, Object> item = new HashMap<>();
        item.put("entityType", type);
        item.put("entityId", id);
        return item;
    }
}
