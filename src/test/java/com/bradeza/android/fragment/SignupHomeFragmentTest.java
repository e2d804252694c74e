/*
 * Runs the account screens of HomePageActivity under Robolectric against Firebase Auth and
 * Firestore. Each test opens the side menu's login item, which shows a dialog tagged SIGN_UP_TAG.
 * The test moves through its child pages (options, email entry, sign-up form, password login,
 * forgot password) by tapping their buttons. signup finds the current child page, type fills a
 * field the way a user would, and alertText reads an alert's message and confirms it. The tests
 * check the signed-in user, the users/<uid> document, the validation and error messages, the
 * cancelled Google and Facebook sign-ins and the password reset.
 */
package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.Host;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.OnBoardingTest;
import com.bradeza.android.util.AppConstants.FireBaseUserDataElements;
import com.bradeza.android.util.FirebaseUtils;
import com.fennelin.bradeza.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignupHomeFragmentTest extends AppTest {


    static HomePageActivity start() {
        // Host.installProviders runs before the activity is built, so whatever it sets up is in
        // place during setup.
        Host.installProviders();
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // A first launch shows onboarding, and it is skipped so the home page and side menu are in
        // reach.
        OnBoardingTest.skip(activity);
        return activity;
    }

    /** The side menu's login item (the first after the header), bound and tapped as the drawer would. */
    static void tapLoginItem(HomePageActivity activity) {
        RecyclerView explore = activity.findViewById(R.id.explore_recycler_view);
        // The menu must hold more than two items before position 1 is used. The 1500 ms pause lets
        // later loading finish so the item is final.
        assertTrue(Backend.waitFor(() -> explore.getAdapter() != null && explore.getAdapter().getItemCount() > 2, 20000));
        Backend.waitFor(() -> false, 1500);
        RecyclerView.Adapter adapter = explore.getAdapter();
        // Position 1 is the first row after the header. The text it shows and the page it opens
        // depend on whether someone is signed in.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(explore, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        Backend.waitFor(() -> false, 1000);
    }

    static void click(View view) {
        view.performClick();
        Backend.waitFor(() -> false, 600);
    }

    static void type(View root, int id, String text) {
        EditText e = root.findViewById(id);
        // Focus comes before the text, so the page's text watchers run on a focused field. The
        // email checks below depend on this, because their messages change while typing with no
        // tap.
        e.requestFocus();
        e.setText(text);
    }

    /**
     * Unlike top, this keeps the last matching child rather than the first. It returns null when
     * no SIGN_UP_TAG dialog is open or it holds no page of that type.
     */
    static <T extends Fragment> T signup(HomePageActivity activity, Class<T> type) {
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG");
        if (home == null) return null;
        T found = null;
        for (Fragment child : home.getChildFragmentManager().getFragments())
            if (type.isInstance(child)) found = type.cast(child);
        return found;
    }

    static AlertDialog alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The latest alert can be an old one that was already closed, so it counts only while it
        // is still showing.
        return d != null && d.isShowing() ? d : null;
    }

    static String alertText() {
        assertTrue(Backend.waitFor(() -> alert() != null, 20000));
        String text = String.valueOf(shadowOf(alert()).getMessage());
        // Taps the positive button so the alert is gone before the next step. The 600 ms pause
        // then lets its listener run.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> false, 600);
        return text;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Side menu login item → options → email → Next with the address typed in. */
    static View preLogin(HomePageActivity activity, String email) {
        tapLoginItem(activity);
        // The options page leads to the email entry page, and Next there goes either to the
        // sign-up form or to the password page, depending on whether the address is known.
        click(signup(activity, SignupHomeFragment.SignupOptionsFragment.class).getView().findViewById(R.id.login_email_btn));
        View v = signup(activity, SignupHomeFragment.PreLoginFragment.class).getView();
        type(v, R.id.user_email_edit_text, email);
        click(v.findViewById(R.id.next_btn));
        return v;
    }

    @Test
    public void signUpByEmailThenLoginProfileAndLogout() throws Exception {
        HomePageActivity activity = start();
        // an unknown address leads to the sign-up form, prefilled
        preLogin(activity, "reader@example.com");
        SignupHomeFragment.SingupByEmailFragment form = signup(activity, SignupHomeFragment.SingupByEmailFragment.class);
        assertNotNull(form);
        View f = form.getView();
        // The form is prefilled with the address typed on the entry page.
        assertEquals("reader@example.com", text(f, R.id.email_edit_text));
        type(f, R.id.user_name_edit_text, "Reader One");
        type(f, R.id.password_edit_text, "secret-pass-1");
        // The terms box must be ticked for Next to create the account.
        click(f.findViewById(R.id.checked_terms_and_conditions_box));
        click(f.findViewById(R.id.next_btn));
        // the account exists and users/<uid> holds its email
        assertTrue(Backend.waitFor(() -> FirebaseAuth.getInstance().getCurrentUser() != null, 20000));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("reader@example.com", user.getEmail());
        assertEquals("Reader One", user.getDisplayName());
        // The users document is keyed by the new account's uid and must hold the email under the
        // field name given by FireBaseUserDataElements.EMAIL.
        Task<DocumentSnapshot> doc = FirebaseFirestore.getInstance().collection("users").document(user.getUid()).get();
        assertTrue(Backend.waitFor(doc::isComplete, 20000));
        assertTrue(doc.getResult().exists());
        assertEquals("reader@example.com", doc.getResult().get(FireBaseUserDataElements.EMAIL.getName()));
        ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG")).dismiss();
        // The pause lets the dismissal finish before the menu is used again.
        Backend.waitFor(() -> false, 600);

        // signed in, the same item opens the profile; logging out signs out
        tapLoginItem(activity);
        // Once signed in, the same menu position opens the profile dialog instead of sign-up.
        Fragment profile = activity.getSupportFragmentManager().findFragmentByTag("USER_PROFILE_TAG");
        assertTrue(profile instanceof UserProfileFragmentDialog);
        // The label itself may not be clickable, so the loop that follows climbs to the first
        // clickable ancestor, which is the row that handles the tap.
        View logout = Backend.findText(profile.getView(), "تسجيل الخروج");
        while (!logout.isClickable()) logout = (View) logout.getParent();
        click(logout);
        assertTrue(Backend.waitFor(() -> alert() != null, 5000));
        // Logging out asks for confirmation first, and only the positive button signs out.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Backend.waitFor(() -> FirebaseAuth.getInstance().getCurrentUser() == null, 5000));

        // login: the known address leads to the password page, which signs in
        preLogin(activity, "reader@example.com");
        View login = signup(activity, SignupHomeFragment.LoginByEmailFragment.class).getView();
        type(login, R.id.password_edit_text, "secret-pass-1");
        click(login.findViewById(R.id.next_btn));
        assertTrue(Backend.waitFor(() -> FirebaseAuth.getInstance().getCurrentUser() != null, 20000));
        // A successful login closes the whole sign-up dialog.
        assertTrue(Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG") == null, 5000));
    }

    @Test
    public void googleAndFacebookFailLoginErrorsShowTheCodesMessagesAndForgotPasswordSendsTheReset() throws Exception {
        HomePageActivity activity = start();
        // Creates a known account directly in Firebase Auth and then signs out. The steps below
        // start from no user, with an address that exists.
        Task<?> made = FirebaseAuth.getInstance().createUserWithEmailAndPassword("known@example.com", "right-pass-1");
        assertTrue(Backend.waitFor(made::isComplete, 5000));
        FirebaseAuth.getInstance().signOut();
        // The users document holds the email, and this document is what makes the address known to
        // the email entry page.
        Task<Void> doc = FirebaseFirestore.getInstance().collection("users").document(((com.google.firebase.auth.AuthResult) made.getResult()).getUser().getUid())
                .set(java.util.Collections.singletonMap("email", "known@example.com"));
        assertTrue(Backend.waitFor(doc::isComplete, 5000));

        // Facebook, then Google: each sign-in activity (declared in the manifest, as the host needs) is started behind
        // the overlay and, with no Facebook app or Play services here, finishes cancelled (Google: status 12500); the
        // app's failure path lifts the overlay
        tapLoginItem(activity);
        View options = signup(activity, SignupHomeFragment.SignupOptionsFragment.class).getView();
        // Both buttons follow the same path, and only Google's request code is checked.
        for (int button : new int[]{R.id.facebook_login_btn, R.id.google_login_btn}) {
            click(options.findViewById(button));
            // The loading overlay must be up while the sign-in activity is out.
            assertEquals(View.VISIBLE, options.findViewById(R.id.loading_progress).getVisibility());
            ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
            if (button == R.id.google_login_btn) assertEquals(FirebaseUtils.REQ_ONE_TAP, sent.requestCode);
            // Looks up the started component in the manifest to get its class name, then builds
            // that activity with the very intent the app sent.
            Activity signIn = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(activity.getPackageManager().getActivityInfo(sent.intent.getComponent(), 0).name), sent.intent).setup().get();
            // With no Facebook app or Play services present, the sign-in activity finishes during
            // setup.
            assertTrue(signIn.isFinishing());
            // Hands the finished activity's result code and intent back to HomePageActivity, as
            // the system would, so the app's failure path runs.
            shadowOf(activity).receiveResult(sent.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
            // The failure path must hide both the overlay and its indicator.
            assertTrue(Backend.waitFor(() -> options.findViewById(R.id.loading_progress).getVisibility() == View.GONE, 5000));
            assertFalse(options.findViewById(R.id.loading_indicator).isShown());
        }
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Failed sign-ins leave the dialog open and nobody signed in.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG"));

        // empty email, then a malformed one, then a good one clears the message
        click(options.findViewById(R.id.login_email_btn));
        View pre = signup(activity, SignupHomeFragment.PreLoginFragment.class).getView();
        click(pre.findViewById(R.id.next_btn));
        // Next with an empty field shows the empty-email message.
        assertEquals(activity.getString(R.string.email_empty_text), text(pre, R.id.error_text));
        type(pre, R.id.user_email_edit_text, "known@");
        // Typing alone updates the message, with no tap on Next. A malformed address shows the
        // not-correct message.
        assertEquals(activity.getString(R.string.email_is_not_correct), text(pre, R.id.error_text));
        type(pre, R.id.user_email_edit_text, "known@example.com");
        // A valid address clears the message to an empty string.
        assertEquals("", text(pre, R.id.error_text));
        click(pre.findViewById(R.id.next_btn));

        // login page: wrong password, then an unknown address
        View login = signup(activity, SignupHomeFragment.LoginByEmailFragment.class).getView();
        type(login, R.id.password_edit_text, "wrong-pass-1");
        click(login.findViewById(R.id.next_btn));
        // A wrong password for a known address shows the wrong-password text in an alert.
        assertEquals(activity.getString(R.string.wrong_password), alertText());
        type(login, R.id.user_email_edit_text, "nobody@example.com");
        click(login.findViewById(R.id.next_btn));
        // An address with no account gives the not-correct message, also in an alert.
        assertEquals(activity.getString(R.string.email_is_not_correct), alertText());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // forgot password: the reset goes to the known address
        type(login, R.id.user_email_edit_text, "known@example.com");
        // Old log lines are cleared so only the reset step's output is searched.
        ShadowLog.clear();
        View link = Backend.findText(login, "نسيت كلمة المرور");
        while (!link.isClickable()) link = (View) link.getParent();
        click(link);
        View forgot = signup(activity, SignupHomeFragment.ForgotPasswordSendEmailFragment.class).getView();
        // The forgot-password page is prefilled with the address typed on the login page.
        assertEquals("known@example.com", text(forgot, R.id.user_email_edit_text));
        click(forgot.findViewById(R.id.next_btn));
        // The alert must begin with the first part of the sent-message text, a newline and then
        // the address.
        assertTrue(alertText().startsWith(activity.getString(R.string.forgot_password_email_sent_text_part1) + "\nknown@example.com"));
        // A log line tagged FirebaseAuth shows that the reset was requested for that same address.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").stream().anyMatch(l -> l.msg.startsWith("password reset for known@example.com")));
    }
}
