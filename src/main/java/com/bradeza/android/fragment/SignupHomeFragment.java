/*
 * Runs the sign-up and login dialog. One DialogFragment holds a top bar and a single container,
 * and each step of the flow is a child fragment that the static add* helpers push onto the
 * dialog's own child back stack. Each step keeps a back reference to the host, which it uses to
 * set the title, show or hide the top bar, read the narrow-screen text size and push the next
 * step. Email users pass an address check that leads either to password login or to account
 * creation. Facebook, Google and Twitter logins go through Firebase Auth and then read the user's
 * Firestore record, which decides between closing the dialog and a terms step that completes a new
 * profile. New accounts end on a topic-following grid that closes the dialog, and back handling
 * pops one child at a time, closing only when the root entry is left.
 */
package com.bradeza.android.fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.util.AppUtils;
import android.content.BroadcastReceiver;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.facebook.CallbackManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.OAuthProvider;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import android.widget.LinearLayout;
import com.bradeza.android.util.SharedPreferenceUtils;
import android.text.Spannable;
import com.google.firebase.auth.FirebaseAuthActionCodeException;
import android.view.inputmethod.EditorInfo;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthException;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.manager.TopicListDataManager;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.view.RegularCustomTextView;
import com.bradeza.android.view.RtlGridLayoutManager;
import com.bradeza.android.view.ToastPopup;

/**
 * Every screen of the flow lives in R.id.fragment_signup_container and is managed by this dialog's
 * child fragment manager. The depth of that back stack drives both the top-bar back button and the
 * hardware back key, and the dialog closes itself only when one entry or fewer is left.
 */
public class SignupHomeFragment extends DialogFragment {
	/**
	 * Base for the stacked screens. The signupHomeFragment field is the back reference each screen
	 * dereferences in onCreateView for the title text, top bar, size settings and child fragment
	 * manager. Constructors or the host set it. A screen restored by the framework is built
	 * through its no-argument constructor, so the host's onCreateView sets the reference again in
	 * its saved-state branch.
	 */
	public static class SignupBaseFragment extends Fragment {
        SignupHomeFragment signupHomeFragment;
        String title;
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Full opacity marks the button as active again. The text watchers of each screen call
         * this and disableButton to gate the next button as the user types.
         */
        public void enableButton(Button button) {
            button.setEnabled(true);
            button.setAlpha(1f);
        }
        /**
         * A disabled button ignores clicks, and the alpha of 0.7 dims it so the user can see that
         * the form is not ready.
         */
        public void disableButton(Button button) {
            button.setEnabled(false);
            button.setAlpha(0.7f);
        }
    }

    static String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    ImageButton backBtn;
    int currOrientation;
    TextView titleText;
    ProgressBar loader;
    RelativeLayout topBarLayout;
    View overlayView;
    /**
     * The caller sets showResetPasswordFragment before the view is first created. It makes
     * onCreateView skip the options screen and push the reset screen with resetPasswordCode
     * instead. isPendingDelete is read only in onDismiss, where it opens the user profile dialog
     * once this dialog has closed.
     */
    boolean showResetPasswordFragment = false,isPendingDelete;

    public boolean isFromAppLaunch() {
        return isFromAppLaunch;
    }

    public void setFromAppLaunch(boolean fromAppLaunch) {
        isFromAppLaunch = fromAppLaunch;
    }

    /**
     * Read only when onCreateView runs without saved state. true picks the app-launch options
     * screen and hides the top bar, and false picks the regular options screen. Changing it after
     * the view exists has no effect.
     */
    boolean isFromAppLaunch = false;

    public boolean isPendingDelete() {
        return isPendingDelete;
    }

    public void setPendingDelete(boolean pendingDelete) {
        isPendingDelete = pendingDelete;
    }

    /**
     * Action code handed to ResetPasswordFragment. It stays an empty string unless the caller sets
     * it, and the reset screen skips its server-side validity check when the code is empty.
     */
    String resetPasswordCode = "";

    /**
     * Text size in pixels for the form fields on narrow screens.
     * Width in dp that SingupByEmailFragment compares against 360; screens at or below it get the
     * editTextSize field text.
     */
    float editTextSize = 0.0f,screenWidthDp = 0.0f;
    public String getResetPasswordCode() {
        return resetPasswordCode;
    }

    public void setResetPasswordCode(String resetPasswordCode) {
        this.resetPasswordCode = resetPasswordCode;
    }

    public boolean isShowResetPasswordFragment() {
        return showResetPasswordFragment;
    }

    public void setShowResetPasswordFragment(boolean showResetPasswordFragment) {
        this.showResetPasswordFragment = showResetPasswordFragment;
    }

    /**
     * Creates the dialog without an arguments bundle, so the flags and code above live only in
     * fields. They matter only on first creation. A recreated dialog takes the saved-state branch
     * of onCreateView and relies on the child screens the framework restores.
     */
    public static SignupHomeFragment newInstance() {
        SignupHomeFragment fragment = new SignupHomeFragment();
        return fragment;

    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after the dialog has gone. The activity refreshes its video listing and clears its
        // stored reference to this dialog. The cast requires the hosting activity to be a
        // HomePageActivity.
        super.onDismiss(dialog);
        if(getActivity() != null){
            ((HomePageActivity)getActivity()).updateVideoListing();
            ((HomePageActivity)getActivity()).clearSignupDialog();
        }
        // Opening the profile dialog waits for onDismiss, so it appears only after the sign-up
        // dialog has closed.
        if(isPendingDelete){
          AppUtils.showUserProfileDialog(getActivity());
        }
    }

    /**
     * Signs out of the Facebook LoginManager and the activity's Google sign-in client, so the next
     * provider login starts without a cached session. onCreateView calls it only on first
     * creation, and only when no reset screen was requested.
     */
    public void logoutSocialMediaAccounts(){
        try {
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The Google client can be null until the activity has built it, hence the check. Each
            // sign-out sits in its own try block, so an exception from the Facebook call does not
            // skip the Google one.
            if((HomePageActivity)getActivity() != null &&((HomePageActivity)getActivity()).getmGoogleSignInClient() != null)
                ((HomePageActivity)getActivity()).getmGoogleSignInClient().signOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("trackOrientation", "onDestroyView for parent signup fragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All setup after the inflate is inside one try block. A failure part way through is only
        // printed, and the inflated view is still returned, possibly without some listeners
        // attached.
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_singup, container);
        try{
            Log.e("trackOrientation", "onCreateView for parent signup fragment");
            overlayView = v.findViewById(R.id.overlay);
            loader = (ProgressBar) v.findViewById(com.longtailvideo.jwplayer.R.id.loading_indicator);
            topBarLayout = v.findViewById(R.id.top_bar_layout);
            backBtn = v.findViewById(R.id.back_btn);
            titleText = v.findViewById(com.longtailvideo.jwplayer.R.id.title_text);
            backBtn.setOnClickListener(backClickListener);
            backBtn.setBackgroundResource(R.drawable.selectable_item_background_borderless);
            // Computed once, before any child screen builds its view. Child screens compare the
            // same value against 360. For example, a width reported as 360dp gets the 12sp field
            // text, while 411dp keeps the size from the layout.
            screenWidthDp = AppUtils.convertPixelsToDp(AppUtils.getScreenWidth(getActivity()));

            // When the screen is wider, editTextSize stays 0.0f. This is harmless because every
            // reader repeats the same ≤ 360 test before applying it.
            if(screenWidthDp <= 360)
                editTextSize = AppUtils.convertSpToPixels(12.0f);

            Log.e("screenWidthDp",String.valueOf(screenWidthDp));
            // After recreation, the child fragment manager has already rebuilt the screens through
            // their no-argument constructors, so only their back references need restoring.
            // FollowTopicsFragment does not extend SignupBaseFragment, so it needs its own branch.
            if (savedInstanceState != null) {
                // Re-attach restored child fragments to this host
                for (Fragment f : getChildFragmentManager().getFragments()) {
                    if (f instanceof SignupBaseFragment) {
                        ((SignupBaseFragment) f).signupHomeFragment = SignupHomeFragment.this;
                        // The restored app-launch options screen has no top bar, so the freshly
                        // inflated top bar, which is visible by default, is hidden again.
                        if(f instanceof SignupOptionsAfterAppLaunchFragment)
                            topBarLayout.setVisibility(View.GONE);
                    }else if (f instanceof FollowTopicsFragment) {
                        ((FollowTopicsFragment) f).signupHomeFragment = SignupHomeFragment.this;
                    }
                }
            }else{
                if(getActivity() != null){
                    // Makes the dialog cancellable at the start of the flow.
                    // addFollowTopicsFragment later turns this off for the final step.
                    setCancelable(true);
                    // With a reset requested or a Firebase user already signed in, no options
                    // screen is pushed. The back stack then starts with the reset screen or stays
                    // empty.
                    if(showResetPasswordFragment || (FirebaseAuth.getInstance().getCurrentUser() != null)){

                    }else{
                        if(isFromAppLaunch){
                            // The app-launch variant draws its own close button and logo, so the
                            // shared top bar is hidden from the start.
                            v.findViewById(R.id.top_bar_layout).setVisibility(View.GONE);
                            FragmentTransaction t = getChildFragmentManager().beginTransaction();
                            SignupOptionsAfterAppLaunchFragment signupOptionsFragment = new SignupOptionsAfterAppLaunchFragment(); // create a fragment instance
                            signupOptionsFragment.signupHomeFragment = SignupHomeFragment.this;
                            // replace plus addToBackStack under the name "A" makes this the root
                            // entry. The back handlers dismiss the dialog when only this entry is
                            // left, and ResetPasswordFragment pops back to it by name.
                            t.replace(R.id.fragment_signup_container, signupOptionsFragment, "A");
                            t.addToBackStack("A");
                            t.commit();
                        }else{
                            Log.e("signupHome","on create view ( )");
                            // The regular options screen keeps the top bar with its back button,
                            // which closes the dialog from the root entry.
                            FragmentTransaction t = getChildFragmentManager().beginTransaction();
                            SignupOptionsFragment signupOptionsFragment = new SignupOptionsFragment(); // create a fragment instance
                            signupOptionsFragment.signupHomeFragment = SignupHomeFragment.this;
                            t.replace(R.id.fragment_signup_container, signupOptionsFragment, "A");
                            t.addToBackStack("A");
                            t.commit();
                        }
                    }
                    // The reset screen is added on top of whatever the branch above pushed. When
                    // that branch pushed nothing, it becomes the only entry, so back from it
                    // closes the dialog.
                    if(showResetPasswordFragment){
                        addResetPasswordFragment(SignupHomeFragment.this,resetPasswordCode);
                    }else{
                        // Sign-out of the social providers happens only on the normal path, so
                        // opening the reset screen leaves those sessions in place.
                        logoutSocialMediaAccounts();
                    }
                }
            }

            // The add* helpers make the top bar visible. When the stack shrinks back to a single
            // entry, this listener hides the bar again if that entry is the app-launch options
            // screen.
            getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    try{
                        if(getChildFragmentManager().getBackStackEntryCount() == 1) {
                            // The check matches the class name as a substring, so renaming that
                            // class silently disables it. An empty fragment list makes get(0)
                            // throw, and the surrounding try swallows that.
                            if (getChildFragmentManager().getFragments().get(0).getClass().getName().contains("SignupOptionsAfterAppLaunchFragment")) {
                                topBarLayout.setVisibility(View.GONE);
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Pops one screen while more than one entry exists. Otherwise it dismisses, so the root
     * options screen is never popped, only closed together with the dialog.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStack();
            } else {
                dismiss();
            }
        }
    };


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Forces portrait as soon as the view exists and pauses any playing videos before the
        // dialog covers them.
        super.onViewCreated(view, savedInstanceState);
        if((HomePageActivity)getActivity() != null)
            ((HomePageActivity)getActivity()).forcePortrait();

        if((HomePageActivity)getActivity() != null){
            ((HomePageActivity)getActivity()).pauseAllVideoPlayingFragments();
            // Runs again after 1000 ms to repeat the portrait request and refresh live events. The
            // delayed runnable checks getActivity() again because the dialog may have detached
            // during the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if((HomePageActivity)getActivity() != null) {
                        ((HomePageActivity)getActivity()).forcePortrait();
                        ((HomePageActivity)getActivity()).updateLiveEvents();
                    }
                }
            }, 1000);
        }

        if(getDialog() != null) {
            // Handles the hardware back key for the dialog window, since the child back stack is
            // not popped by the dialog on its own.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the key-up event is acted on. The key-down event returns false and
                    // changes nothing, so one press pops one screen rather than two.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                            try {
                                // addFollowTopicsFragment hid the top bar. When the entry being
                                // popped is named "followTopics", the bar is shown again before
                                // the pop so the screen beneath has its back button.
                                if(getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount()-1).getName().equalsIgnoreCase("followTopics")){
                                    topBarLayout.setVisibility(View.VISIBLE);
                                }
                                getChildFragmentManager().popBackStack();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Returning true consumes the key, so the dialog is not cancelled
                            // while a screen was popped.
                            return true;
                        } else {
                            // At the root, the title is reset and the key is left unconsumed. The
                            // dialog's default handling then cancels it while it is cancellable.
                            titleText.setText(getString(R.string.sign_up_screen_title));
                        }
                    }
                    return false;
                }
            });

            if (getDialog() != null && getDialog().getWindow() != null) {
                // ADJUST_PAN shifts the window so the focused field stays above the soft keyboard
                // instead of resizing the form.
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
    }



    /**
     * Pushes the password login screen pre-filled with the given email. The add* helpers use add
     * rather than replace, so earlier screens stay in the container beneath. Each names its
     * back-stack entry the same as its tag, so one pop removes exactly this screen. All of them
     * require the host's view, because they touch topBarLayout.
     */
    public static void addLoginByEmailFragment(SignupHomeFragment signupHomeFragment, String from) {
        signupHomeFragment.topBarLayout.setVisibility(View.VISIBLE);
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        LoginByEmailFragment b = new LoginByEmailFragment(signupHomeFragment,from); // create a fragment instance
        t.add(R.id.fragment_signup_container,b , "login"); // add the our fragment
        t.addToBackStack("login");
        t.commit();
    }

    /**
     * Pushes the account-creation form, pre-filled with the email the pre-login screen checked,
     * under tag and entry name "B". A failed account creation on that form pops this entry.
     */
    public static void addEmailSignupByEmailFragment(SignupHomeFragment signupHomeFragment, String from) {
        signupHomeFragment.topBarLayout.setVisibility(View.VISIBLE);
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        SingupByEmailFragment b = new SingupByEmailFragment(signupHomeFragment,from); // create a fragment instance
        t.add(R.id.fragment_signup_container,b, "B"); // add the our fragment
        t.addToBackStack("B");
        t.commit();
    }

    /**
     * Pushes the email entry step that checks which sign-in methods the address already has. Both
     * options screens reach it from their email button.
     */
    public static void addPreLoginFragment(SignupHomeFragment signupHomeFragment) {
        signupHomeFragment.topBarLayout.setVisibility(View.VISIBLE);
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        PreLoginFragment b = new PreLoginFragment(signupHomeFragment); // create a fragment instance
        t.add(R.id.fragment_signup_container,b, "Pr"); // add the our fragment
        t.addToBackStack("Pr");
        t.commit();
    }

    /**
     * Pushes the screen that sends a password reset email, pre-filled with whatever the login
     * screen's email field held.
     */
    public static void addForgotPasswordFragment(SignupHomeFragment signupHomeFragment,String email) {
        signupHomeFragment.topBarLayout.setVisibility(View.VISIBLE);
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        ForgotPasswordSendEmailFragment f = new ForgotPasswordSendEmailFragment(signupHomeFragment,email); // create a fragment instance
        t.add(R.id.fragment_signup_container,f, "forgotPass"); // add the our fragment
        t.addToBackStack("forgotPass");
        t.commit();
    }

    /**
     * Pushes the new-password form for the given action code, either from onCreateView at first
     * creation or from a caller holding a code.
     */
    public static void addResetPasswordFragment(SignupHomeFragment signupHomeFragment, String resetPasswordCode) {
        signupHomeFragment.topBarLayout.setVisibility(View.VISIBLE);
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        ResetPasswordFragment f = new ResetPasswordFragment(signupHomeFragment,resetPasswordCode); // create a fragment instance
        t.add(R.id.fragment_signup_container,f, "resetPass"); // add the our fragment
        t.addToBackStack("resetPass");
        t.commit();
    }

    /**
     * Final step for new accounts. The top bar is hidden, and the dialog stops being cancellable,
     * so touching outside or pressing back at the root no longer closes it. A back press still
     * pops this screen while another entry lies beneath it, and the key listener then restores the
     * top bar.
     */
    public static void addFollowTopicsFragment(SignupHomeFragment signupHomeFragment) {
        signupHomeFragment.topBarLayout.setVisibility(View.GONE);
        signupHomeFragment.setCancelable(false);
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        FollowTopicsFragment f = new FollowTopicsFragment(signupHomeFragment); // create a fragment instance
        t.add(R.id.fragment_signup_container,f, "followTopics"); // add the our fragment
        t.addToBackStack("followTopics");
        t.commit();
    }


    /**
     * Pushes the terms step for a signed-in user who has no Firestore record yet. Callers pass
     * email, display name and signup type, and the screen receives the second and third arguments
     * as its user name and signup type.
     */
    public static void addSubscribeToNewsLetterFragment(SignupHomeFragment signupHomeFragment, String email,String password,String name) {
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        SignupByEmailTermsAndConditionsFragment b = new SignupByEmailTermsAndConditionsFragment(signupHomeFragment,email,password,name); // create a fragment instance
        t.add(R.id.fragment_signup_container,b, "terms"); // add the our fragment
        t.addToBackStack("terms");
        t.commit();
    }
    // Strips all whitespace from entered text
    private static class SpaceFilter implements InputFilter
    {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            return source.toString().replaceAll("\\s","");
        }
    }

    /**
     * Toggles a password field between masked and plain text and swaps the button icon to match.
     */
    public static void showHidePass(ImageButton imageBtn,EditText editText) {
        // Compares with the shared PasswordTransformationMethod instance. A field still masked
        // shows hide_password and becomes readable, while any other state goes back to masked with
        // show_password.
        if (editText.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            imageBtn.setImageResource(R.drawable.hide_password);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            imageBtn.setImageResource(R.drawable.show_password);

            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public int getTheme() {
        // A translucent, title-less theme lets the dialog's own layout fill the window over the
        // activity.
        return android.R.style.Theme_Translucent_NoTitleBar;
    }
    /**
     * Regular entry screen with email, Facebook, Google and Twitter buttons. A provider login ends
     * in updateFireStoreIfRequired, which either closes the dialog for a known user or pushes the
     * terms step for a user with no Firestore record.
     */
    public static class SignupOptionsFragment extends SignupBaseFragment {

        ViewGroup buttonsLayout;

        Button emailLoginBtn;

        Button facebookLoginBtn;

        Button googleLoginBtn;
        Button twitterLoginBtn;
        /**
         * Kept in a field so onDestroyView can unregister the same instance it registered.
         */
        BroadcastReceiver googleSignInReceiver;

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void onResume() {
            super.onResume();
            twitterLoginWithCheckPendingResults(false);
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {

            super.onSaveInstanceState(outState);
        }

        ProgressBar loader;
        /**
         * loadingProgress is the overlay that covers the buttons, and loader is the spinner inside
         * it, which can be hidden while the overlay stays up.
         */
        RelativeLayout loadingProgress;
        private CallbackManager mCallbackManager;


        /**
         * Blocks all four buttons and shows the overlay. ishidePanels only decides whether the
         * spinner is visible. The Facebook button passes false while the Facebook login UI is up,
         * and the Graph request later calls this with true.
         */
        public void showOverlayLoader(boolean ishidePanels) {
            disableButtons();
            if (ishidePanels) {
                loader.setVisibility(View.VISIBLE);
            }else{
                loader.setVisibility(View.GONE);
            }
            loadingProgress.setVisibility(View.VISIBLE);

        }

        /**
         * Undo for showOverlayLoader. Every success, failure and cancel path of the provider flows
         * calls it so the buttons become usable again.
         */
        public void hideOverlayLoader() {
            enableButtons();
            loadingProgress.setVisibility(View.GONE);

        }

        /**
         * Uses setClickable rather than setEnabled, so the buttons keep their look while the
         * overlay blocks them.
         */
        public void disableButtons() {
            emailLoginBtn.setClickable(false);

            facebookLoginBtn.setClickable(false);
            twitterLoginBtn.setClickable(false);
            googleLoginBtn.setClickable(false);
        }

        public void enableButtons() {
            emailLoginBtn.setClickable(true);

            facebookLoginBtn.setClickable(true);
            twitterLoginBtn.setClickable(true);
            googleLoginBtn.setClickable(true);
        }




        /**
         * Finishes or starts a Twitter sign-in through Firebase's generic OAuth flow. A pending
         * result from an earlier launch always takes priority. A new flow starts only when
         * fromClick is true, so the call from onResume never opens a browser.
         */
        public void twitterLoginWithCheckPendingResults(boolean fromClick) {

            Log.e("twitterLogin", "launchSignIn " + fromClick);
            Task<AuthResult> pendingResultTask = FirebaseAuth.getInstance().getPendingAuthResult();
            // Firebase returns a pending task when a provider sign-in started earlier is still
            // outstanding, for example after the activity was recreated during the browser step.
            if (pendingResultTask != null) {
                // A sign-in is already in progress; finish it
                pendingResultTask
                        .addOnSuccessListener(
                                new OnSuccessListener<AuthResult>() {
                                    @Override
                                    public void onSuccess(AuthResult authResult) {
                                        // A returning sign-in goes through the same Firestore
                                        // check as every other provider, tagged "twitter" for
                                        // analytics.
                                        hideOverlayLoader();

                                        updateFireStoreIfRequired(authResult.getUser().getUid(), authResult.getUser().getEmail(), authResult.getUser().getDisplayName(), "twitter");

                                    }
                                })
                        .addOnFailureListener(
                                new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        hideOverlayLoader();

                                        // Here only a collision wrapped as the cause shows the
                                        // alert. Any other failure just hides the overlay.
                                        if (e.getCause() instanceof FirebaseAuthUserCollisionException) {
                                            String alertMessage = getString(R.string.twitter_login_failed);
                                            String alertTitle = "";
                                            AppUtils.showAlertDialogWithMessage(getActivity(), alertMessage, alertTitle, null);
                                        }

                                    }
                                });
            } else {
                // With no pending result and no click, nothing happens, which is the usual case
                // for the onResume call.
                if (fromClick) {
                    // "twitter.com" is the Firebase provider id. The sign-in opens in an activity,
                    // and its result arrives either through these listeners or as a pending result
                    // on the next resume.
                    OAuthProvider.Builder provider = OAuthProvider.newBuilder("twitter.com");

                    FirebaseAuth.getInstance()
                            .startActivityForSignInWithProvider((HomePageActivity) getActivity(), provider.build())
                            .addOnSuccessListener(
                                    new OnSuccessListener<AuthResult>() {
                                        @Override
                                        public void onSuccess(AuthResult authResult) {
                                            try {
                                                hideOverlayLoader();
                                                // Hiding the overlay comes first, so the try block
                                                // below cannot leave the buttons blocked. The user's
                                                // uid, email and display name go on to the Firestore
                                                // check.
                                                updateFireStoreIfRequired(authResult.getUser().getUid(), authResult.getUser().getEmail(), authResult.getUser().getDisplayName(), "twitter");

                                                // The log reads getAdditionalUserInfo(), and the try
                                                // block keeps an exception from it out of the
                                                // callback after the Firestore check has already
                                                // started.
                                                Log.e("firebaseUser", "onsuccess " + authResult.getUser().getEmail() + " " + authResult.getUser().getUid() + " " + authResult.getUser().getDisplayName() + " " + authResult.getAdditionalUserInfo().isNewUser());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    })
                            .addOnFailureListener(
                                    new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            hideOverlayLoader();
                                            // On this path the exception itself is tested for a
                                            // collision, unlike the pending-result path above,
                                            // which tests its cause.
                                            if (e instanceof FirebaseAuthUserCollisionException) {
                                                String alertMessage = getString(R.string.twitter_login_failed);
                                                String alertTitle = "";
                                                AppUtils.showAlertDialogWithMessage(getActivity(), alertMessage, alertTitle, null);
                                            }


                                            Log.e("firebaseUser", "onerror " + e.getMessage());
                                        }
                                    });
                }
            }
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated without a parent. The child fragment manager attaches the returned view to
            // the host's container.
            ViewGroup v1 = (ViewGroup) inflater.inflate(R.layout.signup_home, null);

            facebookLoginBtn = v1.findViewById(R.id.facebook_login_btn);
            loadingProgress = v1.findViewById(R.id.loading_progress);
            loader = v1.findViewById(com.longtailvideo.jwplayer.R.id.loading_indicator);

            emailLoginBtn = v1.findViewById(R.id.login_email_btn);
            twitterLoginBtn = v1.findViewById(R.id.twitter_login_btn);
            googleLoginBtn = v1.findViewById(R.id.google_login_btn);
            buttonsLayout = v1.findViewById(R.id.buttons_layout);
            Log.e("signupHome", "SignupOptionsFragment on create view ( )");
            // Blanks the host's title bar, since getTitle here returns "". The null checks allow
            // for a host that has not built its view.
            if (signupHomeFragment != null && signupHomeFragment.titleText != null) {
                signupHomeFragment.titleText.setText(getTitle());
            }

            // Registered on each view creation and removed in onDestroyView, so the Google result
            // broadcast is handled only while this screen has a view.
            registerGoogleSignInReceiver();

            v1.findViewById(R.id.login_email_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FireBase Events
                    if (getActivity() != null && ((HomePageActivity)getActivity()).getFirebaseAnalytics() != null) {
                        ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("click_signup_login_email", null);
                    }
                    // Email sign-in first asks for the address only. The pre-login step decides
                    // whether to go on to login or to account creation.
                    addPreLoginFragment(signupHomeFragment);
                }
            });

            twitterLoginBtn.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // FireBase Events
                    if (getActivity() != null && ((HomePageActivity)getActivity()).getFirebaseAnalytics() != null) {
                        ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("click_signup_login_x", null);
                    }
                    // The overlay with spinner goes up before the Twitter flow starts, so a second
                    // tap cannot start another flow while the first is open.
                    showOverlayLoader(true);
                    twitterLoginWithCheckPendingResults(true);
                }
            });

            googleLoginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOverlayLoader(true);

                    // FireBase Events
                    if (getActivity() != null && ((HomePageActivity)getActivity()).getFirebaseAnalytics() != null) {
                        ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("click_signup_login_google", null);
                    }
                    // The Google account picker is launched through the activity. Its result comes
                    // back later as a local broadcast that the receiver registered above handles,
                    // and the receiver's path calls hideOverlayLoader again.
                    FirebaseUtils.googleSignIn((HomePageActivity)getActivity());
                }
            });


            // The callback is registered on the activity's CallbackManager, which receives the
            // Facebook login activity result. onDestroyView unregisters it, so a recreated view
            // does not add a second callback.
            LoginManager.getInstance().registerCallback(((HomePageActivity)getActivity()).getCallbackManager(),
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            Log.e("facebook", "login successful ");

                            // After the Facebook login succeeds, a Graph request for the current
                            // user's email and name decides which Firebase path to take.
                            GraphRequest request = GraphRequest.newMeRequest(
                                    AccessToken.getCurrentAccessToken(),
                                    new GraphRequest.GraphJSONObjectCallback() {
                                        @Override
                                        public void onCompleted(JSONObject object, GraphResponse response) {
                                            try {
                                                // JSONObject.get throws when a field is absent, for
                                                // example when the user did not grant the email
                                                // permission. The catch below then only hides the
                                                // overlay, and no Firebase sign-in happens.
                                                String email = (String) object.get("email");
                                                String name = (String) object.get("name");
                                                Log.e("loginResult", object.toString());
                                                Log.e("facebook", "details of user retrieved ");
                                                // A non-empty email is looked up first, so an
                                                // address already registered with another provider
                                                // is reported instead of being signed in through
                                                // Facebook.
                                                if(email != null && !email.equalsIgnoreCase("")) {
                                                    FirebaseUtils.checkIfEmailExists(email, new OnCompleteListener<SignInMethodQueryResult>() {
                                                        @Override
                                                        public void onComplete(Task<SignInMethodQueryResult> task) {
                                                            hideOverlayLoader();

                                                            // A failed lookup or a null result ends here with
                                                            // only the overlay hidden.
                                                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getSignInMethods() != null) {
                                                                List<String> signInMethods = task.getResult().getSignInMethods();
                                                                if (signInMethods != null && signInMethods.size() > 0) {
                                                                    Log.e("facebook", "sign in methods size " + signInMethods.size());

                                                                    // Walks every method registered for the email.
                                                                    // "facebook.com" proceeds to sign-in and stops the
                                                                    // loop, while each other known method shows its own
                                                                    // alert and the loop continues. For example,
                                                                    // ["password", "facebook.com"] shows the
                                                                    // email-account alert and then signs in through
                                                                    // Facebook.
                                                                    for (String method : signInMethods) {
                                                                        Log.e("facebook", "sign in method query results " + method);
                                                                        if (method.equalsIgnoreCase("facebook.com")) {
                                                                            updateFireStoreFromFacebookIfRequired(email, name);
                                                                            break;
                                                                        } else if (method.equalsIgnoreCase("password")) {
                                                                            String msg = getString(R.string.user_has_account_with_email_message);
                                                                            if(email != null && !email.equalsIgnoreCase("")){
                                                                                msg = msg.replace("USEREMAIL.", "\n" + email + ".\n");
                                                                            }

                                                                            AppUtils.showAlertDialogWithMessage(getActivity(), msg, "", null);
                                                                        } else if (method.equalsIgnoreCase("twitter.com") || method.equalsIgnoreCase("x.com")) {
                                                                            String msg = getString(R.string.user_has_account_with_twitter_message);
                                                                            if(email != null && !email.equalsIgnoreCase("")){
                                                                                msg = msg.replace("USEREMAIL.", "\n" + email + ".\n");
                                                                            }

                                                                            AppUtils.showAlertDialogWithMessage(getActivity(), msg, "", null);
                                                                        } else if (method.equalsIgnoreCase("google.com")) {
                                                                            String msg = getString(R.string.user_has_account_with_google_message);
                                                                            if(email != null && !email.equalsIgnoreCase("")){
                                                                                msg = msg.replace("USEREMAIL.", "\n" + email + ".\n");
                                                                            }

                                                                            AppUtils.showAlertDialogWithMessage(getActivity(), msg, "", null);
                                                                        } else if (method.equalsIgnoreCase("apple.com")) {
                                                                            String msg = getString(R.string.user_has_account_with_apple_message);
                                                                            if(email != null && !email.equalsIgnoreCase("")){
                                                                                msg = msg.replace("USEREMAIL.", "\n" + email + ".\n");
                                                                            }

                                                                            AppUtils.showAlertDialogWithMessage(getActivity(), msg, "", null);
                                                                        }
                                                                    }
                                                                } else {
                                                                    // No methods means the email belongs to no account
                                                                    // yet, so the Facebook credential is used to create
                                                                    // or sign in the Firebase user.
                                                                    updateFireStoreFromFacebookIfRequired(email, name);
                                                                }
                                                            }
                                                        }
                                                    });
                                                }else{
                                                    // An empty email skips the lookup and goes straight
                                                    // to the Firebase sign-in with the Facebook token.
                                                    updateFireStoreFromFacebookIfRequired(email, name);
                                                }
                                            } catch (Exception e) {
                                                // Any exception from reading the Graph response ends
                                                // the flow with the overlay hidden, so the buttons
                                                // are not left blocked.
                                                hideOverlayLoader();
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                            Bundle parameters = new Bundle();
                            // Asks only for the email and name fields, the two values read in the
                            // callback above.
                            parameters.putString("fields", "email,name");
                            request.setParameters(parameters);
                            request.executeAsync();
                            // The overlay goes up right after the request is sent. The Graph
                            // callback runs later and hides it on every outcome.
                            showOverlayLoader(true);
                        }

                        @Override
                        public void onCancel() {
                            // Cancel and error both release the overlay that the Facebook button
                            // raised without a spinner.
                            hideOverlayLoader();

                            Log.e("facebook", "canceled ");

                        }

                        @Override
                        public void onError(FacebookException exception) {
                            hideOverlayLoader();

                            Log.e("facebook", "Login error" + exception.getMessage());
                        }

                    });


            facebookLoginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Overlay without spinner while Facebook's own login UI is shown. The Graph
                    // request raises the spinner later.
                    showOverlayLoader(false);

                    // FireBase Events
                    if (getActivity() != null && ((HomePageActivity)getActivity()).getFirebaseAnalytics() != null) {
                        ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("click_signup_login_fb", null);
                    }
                    // The email permission is what lets the Graph request above return an email.
                    // public_profile provides the name.
                    LoginManager.getInstance().logInWithReadPermissions(getActivity(), ((HomePageActivity) getActivity()).getCallbackManager(), Arrays.asList("email", "public_profile"));
                }
            });

            return v1;
        }

        /**
         * Exchanges the current Facebook access token for a Firebase sign-in through AppUtils. On
         * success it hands the new uid to the Firestore check tagged "fb". On failure it only
         * hides the overlay.
         */
        public void updateFireStoreFromFacebookIfRequired(String email, String username) {
            // The overlay with spinner stays up across the token exchange and the Firestore read
            // that follows.
            showOverlayLoader(true);
            AppUtils.handleFacebookAccessToken((HomePageActivity) getActivity(), AccessToken.getCurrentAccessToken(), new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        // Sign in success, update UI with the signed-in user's information
                        updateFireStoreIfRequired(task.getResult().getUser().getUid(), email, username, "fb");
                        Log.e("firebaseUser", "signInWithCredential:success ");
                    } else {
                        hideOverlayLoader();
                    }
                }
            });
        }

        /**
         * Decides between a returning user and a new one by reading users/{uid} in Firestore. An
         * existing document closes the dialog with a success message and logs login_fb, login_x or
         * login_google by signupType. A missing document pushes the terms step with the email,
         * name and type. A failed read only hides the overlay.
         */
        public void updateFireStoreIfRequired(String uid, final String email, final String username, final String signupType) {
            final DocumentReference userDocRef = FirebaseFirestore.getInstance().collection("users").document(uid);
            userDocRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull final Task<DocumentSnapshot> userInfoTask) {
                    try {
                        // The overlay is released before branching, so every outcome of the read
                        // unblocks the buttons.
                        hideOverlayLoader();
                        if (userInfoTask.isSuccessful()) {
                            if (userInfoTask.getResult().exists()) {
                                if (getActivity() != null) {
                                    ((HomePageActivity) getActivity()).showSnackBarWithMessage(getString(R.string.login_successful), Toast.LENGTH_SHORT);
                                }
                                if((HomePageActivity) getActivity() != null){
                                    ((HomePageActivity) getActivity()).onSignupDialogClosed();
                                }
                                // The host is dismissed before the analytics call, and the
                                // analytics call is guarded by its own getActivity() check.
                                signupHomeFragment.dismiss();
                                // FireBase Events
                                if (getActivity() != null && ((HomePageActivity)getActivity()).getFirebaseAnalytics() != null && signupType != null && !signupType.isEmpty()) {
                                    // Maps the provider tags used by the callers ("fb", "twitter",
                                    // "google") to event names. Any other tag logs nothing.
                                    if(signupType.equalsIgnoreCase("fb")){
                                        ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("login_fb", FirebaseUtils.getUserNameAndIdBundle());
                                    }else if(signupType.equalsIgnoreCase("twitter")){
                                        ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("login_x", FirebaseUtils.getUserNameAndIdBundle());
                                    }else if(signupType.equalsIgnoreCase("google")){
                                        ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("login_google", FirebaseUtils.getUserNameAndIdBundle());
                                    }
                                }
                            } else {
                                // A signed-in provider user with no profile document must accept
                                // the terms before the profile is written.
                                addSubscribeToNewsLetterFragment(signupHomeFragment, email, username, signupType);
                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        }


        /**
         * Handles the result that the Google sign-in launched by the Google button sends back as a
         * local broadcast. The extras carry the email, user name and ID token, and any exception
         * while reading them is only printed.
         */
        private void registerGoogleSignInReceiver() {
            googleSignInReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        Log.e("firebaseUser", "on receive called for google sign in ");
                        String eventID = intent.getStringExtra("GOOGLE_SIGN_IN_EVENT");
                        String email = intent.getStringExtra("GOOGLE_SIGN_IN_EMAIL_PAYLOAD");
                        String username = intent.getStringExtra("GOOGLE_SIGN_IN_USER_NAME_PAYLOAD");
                        String tokenId = intent.getStringExtra("GOOGLE_SIGN_IN_ID_TOKEN_PAYLOAD");
                        // Parameter order matters here: googleSignInCallback takes the token
                        // first, then the user name, then the email.
                        googleSignInCallback(tokenId, username, email);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            // LocalBroadcastManager delivers only within this process. The action string must
            // match the one the sender uses.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver((googleSignInReceiver), new IntentFilter("GOOGLE_SIGN_IN_EVENT")
            );
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Removes both the broadcast receiver and the Facebook callback when the view goes
            // away, so neither fires against views that no longer exist.
            unregisterGoogleSignInReceiver();
            if (getActivity() != null) {
                LoginManager.getInstance().unregisterCallback(((HomePageActivity) getActivity()).getCallbackManager());
            }
        }

        /**
         * The null check covers a view destroyed before the receiver was registered. The field is
         * not cleared afterwards.
         */
        public void unregisterGoogleSignInReceiver() {
            if (googleSignInReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(googleSignInReceiver);
            }
        }

        /**
         * Continues a Google sign-in once the picker has returned. A null token only hides the
         * overlay. Otherwise the email's registered methods decide whether to sign in to Firebase
         * or to tell the user which provider already owns the address.
         */
        public void googleSignInCallback(String tokenId, String username, String email) {
            try {

                Log.e("google_id", "id " + email);
                if (tokenId != null) {
                    // Looks up the sign-in methods already on the email, the same check the
                    // Facebook path makes.
                    FirebaseUtils.checkIfEmailExists(email, new OnCompleteListener<SignInMethodQueryResult>() {
                        @Override
                        public void onComplete(Task<SignInMethodQueryResult> task) {
                            // The overlay is released as soon as the lookup answers.
                            // updateFireStoreFromGoogle raises it again if sign-in proceeds.
                            hideOverlayLoader();

                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getSignInMethods() != null) {
                                List<String> signInMethods = task.getResult().getSignInMethods();
                                if (signInMethods != null && signInMethods.size() > 0) {

                                    // "facebook.com" and "apple.com" alert and stop the loop,
                                    // "password" and the Twitter ids alert and continue, and
                                    // "google.com" starts the Firebase sign-in and continues. For
                                    // example, ["google.com", "password"] starts the sign-in and
                                    // also shows the email-account alert.
                                    for (String method : signInMethods) {
                                        Log.e("firebaseUser", "sign in method query results " + method);
                                        Log.e("facebook", "sign in method query results " + method);
                                        if (method.equalsIgnoreCase("facebook.com")) {
                                            String msg = getString(R.string.user_has_account_with_facebook_message);
                                            if(email != null && !email.equalsIgnoreCase("")){
                                                msg = msg.replace("USEREMAIL.", "\n" + email + ".\n");
                                            }

                                            AppUtils.showAlertDialogWithMessage(getActivity(), msg, "", null);
                                            break;
                                        } else if (method.equalsIgnoreCase("password")) {
                                            String msg = getString(R.string.user_has_account_with_email_message);
                                            if(email != null && !email.equalsIgnoreCase("")){
                                                msg = msg.replace("USEREMAIL.", "\n" + email + ".\n");
                                            }

                                            AppUtils.showAlertDialogWithMessage(getActivity(), msg, "", null);
                                        } else if (method.equalsIgnoreCase("twitter.com") || method.equalsIgnoreCase("x.com")) {
                                            String msg = getString(R.string.user_has_account_with_twitter_message);
                                            if(email != null && !email.equalsIgnoreCase("")){
                                                msg = msg.replace("USEREMAIL.", "\n" + email + ".\n");
                                            }

                                            AppUtils.showAlertDialogWithMessage(getActivity(), msg, "", null);
                                        } else if (method.equalsIgnoreCase("google.com")) {
                                            // An address already linked to Google signs in with
                                            // the new token. The Firestore check then decides
                                            // between closing and the terms step.
                                            updateFireStoreFromGoogle(tokenId, username, email);
                                        } else if (method.equalsIgnoreCase("apple.com")) {
                                            String msg = getString(R.string.user_has_account_with_apple_message);
                                            if(msg != null && !msg.equalsIgnoreCase("")){
                                                msg = msg.replace("USEREMAIL.", "\n" + email + ".\n");
                                            }

                                            AppUtils.showAlertDialogWithMessage(getActivity(), msg, "", null);
                                            break;
                                        }
                                    }
                                } else {
                                    // No registered methods means a first sign-in with this Google
                                    // account.
                                    updateFireStoreFromGoogle(tokenId, username, email);
                                }
                            }
                        }
                    });
                } else {
                    // Without an ID token there is nothing to sign in with, so the flow ends here.
                    hideOverlayLoader();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Signs in to Firebase with the Google ID token and then runs the Firestore check tagged
         * "google". An unsuccessful task hides the overlay and shows the generic error alert.
         */
        public void updateFireStoreFromGoogle(final String tokenId, final String username, final String email) {
            // false keeps the spinner hidden while the overlay blocks the buttons during sign-in.
            showOverlayLoader(false);
            FirebaseUtils.SignInToFirebaseWithGoogleCredentials((HomePageActivity) getActivity(), tokenId,
                    new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // Sign in success, update UI with the signed-in user's information
                                updateFireStoreIfRequired(task.getResult().getUser().getUid(), email, username, "google");
                                Log.e("firebaseUser", "signInWithCredential:success");
                            } else {
                                hideOverlayLoader();

                                AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", null);
                            }
                        }
                    },
                    new OnFailureListener() {
                        // Left empty because the complete listener above already sees failed tasks
                        // and reports them.
                        @Override
                        public void onFailure(@NonNull Exception ex) {
                        }
                    });
        }


    }

    /**
     * Creates an email and password account. Text watchers keep error labels and the next button
     * in step with the fields as the user types. Submitting validates again, creates the Firebase
     * user, sets its display name, writes the Firestore profile and moves on to topic following.
     */
    public static class SingupByEmailFragment extends SignupBaseFragment {

        EditText emailEditText ;
        EditText userNameEditText;
        EditText passwordEditText;
        TextView emailErrorText;
        TextView userNameErrorText;

        ImageButton showPasswordBtn;
        TextView passwordErrorText;
        TextView newsLetterText;
        ProgressBar loadingProgressBar;
        TextView termsAndConditionsText;
        Button nextBtn;
        CheckBox newsLetterCheckBox, termsAndConditionsCheckBox;
        String defaultEmailText;

        public SingupByEmailFragment() {
        }

        /**
         * defaultEmailText is the address the pre-login step found unregistered, shown here
         * pre-filled.
         */
        public SingupByEmailFragment(SignupHomeFragment signupHomeFragment, String defaultEmailText) {
            this.signupHomeFragment = signupHomeFragment;
            this.defaultEmailText = defaultEmailText;
        }

        @Override
        public String getTitle() {

            return "";
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            ViewGroup v = (ViewGroup)    inflater.inflate(R.layout.signup_by_email, null ) ;
            if (v!= null && v.findViewById(R.id.parent_view) != null) {
                v.findViewById(R.id.parent_view).setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        // Tapping outside the fields hides the soft keyboard.
                        AppUtils.hideSoftKeyboard(getActivity(), v);

                    }
                });
            }



            // Dereferences the back reference, so the host must have set it before this view is
            // built.
            signupHomeFragment.titleText.setText(getTitle());

            newsLetterText = v.findViewById(R.id.news_letter_txt);

            termsAndConditionsText = v.findViewById(R.id.termsAndConditionsText);
            emailEditText = (EditText) v.findViewById(R.id.email_edit_text);
            userNameEditText = (EditText) v.findViewById(R.id.user_name_edit_text);
            passwordEditText = (EditText) v.findViewById(R.id.password_edit_text);
            // setFilters replaces any filters declared in the layout, so the whitespace filter is
            // the only one on this field.
            emailEditText.setFilters(new InputFilter[] {
                    new SpaceFilter()
            });
            userNameErrorText = (TextView) v.findViewById(R.id.error_text);
            emailErrorText = (TextView) v.findViewById(R.id.error_text_2);
            passwordErrorText = (TextView) v.findViewById(R.id.error_text_3);
            nextBtn = (Button) v.findViewById(R.id.next_btn);
            newsLetterCheckBox = (CheckBox) v.findViewById(R.id.checked_newsletter_box);
            termsAndConditionsCheckBox = (CheckBox) v.findViewById(R.id.checked_terms_and_conditions_box);

            loadingProgressBar = (ProgressBar) v.findViewById(R.id.loading_progress);
            // Filled while the field has no focus, so the email watcher's focus check keeps this
            // from producing an error before the user types.
            emailEditText.setText(defaultEmailText);


            showPasswordBtn = (ImageButton)  v.findViewById(R.id.show_hide_password_button);
            // bringToFront keeps the show/hide button above the overlapping password field in
            // drawing and touch order, so taps reach the button.
            showPasswordBtn.setEnabled(true);
            showPasswordBtn.bringToFront();

            // Applies the host's narrow-screen size in pixels to all three fields, using the same
            // threshold the host used to compute it.
            if(signupHomeFragment.screenWidthDp <= 360) {
                emailEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, signupHomeFragment.editTextSize);
                userNameEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, signupHomeFragment.editTextSize);
                passwordEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, signupHomeFragment.editTextSize);
            }

            newsLetterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the label toggles the checkbox as if the box itself were tapped.
                    newsLetterCheckBox.performClick();
                }
            });

            // The clickable ranges below are character offsets into this string resource. Any
            // change to its wording, or a translation of different length, moves the links onto
            // other words.
            SpannableString termsAndConditionsSpannableString = new SpannableString(getString(R.string.terms_and_conditions_text_without_href));

            ClickableSpan termsConditionsClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    SettingsDataManager manager = new SettingsDataManager();
                    // A fresh SettingsDataManager supplies the page titles. Index 1 is used for
                    // the terms page and index 3 for privacy, so that list must hold at least four
                    // entries.
                    String title = manager.getTitleAbout().get(1);
                    ((HomePageActivity) getActivity()).showAboutUsFullScreenDialogFragment(UrlUtil.getAboutStaticPageUrl("992912"), title);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };


            ClickableSpan privacy = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    SettingsDataManager manager = new SettingsDataManager();
                    String title = manager.getTitleAbout().get(3);
                    ((HomePageActivity) getActivity()).showAboutUsFullScreenDialogFragment(UrlUtil.getAboutStaticPageUrl("992911"), title);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };


            // Spans run from start inclusive to end exclusive. Characters 43 to 56 open the
            // privacy page and characters 25 to 39 open the terms page. setSpan throws if an
            // offset lies beyond the string's length.
            termsAndConditionsSpannableString.setSpan(privacy, 43 ,57 ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
            termsAndConditionsSpannableString.setSpan(termsConditionsClickableSpan, 25 ,40 ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
            termsAndConditionsText.setText(termsAndConditionsSpannableString);
            // LinkMovementMethod routes touches to the clickable spans, and the transparent
            // highlight avoids a coloured box when a link is pressed.
            termsAndConditionsText.setMovementMethod(LinkMovementMethod.getInstance());
            termsAndConditionsText.setHighlightColor(getResources().getColor(R.color.transparent));
            termsAndConditionsText.setLinkTextColor(getResources().getColor(R.color.terms_and_conditions_link_text_color));
            showPasswordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showHidePass(showPasswordBtn, passwordEditText);
                }
            });

            // No action on change. The newsletter choice is read from the checkbox only when the
            // profile is written.
            newsLetterCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                }

            });

            // Ticking or unticking the terms box enables or disables next directly, even if a
            // field still shows an error. onClickEvent validates everything again before acting.
            termsAndConditionsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (!b) {
                        disableButton(nextBtn);
                    } else {

                        enableButton(nextBtn);
                    }
                }

            });
            // An Enter key-up in the password field submits the form, and returning true consumes
            // the key.
            passwordEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                    if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                        // Enter key submits the form
                        onClickEvent();
                        return  true;
                    }
                    return false;
                }
            });
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickEvent();
                }
            });


            passwordEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The focus check skips changes that do not come from the user's editing in
                    // this field, such as text set from code while it is unfocused.
                    if (!passwordEditText.hasFocus()) return;
                    // Three states: blank shows the empty message, disables next and hides the eye
                    // button; a password that AppUtils.validatePassword rejects shows the format
                    // message; a valid one clears the message and enables next.
                    // checkFieldsValidation later treats any non-blank error label as a failure.
                    if(passwordEditText.getText().toString().isBlank()) {
                        passwordErrorText.setText(getString(R.string.password_empty_text));
                        disableButton(nextBtn);
                        showPasswordBtn.setVisibility(View.GONE);
                    } else if (!AppUtils.validatePassword(passwordEditText.getText().toString())) {
                        passwordErrorText.setText(getString(R.string.password_format_invalid_msg_text));
                        showPasswordBtn.setVisibility(View.VISIBLE);
                        disableButton(nextBtn);
                    } else {
                        showPasswordBtn.setVisibility(View.VISIBLE);
                        passwordErrorText.setText("");
                        enableButton(nextBtn);
                    }

                }
            });


            userNameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The name is only required to be non-blank. Any non-blank text clears the
                    // error and enables next.
                    if (!userNameEditText.hasFocus()) return;

                    if(userNameEditText.getText().toString().isBlank()) {
                        userNameErrorText.setText(getString(R.string.user_name_empty_text));
                        disableButton(nextBtn);
                    } else {
                        userNameErrorText.setText("");
                        enableButton(nextBtn);
                    }

                }
            });

            emailEditText.addTextChangedListener(new TextWatcher() {

                @Override

                public void onTextChanged(CharSequence s, int start,

                                          int before, int count) {

                }

                @Override

                public void beforeTextChanged(CharSequence s, int start,

                                              int count, int after) {

                }

                @Override

                public void afterTextChanged(Editable s) {

                    // This watcher only writes the error label and never changes the button. A
                    // wrong address is blocked at submit by the error-label check instead.
                    if (!emailEditText.hasFocus()) return;
                    Pattern pattern;
                    Matcher matcher;
                    pattern = Pattern.compile(SignupHomeFragment.EMAIL_PATTERN);
                    matcher = pattern.matcher(s);
                    // Blank text gets the empty message rather than the format message, even
                    // though it also fails the pattern.
                    if(emailEditText.getText().toString().isBlank()) {
                        emailErrorText.setText(getString(R.string.email_empty_text));
                    } else if(!matcher.matches()) {
                        emailErrorText.setText(getString(R.string.email_is_not_correct));
                    } else {
                        emailErrorText.setText("");
                    }
                }

            });
            return v;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        /**
         * Validation gates a chain of three calls, each started from the previous one's success:
         * create the Firebase user, set its display name, then write the Firestore profile with
         * the newsletter choice. Only after the profile write completes does the flow push topic
         * following and tell the activity that sign-up ended.
         */
        public void onClickEvent() {
            if (checkFieldsValidation()) {

                // Old error labels are cleared before the request so that a later retry is not
                // blocked by checkFieldsValidation's error-label test.
                emailErrorText.setText("");
                passwordErrorText.setText("");
                userNameErrorText.setText("");
                loadingProgressBar.setVisibility(View.VISIBLE);
                AppUtils.hideSoftKeyboard(getActivity(), getView());
                FirebaseAuth.getInstance().createUserWithEmailAndPassword(emailEditText.getText().toString(), passwordEditText.getText().toString())
                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    FirebaseUtils.updateUserName(userNameEditText.getText().toString(), new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                if (FirebaseAuth.getInstance().getCurrentUser() != null)
                                                    FirebaseUtils.updateUserInfoOnFireStore(emailEditText.getText().toString(), emailEditText.getText().toString(), newsLetterCheckBox.isChecked(), FirebaseAuth.getInstance().getCurrentUser().getUid(), new OnCompleteListener<Void>() {
                                                        @Override
                                                        public void onComplete(@NonNull Task<Void> task) {
                                                            Log.e("firebaseUser", "update user info " + task.isSuccessful());
                                                            loadingProgressBar.setVisibility(View.GONE);
                                                            // Moves on even when the write reported failure,
                                                            // because the complete listener runs for both
                                                            // outcomes and only logs isSuccessful().
                                                            addFollowTopicsFragment(signupHomeFragment);

                                                            if (getActivity() != null && (((HomePageActivity) getActivity()).getFirebaseAnalytics() != null)) {
                                                                ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("signup_email", FirebaseUtils.getUserNameAndIdBundle());
                                                            }
                                                            if (getActivity() != null) ((HomePageActivity) getActivity()).onSignupDialogClosed();
                                                        }
                                                    }, new OnFailureListener() {
                                                        @Override
                                                        public void onFailure(@NonNull Exception e) {
                                                            // On failure the spinner is hidden and the user
                                                            // stays on this form. The Firebase account already
                                                            // exists at this point.
                                                            Log.e("firebaseUser", "update user info failed " + e.getMessage());
                                                            loadingProgressBar.setVisibility(View.GONE);
                                                        }
                                                    });
                                            } else {
                                                // A failed display-name update shows the generic
                                                // error. The account exists, but the profile is not
                                                // written.
                                                loadingProgressBar.setVisibility(View.GONE);
                                                AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", null);
                                            }}

                                    }, new OnFailureListener() {
                                        // Left empty because the complete listener already handles
                                        // the failed task.
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                        }
                                    });
                                } else {
                                    loadingProgressBar.setVisibility(View.GONE);
                                    // Account creation failed, for example for an address taken
                                    // since the check. This screen is popped without an alert,
                                    // back to the email entry step.
                                    signupHomeFragment.getChildFragmentManager().popBackStack();
                                    Log.e("firebaseUser", "its not successful ");
                                }
                            }
                        });
                }
            }

        /**
         * Stops at the first failing check, in this order: blank name, blank email, blank
         * password, any error label still set, unticked terms. For example, with name and email
         * both blank, only the name error is shown.
         */
        public boolean checkFieldsValidation() {
            if (AppUtils.isEditTextBlank(userNameEditText)) {
                userNameErrorText.setText(getString(R.string.user_name_empty_text));
                return  false;
            } else if (AppUtils.isEditTextBlank(emailEditText)) {
                emailErrorText.setText(getString(R.string.email_empty_text));
                return  false;
            } else if (AppUtils.isEditTextBlank(passwordEditText)) {
                passwordErrorText.setText(getString(R.string.password_empty_text));
                return  false;
            } else if ((passwordErrorText.getText()!= null && !passwordErrorText.getText().toString().isBlank())||
                    (userNameErrorText.getText() != null && !userNameErrorText.getText().toString().isBlank()) ||
                    (emailErrorText.getText() != null && !emailErrorText.getText().toString().isBlank()) ) {
                return  false;
            } else if (!termsAndConditionsCheckBox.isChecked()) {
                String alertMessage = getString(R.string.terms_and_conditions_not_accepted_msg_text);
                String alertTitle = "";
                AppUtils.showAlertDialogWithMessage(getActivity(), alertMessage, alertTitle, null);

                return false;
            }
            return true;
        }
    }
    /**
     * Entry screen shown when the dialog opens at app launch. It has a logo and a close button
     * instead of the top bar, and the same four login options. Its provider flows mirror
     * SignupOptionsFragment, but a returning user also sets the MY_NEWS_SHOULD_SHOW_LOGIN_POPUP
     * preference before the dialog closes.
     */
    public static class SignupOptionsAfterAppLaunchFragment extends SignupBaseFragment {
        Button emailLoginBtn;
        Button twitterLoginBtn;
        Button googleLoginBtn;
        ImageButton closeBtn;
        ImageView logoImage;
        RelativeLayout logoLayout;
        Button facebookLoginBtn;
        RelativeLayout loadingProgress;
        ProgressBar loader;
        BroadcastReceiver googleSignInReceiver;
        // Facebook Integration
        private CallbackManager mCallbackManager;

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * true shows the spinner inside the overlay and false only blocks the buttons. Either way,
         * all four buttons stop taking clicks until hideOverlayLoader.
         */
        public void showOverlayLoader(boolean twitterLoader) {
            disableButtons();

            if (twitterLoader == true) {
                loader.setVisibility(View.VISIBLE);
            } else {
                loader.setVisibility(View.GONE);
            }
            loadingProgress.setVisibility(View.VISIBLE);
        }

        public void hideOverlayLoader() {
            enableButtons();
            loadingProgress.setVisibility(View.GONE);
        }

        public void disableButtons() {
            emailLoginBtn.setClickable(false);
            facebookLoginBtn.setClickable(false);
            twitterLoginBtn.setClickable(false);
            googleLoginBtn.setClickable(false);
        }

        public void enableButtons() {
            emailLoginBtn.setClickable(true);
            facebookLoginBtn.setClickable(true);
            twitterLoginBtn.setClickable(true);
            googleLoginBtn.setClickable(true);
        }

        @Override
        public void onResume() {
            super.onResume();
            // Finishes a Twitter sign-in left pending while this screen was away. false prevents
            // starting a new one on every resume.
            twitterLoginWithCheckPendingResults(false);

        }

        /**
         * Same two-path logic as the regular options screen: a pending result always wins, and
         * forceLogin only matters when there is none.
         */
        public void twitterLoginWithCheckPendingResults(boolean forceLogin) {
            Task<AuthResult> pendingResultTask = FirebaseAuth.getInstance().getPendingAuthResult();
            if (pendingResultTask != null) {
                pendingResultTask
                        .addOnSuccessListener(
                                new OnSuccessListener<AuthResult>() {
                                    @Override
                                    public void onSuccess(AuthResult authResult) {
                                        // User is signed in.
                                        try {
                                            hideOverlayLoader();
                                            // The overlay is hidden before the Firestore check.
                                            // The check hides it again when its read completes.
                                            updateFireStoreIfRequired(authResult.getUser().getUid(), authResult.getUser().getEmail(), authResult.getUser().getDisplayName(), "twitter");
                                            Log.e("firebaseUser", "onsuccess " + authResult.getUser().getEmail() + " " + authResult.getUser().getUid() + " " + authResult.getUser().getDisplayName() + " " + authResult.getAdditionalUserInfo().isNewUser());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                        .addOnFailureListener(
                                new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        // Handle failure.
                                        hideOverlayLoader();
                                        // On the pending path the exception itself is tested for a
                                        // collision, while the click path below tests its cause.
                                        if (e instanceof FirebaseAuthUserCollisionException) {
                                            String message = getString(R.string.twitter_login_failed);
                                            AppUtils.showAlertDialogWithMessage(getActivity(), message, "", null);
                                        }
                                        Log.e("firebaseUser", "onfailure " + e.getMessage());
                                    }
                                });
            } else if (forceLogin) {
                // No pending result, so start the sign-in flow.
                OAuthProvider.Builder provider = OAuthProvider.newBuilder("twitter.com");

                FirebaseAuth.getInstance()
                        .startActivityForSignInWithProvider((HomePageActivity) getActivity(), provider.build())
                        .addOnSuccessListener(
                                new OnSuccessListener<AuthResult>() {
                                    @Override
                                    public void onSuccess(AuthResult authResult) {
                                        // User is signed in.
                                        try {
                                            hideOverlayLoader();
                                            updateFireStoreIfRequired(authResult.getUser().getUid(), authResult.getUser().getEmail(), authResult.getUser().getDisplayName(), "twitter");
                                            Log.e("firebaseUser", "onsuccess " + authResult.getUser().getEmail() + " " + authResult.getUser().getUid() + " " + authResult.getUser().getDisplayName() + " " + authResult.getAdditionalUserInfo().isNewUser());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                        .addOnFailureListener(
                                new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        // Handle failure.
                                        hideOverlayLoader();
                                        // On this path only a collision wrapped as the cause gets
                                        // the alert. Other failures are logged.
                                        if (e.getCause() instanceof FirebaseAuthUserCollisionException) {
                                            String message = getString(R.string.twitter_login_failed);
                                            AppUtils.showAlertDialogWithMessage(getActivity(), message, "", null);
                                        }
                                        Log.e("firebaseUser", "onerror " + e.getMessage());
                                    }
                                });


            }
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated without a parent. The child fragment manager attaches it to the container.
            ViewGroup rootView=(ViewGroup)inflater.inflate(R.layout.signup_home_app_launch, null);

            logoLayout = rootView.findViewById(R.id.logo_layout);
            facebookLoginBtn = rootView.findViewById(R.id.facebook_login_btn);
            loadingProgress = rootView.findViewById(R.id.loading_progress);
            loader = rootView.findViewById(com.longtailvideo.jwplayer.R.id.loading_indicator);
            emailLoginBtn = rootView.findViewById(R.id.login_email_btn);
            closeBtn = rootView.findViewById(R.id.close_btn);
            twitterLoginBtn = rootView.findViewById(R.id.twitter_login_btn);
            googleLoginBtn = rootView.findViewById(R.id.google_login_btn);
            logoImage=rootView.findViewById(R.id.header_logo_img);
            // The logo width is 40% of the screen width, truncated to int. For example, a 1080 px
            // wide screen gives a 432 px logo.
            int weight=(int)(AppUtils.getScreenWidth(getActivity())*.4);
            logoImage.getLayoutParams().width=weight;
            // Needs the back reference to exist. The title text sits in the host's top bar, which
            // is hidden for this screen.
            signupHomeFragment.titleText.setText(getTitle());
            // Registered here and unregistered in onDestroyView, tying the Google result handling
            // to this view's lifetime.
            registerGoogleSignInReceiver();
            if (logoLayout.getLayoutParams() != null) {
                ((LinearLayout.LayoutParams) logoLayout.getLayoutParams()).topMargin = (int) (AppUtils.getScreenHeight(getActivity()) * 0.09f);
                Log.e("logoLayout", "top margin " + ((LinearLayout.LayoutParams) logoLayout.getLayoutParams()).topMargin + " screen height " + AppUtils.getScreenHeight(getActivity()));
            }

            rootView.findViewById(R.id.login_email_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null) {
                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("click_signup_login_email", null);
                    }
                    // Same email path as the regular options screen. The helper makes the top bar
                    // visible, and the back-stack listener hides it again on return.
                    addPreLoginFragment(signupHomeFragment);
                }
            });
            rootView.findViewById(R.id.twitter_login_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null) {
                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("click_signup_login_x", null);
                    }
                    // The overlay with spinner goes up before the Twitter flow so further taps are
                    // blocked.
                    showOverlayLoader(true);
                    twitterLoginWithCheckPendingResults(true);
                }
            });
            rootView.findViewById(R.id.google_login_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null) {
                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("click_signup_login_google", null);
                    }
                    // The overlay blocks the buttons until the Google result broadcast arrives and
                    // its handling hides it.
                    showOverlayLoader(true);
                    FirebaseUtils.googleSignIn((HomePageActivity) getActivity());

                }
            });

            closeBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // Closing here dismisses the whole dialog, not just this screen.
                    signupHomeFragment.dismiss();
                }
            });

            // Same Facebook flow as the regular options screen. Here, a "facebook.com" match and
            // an "apple.com" match both return from the callback, ending the loop.
            LoginManager.getInstance().registerCallback(((HomePageActivity) getActivity()).getCallbackManager(), new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Log.e("facebook", "login successful ");

                    GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    try {
                                        String email = (String) object.get("email");
                                        String name = (String) object.get("name");
                                        Log.e("facebook", "details of user retrieved ");
                                        // A non-empty email goes through the registered-methods
                                        // check first, and an empty one skips straight to the
                                        // Firebase sign-in.
                                        if (email != null && !email.equalsIgnoreCase("")) {
                                            FirebaseUtils.checkIfEmailExists(email, new OnCompleteListener<SignInMethodQueryResult>() {
                                                @Override
                                                public void onComplete(Task<SignInMethodQueryResult> task) {
                                                    // The overlay is hidden as soon as the lookup
                                                    // answers. updateFireStoreFromFacebookIfRequired
                                                    // raises it again if sign-in proceeds.
                                                    hideOverlayLoader();

                                                    if (task.isSuccessful() && task.getResult() != null) {

                                                        if (task.getResult().getSignInMethods() != null) {
                                                            List<String> signInMethodQueryResults = task.getResult().getSignInMethods();
                                                            if (signInMethodQueryResults != null && signInMethodQueryResults.size() > 0) {
                                                                Log.e("facebook", "sign in methods size " + signInMethodQueryResults.size());
                                                                for (String authenticationType : signInMethodQueryResults) {
                                                                    Log.e("facebook", "sign in method query results " + authenticationType);
                                                                    if (authenticationType.equalsIgnoreCase("facebook.com")) {
                                                                        updateFireStoreFromFacebookIfRequired(email, name);
                                                                        // Returning ends the whole callback, so no alerts
                                                                        // for the remaining methods follow once the Facebook
                                                                        // path is taken.
                                                                        return;
                                                                    } else if (authenticationType.equalsIgnoreCase("password")) {
                                                                        String message = getString(R.string.user_has_account_with_email_message);
                                                                        // The email is known to be non-empty on this branch,
                                                                        // so the check on the message only guards against an
                                                                        // empty resource.
                                                                        if (message != null && !message.equalsIgnoreCase("")) {
                                                                            message = message.replace("USEREMAIL.", "\n" + email + ".\n");
                                                                        }
                                                                        AppUtils.showAlertDialogWithMessage(getActivity(), message, "", null);
                                                                    } else if (authenticationType.equalsIgnoreCase("twitter.com") || authenticationType.equalsIgnoreCase("x.com")) {
                                                                        String message = getString(R.string.user_has_account_with_twitter_message);
                                                                        if (message != null && !message.equalsIgnoreCase("")) {
                                                                            message = message.replace("USEREMAIL.", "\n" + email + ".\n");
                                                                        }
                                                                        AppUtils.showAlertDialogWithMessage(getActivity(), message, "", null);
                                                                    } else if (authenticationType.equalsIgnoreCase("google.com")) {
                                                                        String message = getString(R.string.user_has_account_with_google_message);
                                                                        if (message != null && !message.equalsIgnoreCase("")) {
                                                                            message = message.replace("USEREMAIL.", "\n" + email + ".\n");
                                                                        }
                                                                        AppUtils.showAlertDialogWithMessage(getActivity(), message, "", null);
                                                                    } else if (authenticationType.equalsIgnoreCase("apple.com")) {
                                                                        String message = getString(R.string.user_has_account_with_apple_message);
                                                                        if (message != null && !message.equalsIgnoreCase("")) {
                                                                            message = message.replace("USEREMAIL.", "\n" + email + ".\n");
                                                                        }
                                                                        AppUtils.showAlertDialogWithMessage(getActivity(), message, "", null);
                                                                        // An Apple-registered address ends the loop after
                                                                        // its alert, like the Facebook match above.
                                                                        return;
                                                                    }
                                                                }
                                                            } else {
                                                                // No registered methods: first Facebook sign-in for
                                                                // this email.
                                                                updateFireStoreFromFacebookIfRequired(email, name);

                                                            }

                                                        }
                                                    }
                                                }
                                            });
                                        } else {
                                            updateFireStoreFromFacebookIfRequired(email, name);

                                        }


                                    } catch (Exception e) {
                                        // A missing email or name field, or a null response
                                        // object, lands here. The overlay is released without
                                        // signing in.
                                        hideOverlayLoader();
                                        e.printStackTrace();
                                    }
                                }
                            });
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "email,name");
                    request.setParameters(parameters);
                    request.executeAsync();
                    // The overlay goes up after the request is sent. The Graph callback hides it
                    // on every outcome.
                    showOverlayLoader(true);
                }

                @Override
                public void onCancel() {
                    // Cancel and error release the overlay raised without a spinner by the button.
                    hideOverlayLoader();
                    Log.e("facebook", "canceled ");
                }

                @Override
                public void onError(FacebookException error) {
                    hideOverlayLoader();
                    Log.e("facebook", "Login error" + error.getMessage());
                }
            });
            facebookLoginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Overlay without spinner while Facebook's login UI is in front.
                    showOverlayLoader(false);
                    if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null) {
                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("click_signup_login_fb", null);
                    }

                    // Requests the email permission so the Graph request can return an email, and
                    // public_profile for the name.
                    LoginManager.getInstance().logInWithReadPermissions(((HomePageActivity) getActivity()), ((HomePageActivity) getActivity()).getCallbackManager(), Arrays.asList(
                            "email", "public_profile"));
                }
            });


            return rootView;
        }

        /**
         * Exchanges the current Facebook access token for a Firebase sign-in. Success hands the
         * uid to the Firestore check with the type "fb".
         */
        public void updateFireStoreFromFacebookIfRequired(String email, String name) {

            showOverlayLoader(true);
            try {
                AppUtils.handleFacebookAccessToken((HomePageActivity) getActivity(), AccessToken.getCurrentAccessToken(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in succeeded, check the user's Firestore record
                            updateFireStoreIfRequired(task.getResult().getUser().getUid(), email, name, "fb");
                            Log.e("firebaseUser", "signInWithCredential:success " + "");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads users/{uuid} to tell a returning user from a new one. An existing document shows
         * the success message, sets the login-popup preference, notifies the activity, logs by
         * provider and dismisses. A missing document pushes the terms step. A failed read is only
         * logged after the overlay is hidden.
         */
        public void updateFireStoreIfRequired(String uuid, String email, String name, String appLoginType) {
            FirebaseFirestore.getInstance().collection("users").document(uuid)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(Task<DocumentSnapshot> task) {

                            try {

                                hideOverlayLoader();
                                if (task.isSuccessful()) {
                                    DocumentSnapshot document = task.getResult();
                                    if (document.exists()) {

                                        if ((HomePageActivity) getActivity() != null) {
                                            ((HomePageActivity) getActivity()).showSnackBarWithMessage(getString(R.string.login_successful), 0);
                                            // Stored before onSignupDialogClosed runs, so the
                                            // activity's handling can already see the flag.
                                            SharedPreferenceUtils.putBoolean(getContext(), "MY_NEWS_SHOULD_SHOW_LOGIN_POPUP", true);

                                            ((HomePageActivity) getActivity()).onSignupDialogClosed();
                                            if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null) {
                                                if (appLoginType != null && !appLoginType.isEmpty())
                                                    if (appLoginType.equalsIgnoreCase("fb")) {
                                                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("login_fb", FirebaseUtils.getUserNameAndIdBundle());
                                                    } else if (appLoginType.equalsIgnoreCase("twitter")) {
                                                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("login_x", FirebaseUtils.getUserNameAndIdBundle());
                                                    } else if (appLoginType.equalsIgnoreCase("google")) {
                                                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("login_google", FirebaseUtils.getUserNameAndIdBundle());
                                                    }
                                            }
                                        }
                                        // Dismissal is outside the activity check, so the dialog
                                        // closes for a returning user even when the activity is
                                        // gone.
                                        signupHomeFragment.dismiss();
                                    } else {
                                        // A new provider user fills in the terms step.
                                        // appLoginType is passed on so that screen can log
                                        // signup_fb, signup_x or signup_google.
                                        addSubscribeToNewsLetterFragment(signupHomeFragment, email, name, appLoginType);
                                    }
                                } else {
                                    Log.e("firebaseUser", "updatee firestore failed ");

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }

        private void registerGoogleSignInReceiver() {
            googleSignInReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        Log.e("firebaseUser", "on receive called for google sign in ");

                        // The event extra is read but not kept. Only the email, display name and
                        // ID token drive the callback.
                        intent.getStringExtra("GOOGLE_SIGN_IN_EVENT");
                        String email = intent.getStringExtra("GOOGLE_SIGN_IN_EMAIL_PAYLOAD");
                        String displayName = intent.getStringExtra("GOOGLE_SIGN_IN_USER_NAME_PAYLOAD");
                        String idToken = intent.getStringExtra("GOOGLE_SIGN_IN_ID_TOKEN_PAYLOAD");
                        // Arguments follow googleSignInCallback's order: token, display name,
                        // email.
                        SignupOptionsAfterAppLaunchFragment.this.googleSignInCallback(idToken, displayName, email);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // Listen for local broadcasts carrying the Google sign-in result
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(googleSignInReceiver, new IntentFilter(
                    "GOOGLE_SIGN_IN_EVENT"));

        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            unregisterGoogleSignInReceiver();
            if (getActivity() != null) {
                LoginManager.getInstance().unregisterCallback(((HomePageActivity) getActivity()).getCallbackManager());
            }
        }

        public void unregisterGoogleSignInReceiver() {
            // Null only if the view was destroyed before onCreateView reached the registration.
            if (googleSignInReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(googleSignInReceiver);
            }
        }




        /**
         * Google result handling for the app-launch screen. A null token hides the overlay.
         * Otherwise a Facebook or Apple registration alerts and ends the callback, a password or
         * Twitter registration alerts and continues, a Google registration signs in, and an
         * address with no registration signs in as new.
         */
        public void googleSignInCallback(String idToken, String userName, String email) {
            try {
                Log.e("google_id", "id " + email);
                if (idToken != null) {
                    FirebaseUtils.checkIfEmailExists(email, new OnCompleteListener<SignInMethodQueryResult>() {
                        @Override
                        public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {
                            hideOverlayLoader();
                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getSignInMethods() != null) {
                                List<String> signInMethods = task.getResult().getSignInMethods();
                                if (signInMethods != null && signInMethods.size() > 0) {
                                    for (String method : signInMethods) {
                                        Log.e("firebaseUser", "sign in method query results " + method);
                                        Log.e("facebook", "sign in method query results " + method);
                                        if (method.equalsIgnoreCase("facebook.com")) {
                                            String userHasFacebookText = getString(R.string.user_has_account_with_facebook_message);
                                            String message = "";
                                            if (email != null && !email.equalsIgnoreCase("")) {
                                                // With a non-empty email, the placeholder is
                                                // replaced by the email on its own line. With an
                                                // empty email, the template text is shown unchanged.
                                                message = userHasFacebookText.replace("USEREMAIL.", "\n" + email + ".\n");
                                            } else {
                                                message = userHasFacebookText;
                                            }
                                            AppUtils.showAlertDialogWithMessage(getActivity(), message, "", null);
                                            return;
                                        } else if (method.equalsIgnoreCase("password")) {
                                            String userHasEmailText = getString(R.string.user_has_account_with_email_message);
                                            String message = "";
                                            if (email != null && !email.equalsIgnoreCase("")) {
                                                message = userHasEmailText.replace("USEREMAIL.", "\n" + email + ".\n");
                                            } else {
                                                message = userHasEmailText;
                                            }
                                            AppUtils.showAlertDialogWithMessage(getActivity(), message, "", null);
                                        } else if (method.equalsIgnoreCase("twitter.com") || method.equalsIgnoreCase("x.com")) {
                                            String userHasTwitterText = getString(R.string.user_has_account_with_twitter_message);
                                            String message = "";
                                            if (email != null && !email.equalsIgnoreCase("")) {
                                                message = userHasTwitterText.replace("USEREMAIL.", "\n" + email + ".\n");
                                            } else {
                                                message = userHasTwitterText;
                                            }
                                            AppUtils.showAlertDialogWithMessage(getActivity(), message, "", null);
                                        } else if (method.equalsIgnoreCase("google.com")) {
                                            // The loop does not stop here, so a later "password"
                                            // or Twitter entry still shows its alert after the
                                            // sign-in has started.
                                            updateFireStoreFromGoogle(idToken, userName, email);
                                        } else if (method.equalsIgnoreCase("apple.com")) {
                                            String userHasAppleText = getString(R.string.user_has_account_with_apple_message);
                                            String message = "";
                                            if (email != null && !email.equalsIgnoreCase("")) {
                                                message = userHasAppleText.replace("USEREMAIL.", "\n" + email + ".\n");
                                            } else {
                                                message = userHasAppleText;
                                            }
                                            AppUtils.showAlertDialogWithMessage(getActivity(), message, "", null);
                                            return;
                                        }
                                    }
                                } else {
                                    // user does not have any Account
                                    updateFireStoreFromGoogle(idToken, userName, email);
                                }
                            }
                        }
                    });
                } else {
                    // Error, idToken is null.
                    hideOverlayLoader();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Signs in to Firebase with the Google ID token and runs the Firestore check tagged
         * "google". An unsuccessful task releases the overlay and shows the generic error.
         */
        public void updateFireStoreFromGoogle(String idToken, String userName, String email) {
            // Unlike the regular options screen, this variant shows the spinner during the
            // sign-in.
            showOverlayLoader(true);
            FirebaseUtils.SignInToFirebaseWithGoogleCredentials((HomePageActivity)getActivity(), idToken, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            try {
                                if (task.isSuccessful()) {
                                    updateFireStoreIfRequired(task.getResult().getUser().getUid(), email, userName, "google");
                                    Log.e("firebaseUser", "signInWithCredential:success");
                                } else {
                                    hideOverlayLoader();
                                    AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", null);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    },
                    new OnFailureListener() {
                        // Left empty because the complete listener already handles a failed task.
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });
        }
    }


    /**
     * Completes the profile of a user who is already signed in but has no Firestore document,
     * either from a provider login or from an email login. The user confirms email and name and
     * accepts the terms. Submitting updates the Firebase email and display name, writes the
     * profile, logs the signup event for the stored type and moves on to topic following.
     */
    public static class SignupByEmailTermsAndConditionsFragment extends SignupBaseFragment {

        EditText userNameEditText;
        EditText emailEditText;
        CheckBox newsLetterCheckBox;
        CheckBox termsAndConditionsCheckBox;
        Button nextBtn;
        ProgressBar loadingProgressBar;
        TextView newsLetterText;
        TextView userNameErrorText;
        TextView emailErrorText;
        TextView termsAndConditionsText;

        String email;
        String userName;
        /**
         * Provider tag given by the caller: "email", "fb", "google" or "twitter". Each selects the
         * signup event logged after the profile write, and any other value logs nothing.
         */
        String signupType;
        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        public SignupByEmailTermsAndConditionsFragment(){

        }

        /**
         * The caller's email and userName pre-fill the form. Both may be null, for example when a
         * provider returned no email.
         */
        public SignupByEmailTermsAndConditionsFragment(SignupHomeFragment homeFragment, String email, String userName, String signupType) {
            this.signupHomeFragment = homeFragment;
            this.email = email;
            this.userName = userName;
            this.signupType = signupType;
        }

        /**
         * Leaves the email, name and type null, so the form starts empty and no signup event is
         * logged.
         */
        public SignupByEmailTermsAndConditionsFragment(SignupHomeFragment homeFragment) {
            this.signupHomeFragment = homeFragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewGroup root = (ViewGroup) inflater.inflate(R.layout.signup_by_email_terms_and_conditions, null);
            if(root!=null && root.findViewById(R.id.parent_view)!=null){
                root.findViewById(R.id.parent_view).setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        AppUtils.hideSoftKeyboard(getActivity(),v);
                    }
                });
            }
            // Blanks the title through the back reference, so the host must exist before this view
            // is built.
            signupHomeFragment.titleText.setText(getTitle());
            userNameErrorText = (TextView) root.findViewById(R.id.error_text);
            emailErrorText = (TextView) root.findViewById(R.id.error_text_2);
            nextBtn = (Button) root.findViewById(R.id.next_btn);
            newsLetterText = (TextView) root.findViewById(R.id.news_letter_txt);
            emailEditText = (EditText) root.findViewById(R.id.email_edit_text);
            userNameEditText = (EditText) root.findViewById(R.id.user_name_edit_text);
            newsLetterCheckBox = (CheckBox) root.findViewById(R.id.checked_newsletter_box);
            termsAndConditionsCheckBox = (CheckBox) root.findViewById(R.id.checked_terms_and_conditions_box);
            termsAndConditionsText = (TextView) root.findViewById(R.id.termsAndConditionsText);
            loadingProgressBar = (ProgressBar) root.findViewById(R.id.loading_progress);
            // The null checks keep the fields empty rather than showing nothing-filled text when
            // the provider gave no value.
            if (email != null) {
                emailEditText.setText(email);
            }
            if (userName != null) {
                userNameEditText.setText(userName);
            }
            // The whitespace filter replaces any filters from the layout and applies to typing
            // only; the value set above was already placed before it.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new SpaceFilter();
            emailEditText.setFilters(filters);
            // The host's narrow-screen size is applied to the two fields on this form.
            if (signupHomeFragment.screenWidthDp <= 360) {
                userNameEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, signupHomeFragment.editTextSize);
                emailEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, signupHomeFragment.editTextSize);
            }
            // The clickable ranges below are fixed character offsets into this string, the same
            // offsets as on the account-creation form. A change of wording moves them.
            SpannableString termsAndConditionsSpannableString = new SpannableString(getString(R.string.terms_and_conditions_text_without_href));
            ClickableSpan termsAndConditionsClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    SettingsDataManager settingsDataManager = new SettingsDataManager();
                    // Index 1 of the fresh title list names the terms page, and index 3 names the
                    // privacy page below.
                    String title = settingsDataManager.getTitleAbout().get(1);
                    ((HomePageActivity) getActivity()).showAboutUsFullScreenDialogFragment(UrlUtil.getAboutStaticPageUrl("992912"), title);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };
            ClickableSpan privacyClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    SettingsDataManager settingsDataManager = new SettingsDataManager();
                    String title = settingsDataManager.getTitleAbout().get(3);
                    ((HomePageActivity) getActivity()).showAboutUsFullScreenDialogFragment(UrlUtil.getAboutStaticPageUrl("992911"), title);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };
            // Characters 43 to 56 open privacy and characters 25 to 39 open terms, with start
            // inclusive and end exclusive. An offset past the string's end makes setSpan throw.
            termsAndConditionsSpannableString.setSpan(privacyClickableSpan, 43, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsAndConditionsSpannableString.setSpan(termsAndConditionsClickableSpan, 25, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsAndConditionsText.setText(termsAndConditionsSpannableString);
            // LinkMovementMethod lets the spans receive taps, and the transparent highlight hides
            // the press colour.
            termsAndConditionsText.setMovementMethod(LinkMovementMethod.getInstance());
            termsAndConditionsText.setHighlightColor(getResources().getColor(R.color.transparent));
            termsAndConditionsText.setLinkTextColor(getResources().getColor(R.color.terms_and_conditions_link_text_color));
            newsLetterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    newsLetterCheckBox.performClick();
                }
            });
            // On this form, an Enter key-up in the email field submits, since it has no password
            // field.
            emailEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key-up event on the "enter" button
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                        // Perform action on key press
                        onClickEvent();
                        return true;
                    }
                    return false;
                }
            });
            emailEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The focus check ignores changes made while the field is unfocused, such as
                    // the pre-fill.
                    if (!emailEditText.hasFocus())
                        return;
                    Pattern pattern = Pattern.compile(EMAIL_PATTERN);
                    Matcher matcher = pattern.matcher(s);

                    // Blank text gets the empty message before the pattern is considered. This
                    // watcher only writes the label and leaves the button alone.
                    if (emailEditText.getText().toString().isBlank()) {
                        emailErrorText.setText(getString(R.string.email_empty_text));
                    } else if (!matcher.matches()) {
                        emailErrorText.setText(getString(R.string.email_is_not_correct));
                    } else {
                        emailErrorText.setText("");
                    }
                }
            });
            userNameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!userNameEditText.hasFocus())
                        return;
                    Pattern pattern = Pattern.compile(EMAIL_PATTERN);
                    Matcher matcher = pattern.matcher(s);

                    // A blank name disables next, and any text enables it. The name is otherwise
                    // unconstrained.
                    if (userNameEditText.getText().toString().isBlank()) {
                        userNameErrorText.setText(getString(R.string.user_name_empty_text));
                        disableButton(nextBtn);
                    } else {
                        userNameErrorText.setText("");
                        enableButton(nextBtn);
                    }
                }
            });
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickEvent();
                }
            });
            return root;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        /**
         * Runs three dependent calls, each from the previous one's success: update the Firebase
         * email to the field's value, update the display name, then write the Firestore profile.
         * Each call reads getCurrentUser() without a null check, so a Firebase user must be signed
         * in when this runs.
         */
        public void onClickEvent() {
            if (!checkFieldsValidation())
                return;
            // The spinner stays up until the profile write completes or one of the steps reports
            // failure.
            loadingProgressBar.setVisibility(View.VISIBLE);
            AppUtils.hideSoftKeyboard(getActivity(), getView());
            FirebaseUtils.updateEmail(emailEditText.getText().toString(), new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        FirebaseUtils.updateUserName(userNameEditText.getText().toString(), new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.e("firebaseUser", "going to firestore for uid " + FirebaseAuth.getInstance().getCurrentUser().getUid());
                                    Log.e("firebaseUser", "user name is  " + FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
                                    // The profile write receives the email text in both of its
                                    // first two positions, with the newsletter flag and the
                                    // current uid.
                                    FirebaseUtils.updateUserInfoOnFireStore(emailEditText.getText().toString(), emailEditText.getText().toString(), newsLetterCheckBox.isChecked(), FirebaseAuth.getInstance().getCurrentUser().getUid(), new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            Log.e("firebaseUser", "update user info " + task.isSuccessful());
                                            loadingProgressBar.setVisibility(View.GONE);
                                            if (getActivity() != null
                                                    && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null
                                                    && signupType != null
                                                    && !signupType.isEmpty()) {
                                                // For example, a user who arrived from the Google
                                                // button carries "google" and is counted as
                                                // signup_google.
                                                if (signupType.equalsIgnoreCase("email")) {
                                                    ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("signup_email", FirebaseUtils.getUserNameAndIdBundle());
                                                } else if (signupType.equalsIgnoreCase("fb")) {
                                                    ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("signup_fb", FirebaseUtils.getUserNameAndIdBundle());
                                                } else if (signupType.equalsIgnoreCase("google")) {
                                                    ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("signup_google", FirebaseUtils.getUserNameAndIdBundle());
                                                } else if (signupType.equalsIgnoreCase("twitter")) {
                                                    ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("signup_x", FirebaseUtils.getUserNameAndIdBundle());
                                                }
                                            }
                                            // Topic following comes after analytics. The complete
                                            // listener runs for both outcomes, so a failed write
                                            // still moves on.
                                            addFollowTopicsFragment(signupHomeFragment);
                                            if (getActivity() != null)
                                                ((HomePageActivity) getActivity()).onSignupDialogClosed();
                                        }
                                    }, new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            Log.e("firebaseUser", "update user info failed " + e.getMessage());
                                            // The failure listener runs alongside the complete
                                            // listener, so on a failed write this hides the
                                            // spinner a second time.
                                            loadingProgressBar.setVisibility(View.GONE);
                                        }
                                    });
                                } else {
                                    Log.e("firebaseUser", "task is not successful " );
                                    loadingProgressBar.setVisibility(View.GONE);
                                    // A failed name update shows the generic error. The Firebase
                                    // email has already been changed by then.
                                    AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", null);
                                }

                            }
                        }, new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                            }
                        });
                    } else {
                        loadingProgressBar.setVisibility(View.GONE);
                        // A failed email update stops the chain before anything else changes.
                        AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", null);
                    }
                }
            });
        }

        /**
         * Stops at the first failure, in this order: blank name, blank email, any error label
         * still set, unticked terms. Only the terms failure shows an alert; the others leave their
         * label as the message.
         */
        public boolean checkFieldsValidation() {
            if (AppUtils.isEditTextBlank(userNameEditText)) {
                userNameErrorText.setText(getString(R.string.user_name_empty_text));
                return false;
            }
            if (AppUtils.isEditTextBlank(emailEditText)) {
                emailErrorText.setText(getString(R.string.email_empty_text));
                return false;
            }

            if ((userNameErrorText.getText() != null && !userNameErrorText.getText().toString().isBlank()) || (emailErrorText.getText() != null && !emailErrorText.getText().toString().isBlank())) {
                return false;
            }

            if (!termsAndConditionsCheckBox.isChecked()) {
                AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.terms_and_conditions_not_accepted_msg_text), "", null);
                return false;
            }
            return true;
        }
    }
    /**
     * Reset Password Fragment
     */
    public static class ResetPasswordFragment extends SignupBaseFragment{
        /**
         * Sets a new password from a reset action code. The code is checked with Firebase as soon
         * as the view exists, and submitting applies it. After that, a signed-in user is
         * re-authenticated and the dialog closes, while a signed-out user is sent back to the root
         * options screen.
         */
        EditText passwordEditText;
        EditText confirmPasswordEditText;
        TextView passwordErrorText;
        TextView confirmPasswordErrorText;
        Button nextBtn;
        ProgressBar progressBar;
        /**
         * The reset action code. The constructor or the saved state supplies it, and an empty
         * value skips the early validity check.
         */
        String code;
        ImageButton showPasswordBtn, showPassword1Btn;

        public ResetPasswordFragment() {
        }

        public ResetPasswordFragment(SignupHomeFragment signupHomeFragment, String code){
            this.signupHomeFragment = signupHomeFragment;
            this.code = code;
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // The code is saved because a recreated fragment is built through the no-argument
            // constructor and would otherwise lose it.
            outState.putString("code", code);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.forgot_password_2, null);
            if(viewGroup != null && viewGroup.findViewById(R.id.parent_view) != null){
                viewGroup.findViewById(R.id.parent_view).setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        AppUtils.hideSoftKeyboard(getActivity(), v);
                    }
                });
            }
            if(savedInstanceState != null){
                // A restored code takes precedence. With no saved state, the constructor's value
                // stays.
                code = savedInstanceState.getString("code");
            }
            // Needs the back reference, which the host sets again after recreation.
            signupHomeFragment.titleText.setText(getTitle());
            passwordEditText = (EditText) viewGroup.findViewById(R.id.password_edit_text);
            confirmPasswordEditText = (EditText) viewGroup.findViewById(R.id.confirm_password_edit_text);
            passwordErrorText = (TextView) viewGroup.findViewById(R.id.error_text);
            confirmPasswordErrorText = (TextView) viewGroup.findViewById(R.id.error_text_2);
            nextBtn = (Button) viewGroup.findViewById(R.id.next_btn);
            progressBar = (ProgressBar) viewGroup.findViewById(R.id.loading_progress);
            showPassword1Btn = (ImageButton) viewGroup.findViewById(R.id.show_hide_password_button_1);
            showPassword1Btn.setEnabled(true);
            // bringToFront keeps both eye buttons above their overlapping password fields in
            // drawing and touch order.
            showPassword1Btn.bringToFront();
            showPasswordBtn = (ImageButton) viewGroup.findViewById(R.id.show_hide_password_button);
            showPasswordBtn.setEnabled(true);
            showPasswordBtn.bringToFront();


            // Validates the first password while the user types it, only when that field has
            // focus.
            passwordEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if(!passwordEditText.hasFocus()){
                        return;
                    }
                    // Blank and rejected passwords disable next. A valid one clears the message,
                    // and next is enabled only when the confirm field also holds non-blank text.
                    if(passwordEditText.getText().toString().isBlank()){
                        passwordErrorText.setText(getString(R.string.password_empty_text));
                        disableButton(nextBtn);
                        showPasswordBtn.setVisibility(View.GONE);
                    }else if(!AppUtils.validatePassword(passwordEditText.getText().toString())){
                        passwordErrorText.setText(getString(R.string.password_format_invalid_msg_text));
                        showPasswordBtn.setVisibility(View.VISIBLE);
                        disableButton(nextBtn);
                    }else{
                        showPasswordBtn.setVisibility(View.VISIBLE);
                        passwordErrorText.setText("");
                        if(confirmPasswordErrorText.getText() != null && !confirmPasswordEditText.getText().toString().isBlank()){
                            enableButton(nextBtn);
                        }
                    }

                }
            });
            // Same rules for the confirm field. A valid confirm entry enables next only when the
            // first field is non-blank. Equality of the two is checked only on submit.
            confirmPasswordEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if(!confirmPasswordEditText.hasFocus()){
                        return;
                    }
                    if(confirmPasswordEditText.getText().toString().isBlank()){
                        confirmPasswordErrorText.setText(getString(R.string.password_empty_text));
                        disableButton(nextBtn);
                        showPassword1Btn.setVisibility(View.GONE);
                    }else if(!AppUtils.validatePassword(confirmPasswordEditText.getText().toString())){
                        confirmPasswordErrorText.setText(getString(R.string.password_format_invalid_msg_text));
                        showPassword1Btn.setVisibility(View.VISIBLE);
                        disableButton(nextBtn);
                    }else{
                        confirmPasswordErrorText.setText("");
                        showPassword1Btn.setVisibility(View.VISIBLE);
                        if(passwordEditText.getText() != null && !passwordEditText.getText().toString().isBlank()){
                            enableButton(nextBtn);
                        }
                    }
                }
            });

            showPasswordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHidePass(showPasswordBtn, passwordEditText);
                }
            });
            showPassword1Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHidePass(showPassword1Btn, confirmPasswordEditText);
                }
            });
            // An Enter key-up in the confirm field submits, consuming the key.
            confirmPasswordEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                        onClickEvent();
                        return  true;
                    }
                    return  false;

                }
            });
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickEvent();
                }
            });
            // Checks the code as soon as the form is shown, so an expired code is reported before
            // the user types. Pressing OK on the alert pops this screen.
            if(code != null && !code.equalsIgnoreCase("")){
                FirebaseUtils.checkResetCodeValidity((HomePageActivity) getActivity(), code, new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        if (!task.isSuccessful()) {

                            String message = getString(R.string.reset_code_expired);
                            if(message != null && !message.equalsIgnoreCase("")){
                                AppUtils.showAlertDialogWithMessage(getActivity(), message, "", new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                        signupHomeFragment.getChildFragmentManager().popBackStack();
                                    }
                                });
                                Log.e("resetPassword", "task not successful ");
                            }
                        }
                    }
                });

            }
            return viewGroup;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        /**
         * Applies the code with the new password. Success with a signed-in user re-authenticates
         * with the new password, then dismisses with a message. Success without a user shows the
         * message and returns to the root entry. An expired-code failure alerts and pops this
         * screen. Other failures show nothing beyond hiding the spinner.
         */
        public void onClickEvent() {
            if(checkFieldsValidation()) {
                // Disabling next before the request blocks a double submit. The complete listener
                // enables it again.
                disableButton(nextBtn);
                progressBar.setVisibility(View.VISIBLE);
                AppUtils.hideSoftKeyboard(getActivity(), getView());
                FirebaseUtils.updatePasswordUsingCode(code, passwordEditText.getText().toString(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        progressBar.setVisibility(View.GONE);
                        enableButton(nextBtn);
                        if (task.isSuccessful()) {
                            Log.e("resetPassword", "task successful " + signupHomeFragment.getChildFragmentManager().getBackStackEntryCount());
                            if( FirebaseAuth.getInstance().getCurrentUser() != null){
                                // The confirm text equals the password here, because
                                // checkFieldsValidation required the two to match.
                                FirebaseUtils.reAuthenticateUserIfRequired(confirmPasswordEditText.getText().toString(), new OnCompleteListener() {
                                    @Override
                                    public void onComplete(Task task) {
                                        if(task.isSuccessful()){
                                            Log.e("resetPassword", "reset password success 1");
                                            // The dialog is dismissed before the snackbar, which
                                            // is shown on the host's view through the activity.
                                            signupHomeFragment.dismiss();
                                            ((HomePageActivity)getActivity()).showSnackBarWithMessage(signupHomeFragment.getView(), getString(R.string.password_changed_succesfully), 0);
                                        }else{
                                            AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", null);
                                        }
                                    }
                                });
                            }else {
                                Log.e("resetPassword", "reset password success 2");
                                ((HomePageActivity) getActivity()).showSnackBarWithMessage(signupHomeFragment.getView(), getString(R.string.password_changed_succesfully), 0);
                                if (signupHomeFragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
                                    // Pops every entry above the one named "A" and keeps "A",
                                    // because flag 0 is not inclusive. For example, A, Pr, login,
                                    // forgotPass, resetPass returns to A. Reset opened directly
                                    // leaves a count of 1, so this is skipped.
                                    signupHomeFragment.getChildFragmentManager().popBackStack("A", 0);
                                }
                            }
                            if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null) {
                                ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("reset_password", FirebaseUtils.getUserNameAndIdBundle());
                                Log.e("reset_password", "reset password is called");
                            }

                        } else {
                            String message = null;
                            // Only an action-code error, such as an expired or already-used code,
                            // produces a message. Other failures only hide the spinner.
                            if(task.getException() instanceof FirebaseAuthActionCodeException){
                                message = getString(R.string.reset_code_expired);
                            }
                            if(message != null && !message.equalsIgnoreCase("")){
                                AppUtils.showAlertDialogWithMessage(getActivity(), message, "", new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                        // The count check keeps the root entry from being popped
                                        // when the reset screen is the only one.
                                        if(signupHomeFragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
                                            signupHomeFragment.getChildFragmentManager().popBackStack();
                                        }
                                    }
                                });
                                Log.e("resetPassword", "task not succesful ");
                            }

                        }
                    }
                }, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Runs as well as the complete listener on a failure, so the button and
                        // spinner are already reset there.
                        enableButton(nextBtn);
                        progressBar.setVisibility(View.GONE);
                        Log.e("resetPassword", "password reset is failed");

                    }
                });
            }
        }

        /**
         * Stops at the first failure, in this order: blank password, blank confirmation, mismatch,
         * then format. A format failure adds no new message, because the watchers have already
         * written one.
         */
        public boolean checkFieldsValidation(){
            if(AppUtils.isEditTextBlank(passwordEditText)){
                passwordErrorText.setText(getString(R.string.password_empty_text));
                return false;
            }
            if(AppUtils.isEditTextBlank(confirmPasswordEditText)){
                confirmPasswordErrorText.setText(getString(R.string.password_empty_text));
                return false;
            }
            if(!passwordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())){
                confirmPasswordErrorText.setText(getString(R.string.password_not_matching_text));
                return false;
            }
            return AppUtils.validatePassword(passwordEditText.getText().toString()) && AppUtils.validatePassword(confirmPasswordEditText.getText().toString());
        }
    }

    /**
     * Email entry step. It asks Firebase which sign-in methods the address has, then routes:
     * password goes to login, another provider shows an alert naming it, and none goes to account
     * creation with the address pre-filled.
     */
    public static class PreLoginFragment extends SignupBaseFragment {

        TextView errorTextView;
        ProgressBar progressBar;
        Button nextBtn;
        EditText emailEditText;
        /**
         * Created and attached only while this field is still null, that is, on the first
         * onCreateView of this fragment instance.
         */
        TextWatcher textWatcher = null;

        public PreLoginFragment() {
            super();

        }

        public PreLoginFragment(SignupHomeFragment signupHomeFragment) {
            super();
            this.signupHomeFragment = signupHomeFragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            ViewGroup loginContainer = (ViewGroup) inflater.inflate(R.layout.pre_login, null);
            if (loginContainer != null && loginContainer.findViewById(R.id.parent_view) != null) {
                loginContainer.findViewById(R.id.parent_view).setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        AppUtils.hideSoftKeyboard(getActivity(), v);
                    }
                });
            }
            signupHomeFragment.titleText.setText(getTitle());
            emailEditText = (EditText) loginContainer.findViewById(R.id.user_email_edit_text);
            // setFilters replaces any layout filters. Spaces can never be typed into the address.
            emailEditText.setFilters(new InputFilter[]{new SpaceFilter()});
            errorTextView = (TextView) loginContainer.findViewById(R.id.error_text);
            nextBtn = (Button) loginContainer.findViewById(R.id.next_btn);
            progressBar = loginContainer.findViewById(R.id.loading_progress);

            if (textWatcher == null) {
                textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        Log.e("textEditor", "beforeTextChanged");
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        Log.e("textEditor", "onTextChanged");

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        Log.e("textEditor", "afterTextChanged");
                        // The focus check skips changes made while the field is unfocused.
                        if (!emailEditText.hasFocus())
                            return;
                        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
                        // The whole text must match EMAIL_PATTERN. Blank text fails it too, so
                        // clearing the field shows the format message and disables next.
                        boolean matches = pattern.matcher(editable).matches();
                        if (!matches) {
                            errorTextView.setText(getString(R.string.email_is_not_correct));
                            Log.e("onConfigChange", "after text changed called event==========>>>>>>>>>>");
                            disableButton(nextBtn);
                        } else {
                            errorTextView.setText("");
                            enableButton(nextBtn);
                        }
                    }
                };
                emailEditText.addTextChangedListener(textWatcher);
            }
            if( signupHomeFragment.screenWidthDp <=360){
                // Applies the host's narrow-screen size to the single field.
                emailEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,signupHomeFragment.editTextSize);
            }

            emailEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key-up event on the "enter" button
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
                        // An Enter key-up submits the check and consumes the key.
                        onClickEvent();
                        return true;
                    }
                    return false;
                }
            });

            Log.e("onConfigChange", "PreLogin addTextChanged Listener");
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickEvent();
                }
            });
            return loginContainer;
        }

        /**
         * Validates, then blocks the button and shows the spinner while the lookup runs. The
         * callback re-enables the button and hides the spinner before routing, so every outcome
         * leaves the form usable.
         */
        public void onClickEvent() {
            boolean fieldsValidated = checkFieldsValidation();
            if (fieldsValidated) {
                disableButton(nextBtn);
                progressBar.setVisibility(View.VISIBLE);
                AppUtils.hideSoftKeyboard(getActivity(), getView());
                FirebaseUtils.checkIfEmailExists(emailEditText.getText().toString(), new OnCompleteListener<SignInMethodQueryResult>() {
                    @Override
                    public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {

                        String alertMessage;
                        enableButton(nextBtn);
                        // Clearing the label means a repeated check is not blocked by
                        // checkFieldsValidation's error-label test.
                        errorTextView.setText("");
                        progressBar.setVisibility(View.GONE);
                        Log.e("firebaseUser", "on Completed called");
                        if (task.isSuccessful() && task.getResult() != null && task.getResult().getSignInMethods() != null) {

                            List<String> signInMethods = task.getResult().getSignInMethods();
                            // Acts on the first entry it recognises and then stops, skipping
                            // unknown entries with continue. For example, ["emailLink",
                            // "password"] skips the first and opens the password login.
                            if (signInMethods != null && signInMethods.size() > 0) {
                                // Act on the first known sign-in method; unknown ones are skipped
                                for (String signInMethod : signInMethods) {
                                    Log.e("firebaseUser", "sign in method query results " + signInMethod);
                                    if (signInMethod.equalsIgnoreCase("password")) {
                                        addLoginByEmailFragment(signupHomeFragment, emailEditText.getText().toString());
                                    } else if (signInMethod.equalsIgnoreCase("facebook.com")) {
                                        alertMessage = getString(R.string.user_has_account_with_facebook_message);
                                        if(alertMessage != null && !alertMessage.equalsIgnoreCase(""))
                                            alertMessage = alertMessage.replace("USEREMAIL.", "\n" + emailEditText.getText().toString() + ".\n");
                                        AppUtils.showAlertDialogWithMessage(getActivity(), alertMessage, "", null);
                                    } else if (signInMethod.equalsIgnoreCase("twitter.com") ||signInMethod.equalsIgnoreCase("x.com") ) {
                                        alertMessage = getString(R.string.user_has_account_with_twitter_message);
                                        if(alertMessage != null && !alertMessage.equalsIgnoreCase(""))
                                            alertMessage = alertMessage.replace("USEREMAIL.", "\n" + emailEditText.getText().toString() + ".\n");
                                        AppUtils.showAlertDialogWithMessage(getActivity(), alertMessage, "", null);
                                    } else if (signInMethod.equalsIgnoreCase("google.com")) {
                                        alertMessage = getString(R.string.user_has_account_with_google_message);
                                        if(alertMessage != null && !alertMessage.equalsIgnoreCase(""))
                                            alertMessage = alertMessage.replace("USEREMAIL.", "\n" + emailEditText.getText().toString() + ".\n");
                                        AppUtils.showAlertDialogWithMessage(getActivity(), alertMessage, "", null);
                                    } else if (signInMethod.equalsIgnoreCase("apple.com")) {
                                        alertMessage = getString(R.string.user_has_account_with_apple_message);
                                        if(alertMessage != null && !alertMessage.equalsIgnoreCase(""))
                                            alertMessage = alertMessage.replace("USEREMAIL.", emailEditText.getText().toString());
                                        AppUtils.showAlertDialogWithMessage(getActivity(), alertMessage, "", null);
                                    }  else {
                                        continue;
                                    }
                                    break;
                                }
                            } else {
                                // No registered methods means the address is free, so account
                                // creation opens pre-filled with it.
                                addEmailSignupByEmailFragment(signupHomeFragment, emailEditText.getText().toString());
                            }
                        }
                    }
                });
            }
        }

        @Override
        public String getTitle() {
            return "";
        }

        public boolean checkFieldsValidation() {
            Log.e("onConfigChange", "checkFieldsValidation=====>>>");
            if (AppUtils.isEditTextBlank(emailEditText)) {
                errorTextView.setText(getString(R.string.email_empty_text));
                return false;
            }

            // Passes when the address is non-blank and no error label is set. The label comes from
            // the watcher's pattern check while typing.
            return (errorTextView.getText() == null || errorTextView.getText().toString().isBlank());
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            Log.e("onConfigChange", "OnDestroyView PreLogin");
        }
    }
    /**
     * Password login for an address already registered with a password. Success reads the user's
     * Firestore document and either closes the dialog for a known profile or pushes the terms step
     * when none exists. Failures map Firebase error codes to specific messages.
     */
    public static class LoginByEmailFragment extends SignupBaseFragment {
        LinearLayout forgotPasswordBtn;
        Button nextBtn;
        EditText emailEditText,passwordEditText;
        TextView emailErrorText,passwordErrorText;
        ProgressBar loadingProgressBar;
        ImageButton showPasswordBtn;
        String emailDef;
        public LoginByEmailFragment() {
        }

        public LoginByEmailFragment(SignupHomeFragment signupHomeFragment) {
            this.signupHomeFragment = signupHomeFragment;

        }
        public LoginByEmailFragment(SignupHomeFragment signupHomeFragment,String emailDef) {
            this.signupHomeFragment = signupHomeFragment;
            this.emailDef = emailDef;

        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ViewGroup rootView= (ViewGroup) inflater.inflate(R.layout.login_with_password,null);
            // Unlike the other steps, this one does not null-check parent_view before attaching
            // the keyboard-hiding tap.
            rootView.findViewById(R.id.parent_view).setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    AppUtils.hideSoftKeyboard(getActivity(),v);
                }
            });
            signupHomeFragment.titleText.setText(getTitle());
            emailEditText= (EditText) rootView.findViewById(R.id.user_email_edit_text);
            emailErrorText = rootView.findViewById(R.id.error_text);
            passwordErrorText = rootView.findViewById(R.id.error_text_2);
            // Filled from the pre-login step's address while the field has no focus, so the email
            // watcher stays silent.
            emailEditText.setText(emailDef);
            passwordEditText= (EditText) rootView.findViewById(R.id.password_edit_text);
            loadingProgressBar = rootView.findViewById(R.id.loading_progress);
            forgotPasswordBtn = (LinearLayout) rootView.findViewById(R.id.forgot_password_btn);
            nextBtn = (Button) rootView.findViewById(R.id.next_btn);
            showPasswordBtn = rootView.findViewById(R.id.show_hide_password_button);
            showPasswordBtn.setEnabled(true);
            // bringToFront keeps the eye button above the overlapping password field.
            showPasswordBtn.bringToFront();

            emailEditText.setFilters(new InputFilter[]{ new SpaceFilter() });
            // smaller text on narrow screens
            if(signupHomeFragment.screenWidthDp<=360 ) {
                emailEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,signupHomeFragment.editTextSize);
                passwordEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,signupHomeFragment.editTextSize);
            }
            showPasswordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showHidePass is static; calling it through the host reference behaves the
                    // same as calling it on the class.
                    signupHomeFragment.showHidePass(showPasswordBtn,passwordEditText);

                }
            });
            passwordEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable text){

                    // On this form the password is only required to be non-blank. Format rules
                    // apply only when an account is created or reset.
                    if(passwordEditText.hasFocus()==false)
                        return;
                    Pattern pattern = Pattern.compile(EMAIL_PATTERN);
                    Matcher matcher = pattern.matcher(text);


                    // Blank disables next and hides the eye button. Any text clears the message
                    // and enables next.
                    if(passwordEditText.getText().toString().isBlank()){
                        passwordErrorText.setText(getString(R.string.password_empty_text));
                        disableButton(nextBtn);
                        showPasswordBtn.setVisibility(View.GONE);
                    }
                    else {

                        showPasswordBtn.setVisibility(View.VISIBLE);
                        passwordErrorText.setText("");
                        enableButton(nextBtn);

                    }


                }
            });

            emailEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable text){

                    if(emailEditText.hasFocus()==false)
                        return;
                    Pattern pattern = Pattern.compile(EMAIL_PATTERN);
                    Matcher matcher = pattern.matcher(text);


                    // Blank gets the empty message, a pattern mismatch gets the format message,
                    // and both disable next.
                    if(emailEditText.getText().toString().isBlank()){
                        emailErrorText.setText(getString(R.string.email_empty_text));
                        disableButton(nextBtn);
                    }
                    else if(!matcher.matches()) {
                        emailErrorText.setText(getString(R.string.email_is_not_correct));
                        disableButton(nextBtn);

                    }
                    else {
                        emailErrorText.setText("");
                        enableButton(nextBtn);
                    }



                }
            });

            passwordEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_ENTER)&&(event.getAction()== KeyEvent.ACTION_UP)) {

                        onClickEvent();
                        return true;
                    }
                    return false;
                }
            });
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickEvent();
                }
            });
            forgotPasswordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The forgot-password step opens pre-filled with whatever the email field
                    // holds now.
                    signupHomeFragment.addForgotPasswordFragment(signupHomeFragment,emailEditText.getText().toString());
                }
            });
            return rootView;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

        }
        /**
         * Validates, shows the spinner, hides the keyboard and signs in with the email and
         * password. The Firestore lookup on success and the error mapping on failure both run
         * inside the complete listener.
         */
        public void onClickEvent(){
            if (checkFieldsValidation()) {

                loadingProgressBar.setVisibility(View.VISIBLE);
                AppUtils.hideSoftKeyboard(getActivity(),getView());

                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                // Sets the language Firebase uses for messages it sends for this auth instance,
                // such as reset emails, to Arabic.
                firebaseAuth.setLanguageCode("ar");
                firebaseAuth.signInWithEmailAndPassword(emailEditText.getText().toString(), passwordEditText.getText().toString()).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        try {
                            // The spinner is hidden before the Firestore read, so nothing shows
                            // progress during that read.
                            loadingProgressBar.setVisibility(View.GONE);
                            if (task.isSuccessful()) {

                                FirebaseUtils.getDocument(FirebaseAuth.getInstance().getCurrentUser().getUid(), new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> firestoreTask) {
                                        if (firestoreTask.isSuccessful()) {
                                            if (firestoreTask.getResult().exists()) {
                                                // task is the sign-in result from the outer
                                                // callback, captured here to confirm that a user
                                                // came back.
                                                if (task.getResult().getUser() != null && FirebaseAuth.getInstance().getCurrentUser() != null) {

                                                    Log.e("firebaseUser", "login is successfully " + FirebaseAuth.getInstance().getCurrentUser().getEmail() + " uid " + FirebaseAuth.getInstance().getUid() + " uid.2. " + FirebaseAuth.getInstance().getCurrentUser().getUid());

                                                    if (((HomePageActivity) getActivity()) != null) {
                                                        ((HomePageActivity) getActivity()).showSnackBarWithMessage(((HomePageActivity) getActivity()).getString(R.string.login_successful), Toast.LENGTH_SHORT);

                                                        // The preference is set and the activity notified
                                                        // before the dialog is dismissed.
                                                        SharedPreferenceUtils.putBoolean(getContext(), "MY_NEWS_SHOULD_SHOW_LOGIN_POPUP", true);
                                                        if(getActivity()!=null)
                                                            ((HomePageActivity)getActivity()).onSignupDialogClosed();
                                                    }
                                                    signupHomeFragment.dismiss();
                                                    if (((HomePageActivity) getActivity()) != null&&((HomePageActivity) getActivity()).getFirebaseAnalytics() != null)
                                                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("login_email", FirebaseUtils.getUserNameAndIdBundle());

                                                }

                                            } else {

                                                // A password user without a profile goes to the
                                                // terms step with the account's email and display
                                                // name and the type "email".
                                                signupHomeFragment.addSubscribeToNewsLetterFragment(signupHomeFragment, FirebaseAuth.getInstance().getCurrentUser().getEmail(), FirebaseAuth.getInstance().getCurrentUser().getDisplayName(), "email");
                                            }
                                        }
                                    }
                                });

                                Log.e("firebaseUser", "login is successfully");

                            } else {

                                String errorMessage = null;
                                if (task.getException() instanceof FirebaseAuthException) {
                                    String errorCode = ((FirebaseAuthException)task.getException()).getErrorCode();
                                    // Error codes are compared case-insensitively. A wrong
                                    // password and an unknown user get specific messages, and any
                                    // other auth code falls through to the generic alert.
                                    if (errorCode.equalsIgnoreCase("ERROR_WRONG_PASSWORD")) {
                                        errorMessage = getString(R.string.wrong_password);
                                    } else if (errorCode.equalsIgnoreCase("ERROR_USER_NOT_FOUND")) {
                                        errorMessage = getString(R.string.email_is_not_correct);
                                    }
                                    Log.e("authResult", "errorCode " + errorCode+" " + errorMessage);

                                } else if (task.getException() instanceof FirebaseTooManyRequestsException) {
                                    // Firebase's too-many-requests error is shown with the
                                    // account_disabled message.
                                    errorMessage = getString(R.string.account_disabled);
                                    Log.e("authResult", "errorCode too many requests" );

                                }

                                // A null or empty mapped message falls back to the generic error,
                                // so every failure shows an alert.
                                if (errorMessage != null && !errorMessage.equalsIgnoreCase("")) {
                                    AppUtils.showAlertDialogWithMessage(getActivity(), errorMessage, "", null);
                                } else {
                                    AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", null);
                                }
                            }
                        }
                        catch (Exception e){

                        }
                    }

                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Only logs. The complete listener above already shows the alert for the
                        // same failure.
                        Log.e("firebaseUser", "login is failure " + e.getMessage());
                    }
                });

            }

        }
        /**
         * Stops at the first failure, in this order: blank email, blank password, then any error
         * label still set by the watchers.
         */
        public boolean checkFieldsValidation(){
            if(AppUtils.isEditTextBlank(emailEditText)) {
                emailErrorText.setText(getString(R.string.email_empty_text));
                return false;
            }
            if(AppUtils.isEditTextBlank(passwordEditText)) {
                passwordErrorText.setText(getString(R.string.password_empty_text));
                return false;
            }
            if((passwordErrorText.getText()!=null&&!passwordErrorText.getText().toString().isBlank())||(emailErrorText.getText()!=null&&!emailErrorText.getText().toString().isBlank()))
                return false;

            return true;
        }
        @Override
        public String getTitle() {
            return "";
        }
    }

    /**
     * Sends a password reset email to the entered address. Both outcomes end in an alert whose OK
     * button pops this screen.
     */
    public static class ForgotPasswordSendEmailFragment extends SignupBaseFragment {

        EditText emailEditText;
        Button nextBtn;
        TextView errorTextView;
        ProgressBar progressBar;
        String defEmailText;
        public ForgotPasswordSendEmailFragment() {
        }

        public ForgotPasswordSendEmailFragment(SignupHomeFragment signupHomeFragment) {
            this.signupHomeFragment = signupHomeFragment;

        }
        public ForgotPasswordSendEmailFragment(SignupHomeFragment signupHomeFragment, String emailText) {
            this.signupHomeFragment = signupHomeFragment;
            // emailText is the login form's current address, and only a non-empty value is filled
            // in below.
            this.defEmailText = emailText;

        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ViewGroup rootView= (ViewGroup) inflater.inflate(R.layout.forgot_password_1,null);
            if(rootView!=null&&rootView.findViewById(R.id.parent_view)!=null)
                rootView.findViewById(R.id.parent_view).setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        AppUtils.hideSoftKeyboard(getActivity(),v);
                    }
                });
            signupHomeFragment.titleText.setText(getTitle());

            emailEditText= (EditText) rootView.findViewById(R.id.user_email_edit_text);
            // setFilters replaces layout filters, so spaces cannot be typed.
            emailEditText.setFilters(new InputFilter[]{ new SpaceFilter() });
            // Applies the host's narrow-screen size to the field.
            if(signupHomeFragment.screenWidthDp<=360 ) {
                emailEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,signupHomeFragment.editTextSize);
            }
            errorTextView = (TextView) rootView.findViewById(R.id.error_text);
            if(defEmailText!=null&& !defEmailText.isEmpty())
            emailEditText.setText(defEmailText);
            nextBtn = (Button) rootView.findViewById(R.id.next_btn);
            progressBar =rootView.findViewById(R.id.loading_progress);
            //here the user will input their email address to get password recover link through email
            emailEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable text){

                    if(emailEditText.hasFocus()==false)
                        return;
                    Pattern pattern = Pattern.compile(EMAIL_PATTERN);
                    Matcher matcher = pattern.matcher(text);
                    // There is no separate blank branch here. Clearing the field fails the pattern
                    // and shows the format message.
                    if(!matcher.matches()) {
                        errorTextView.setText(getString(R.string.email_is_not_correct));
                        disableButton(nextBtn);

                    }
                    else {
                        errorTextView.setText("");
                        enableButton(nextBtn);
                    }



                }
            });
            emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard's Done action submits, in addition to the hardware Enter
                    // handled below.
                    if(actionId== EditorInfo.IME_ACTION_DONE){
                        onClickEvent();

                        return true;
                    }
                    return false;
                }
            });
            emailEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // An Enter key-up submits and consumes the key.
                    if ((keyCode == KeyEvent.KEYCODE_ENTER)&&(event.getAction()==KeyEvent.ACTION_UP)) {
                        Log.e("forgotPass", "onClick event enter " );

                        onClickEvent();
                        return true;
                    }
                    return false;
                }
            });
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("forgotPass", "onClick event button " );
                    onClickEvent();
                }
            });


            return rootView;
        }
        /**
         * Validates, blocks the button, shows the spinner and logs reset_password_link before the
         * email is sent. On completion, success shows the address between two message parts and
         * failure shows the exception's message or the generic one. OK pops this screen in both
         * cases. The button is not enabled again here.
         */
        public void onClickEvent(){
            try {
                if (checkFieldsValidation()) {
                    disableButton(nextBtn);
                    progressBar.setVisibility(View.VISIBLE);

                    AppUtils.hideSoftKeyboard(getActivity(), getView());

                    if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null)
                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("reset_password_link", FirebaseUtils.getUserNameAndIdBundle());


                    FirebaseUtils.sendPasswordResetEmail(emailEditText.getText().toString(), new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            progressBar.setVisibility(View.GONE);

                            if (task.isSuccessful()) {
                                AppUtils.showAlertDialogWithMessage(getActivity(),getString(R.string.forgot_password_email_sent_text_part1)+"\n"+emailEditText.getText().toString()+"\n"+getString(R.string.forgot_password_email_sent_text_part2),"",new OneClickListener(){
                                    @Override
                                    public void onOneClick(View v) {
                                        signupHomeFragment.getChildFragmentManager().popBackStack();
                                    }
                                });
                                Log.e("forgotPassword", " success");
                            } else {


                                // A failure alert uses Firebase's own exception message when there
                                // is one.
                                AppUtils.showAlertDialogWithMessage(getActivity(),task.getException()!=null?task.getException().getMessage():getString(R.string.something_went_wrong), "", new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                        signupHomeFragment.getChildFragmentManager().popBackStack();
                                    }
                                });
                            }


                        }
                    }, new OnFailureListener() {
                        // Left empty because the complete listener already handles the failed
                        // task.
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Passes when the field is non-blank and the watcher has set no error.
         */
        public boolean checkFieldsValidation(){
            if(AppUtils.isEditTextBlank(emailEditText)) {
                errorTextView.setText(getString(R.string.email_empty_text));
                return false;
            }
            if((errorTextView.getText()!=null&&!errorTextView.getText().toString().isBlank()))
                return false;

            return true;
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public void onViewCreated( View view,  Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    /**
     * Last step of a new signup. It loads the topic list and shows a shimmer skeleton until the
     * list arrives, then shows a 2- or 3-column grid where tapping a cell follows or unfollows
     * that topic. The next button closes the whole dialog. It extends Fragment rather than
     * SignupBaseFragment, so the host restores its back reference in a separate branch.
     */
    public static class FollowTopicsFragment extends Fragment{
        RecyclerView recyclerView;
        Button nextBtn;

        SignupHomeFragment signupHomeFragment;

        private ShimmerFrameLayout shimmerContainer;
        private RecyclerView skeletonRecycler;

        public FollowTopicsFragment() {
        }


        /**
         * Closing from here sets the login-popup preference, asks the activity to refresh its
         * topic listing and dismisses the host. The activity casts have no null check.
         */
        OneClickListener nextBtnClickListener = new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                ((HomePageActivity)getActivity()).showSnackBarWithMessage(getString(R.string.login_successful), 0);
                ((HomePageActivity)getActivity()).updateTopicListing();
                SharedPreferenceUtils.putBoolean(getContext(),"MY_NEWS_SHOULD_SHOW_LOGIN_POPUP",true);
                signupHomeFragment.dismiss();
            }
        };

        public FollowTopicsFragment(SignupHomeFragment signupHomeFragment) {
            this.signupHomeFragment = signupHomeFragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Inflated with attachToRoot false; the child fragment manager attaches the view
            // itself.
            return  (ViewGroup) inflater.inflate(R.layout.on_boarding_2, container, false);

        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            initViews(view);
            Log.e("onBoarding", "onBoarding 2");
        }

        public void initViews(View view){

            // default_side_margin is used twice: half of it as the grid's right margin here, and
            // in full as the spacing in the adapter's cell-width calculation.
            int margin = (int) view.getContext().getResources().getDimension(R.dimen.default_side_margin);
            recyclerView = view.findViewById(com.longtailvideo.jwplayer.R.id.recycler_view);
            ((ConstraintLayout.LayoutParams)recyclerView.getLayoutParams()).rightMargin = margin / 2;

            nextBtn = view.findViewById(R.id.next_btn);
            shimmerContainer = view.findViewById(R.id.shimmer_view_container);
            skeletonRecycler = view.findViewById(R.id.skeleton_recycler);

            nextBtn.setOnClickListener(nextBtnClickListener);
            // The skeleton needs its layout manager and adapter before it is shown, hence this
            // order.
            initSkeleton();
            showLoadingProgress();

            TopicListDataManager dataManager = TopicListDataManager.getInstance();
            String url = UrlUtil.getTopicsListUrl("topicList");
            DataManager.Listener<TopicsListContainer> listener = new DataManager.Listener<TopicsListContainer>() {
                @Override
                public void onResponse(TopicsListContainer response, boolean isCached) {
                    // The skeleton is removed before the response is checked, so an empty or null
                    // list leaves an empty grid.
                    hideLoadingProgress();
                    if (null == response || null == response.getTopics() || response.getTopics().isEmpty()) {
                        return;
                    }

                    // The loaded list is also handed to the activity.
                    if(getActivity() != null) {
                        ((HomePageActivity) getActivity()).setTopicsListContainer(response);
                    }
                    int itemsPerRow;
                    // Screens of 7 inches or more get 3 columns and smaller ones get 2.
                    // itemsPerRow passes the same count to the adapter so cell widths fit the
                    // columns.
                    if(AppUtils.getScreenSizeInches(view.getContext()) >= 7){
                        itemsPerRow = 3;
                        recyclerView.setLayoutManager(new RtlGridLayoutManager(view.getContext(), 3));
                    }else{
                        itemsPerRow = 2;
                        recyclerView.setLayoutManager(new RtlGridLayoutManager(view.getContext(), 2));
                    }
                    // The adapter gets this fragment's root view as the anchor for its popups, and
                    // this fragment itself for follow analytics.
                    TopicListOnBoardingAdapter adapter = new TopicListOnBoardingAdapter(view.getContext(), FollowTopicsFragment.this.getView(), itemsPerRow, FollowTopicsFragment.this);

                    adapter.setTopicsListContainer(response);
                    recyclerView.setAdapter(adapter);
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A load error is only logged. The skeleton stays on screen.
                    Log.e("topicFailure", " error ");
                    if(error != null && error.getMessage() != null) {
                        Log.e("topicFailure", " error " + error.getMessage());
                    }
                }
            };
            dataManager.getData(url, 0L, listener, errorListener, false);
        }

        /**
         * Logs topic_follow_topic with the topic's id and headline. The adapter calls it only when
         * a topic is followed, not when it is unfollowed.
         */
        public void logFollowTopic(Topic topic){
            Bundle bundle = new Bundle();
            bundle.putString("topic_id",topic.getId());
            bundle.putString("topic_name",topic.getHeadline());

            if(getActivity() != null && ((HomePageActivity)getActivity()).getFirebaseAnalytics() != null){
               ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("topic_follow_topic", bundle);
            }
        }

        public void initSkeleton(){
            try{
                // The skeleton uses the same 3-or-2 rule as the real grid, so the placeholder
                // layout matches it.
                int spanCount = 2;
                if(AppUtils.getScreenSizeInches(getActivity()) >= 7){
                    spanCount = 3;
                }
                // Scrolling is turned off in both directions, so the placeholder cells stay put.
                skeletonRecycler.setLayoutManager(new GridLayoutManager(getActivity(), spanCount) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(getActivity(), spanCount));
            }catch (Exception ignored){}
        }

        /**
         * The try blocks swallow any failure, such as views missing from the layout. Shimmer stays
         * visible over the hidden real grid.
         */
        public void showLoadingProgress(){
            try {
                shimmerContainer.startShimmer();
                shimmerContainer.bringToFront();
                shimmerContainer.setVisibility(View.VISIBLE);
                skeletonRecycler.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }catch (Exception ignored) {}

        }


        /**
         * Reverses showLoadingProgress: the shimmer stops, the skeleton hides and the real grid
         * shows.
         */
        public void hideLoadingProgress(){
            try {
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
                skeletonRecycler.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }catch (Exception ignored){}

        }



        /**
         * Binds at most 20 topics into square cells sized to the column count. Each cell shows the
         * topic image, a headline label and follow state colours, and a tap toggles the follow
         * state with a short cross-fade and a popup.
         */
        public class TopicListOnBoardingAdapter extends RecyclerView.Adapter<TopicListOnBoardingAdapter.ViewHolder> {
            int cellWidth = 0;
            private Context activity;
            private TopicsListContainer topicsListContainer;
            View popupParent;
            private int itemsPerRow;

            /**
             * The owning fragment, used only to log follow events.
             */
            FollowTopicsFragment onBoarding2Fragment;

            public class ViewHolder extends RecyclerView.ViewHolder {

                private ImageView icon;
                View followTopicButton;
                ImageView followTopicImage;
                RegularCustomTextView followTopicLabel;
                View gradientFollowed;
                View gradientNotFollowed;


                public ViewHolder(View v) {
                    super(v);
                    icon = (ImageView) v.findViewById(R.id.cell_image);
                    followTopicButton = v.findViewById(R.id.follow_topic_btn);
                    followTopicImage = (ImageView) v.findViewById(R.id.follow_topic_img);
                    followTopicLabel = (RegularCustomTextView) v.findViewById(R.id.follow_topic_heading_txt);
                    gradientFollowed = v.findViewById(R.id.gradient_followed);
                    gradientNotFollowed = v.findViewById(R.id.gradient_not_followed);

                    // reset default dimensions values to be like main xml file to get the appropriate sizes
                    followTopicLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            }


            public TopicListOnBoardingAdapter(Context context, View popupParent, int itemsPerRow, FollowTopicsFragment onBoarding2Fragment) {
                this.activity = context;
                this.popupParent = popupParent;
                this.itemsPerRow = itemsPerRow;
                this.onBoarding2Fragment = onBoarding2Fragment;
                // Instance field initializers run before this constructor body, so this value is
                // not overwritten by the later "= 0" declaration.
                defaultSpacing = (int) context.getResources().getDimension(R.dimen.default_side_margin);
                // Takes the screen width minus two side margins, divides it by the column count,
                // then subtracts one margin for the gap. For example, 1080 px, a 32 px margin and
                // 2 columns give (1080 − 64) / 2 − 32 = 476 px.
                cellWidth = (AppUtils.getScreenWidth(context) - (2 * defaultSpacing)) / this.itemsPerRow - (defaultSpacing);
            }


            // Create new views (invoked by the layout manager)
            @Override
            public TopicListOnBoardingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_list_cell, parent, false);
                // Cells are square, so the height copies the computed width.
                v.getLayoutParams().width = cellWidth;
                v.getLayoutParams().height = v.getLayoutParams().width;

                TopicListOnBoardingAdapter.ViewHolder holder = new TopicListOnBoardingAdapter.ViewHolder(v);
                holder.icon.getLayoutParams().width = v.getLayoutParams().width;
                // The image fills the whole square cell.
                holder.icon.getLayoutParams().height = holder.icon.getLayoutParams().width;

                // Every cell has the same width, so the image size computed here is the same for
                // each holder and can be kept in one field for onBindViewHolder.
                imageWidthAndHeight = UrlUtil.roundWidthToMultipleofHundredsWithMax(holder.icon.getLayoutParams().width);

                if (itemsPerRow == 2) {
                    // The follow button takes 87% of the cell width with 2 columns and 85% with 3.
                    // For example, a 476 px cell gives int(414.12) = 414 px.
                    holder.followTopicButton.getLayoutParams().width = (int) (holder.icon.getLayoutParams().width * 0.87);
                } else {
                    holder.followTopicButton.getLayoutParams().width = (int) (holder.icon.getLayoutParams().width * 0.85);
                }

                holder.followTopicLabel.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                return holder;
            }

            int defaultSpacing = 0;
            int imageWidthAndHeight;

            // Replace the contents of a view (invoked by the layout manager)
            @Override
            public void onBindViewHolder(TopicListOnBoardingAdapter.ViewHolder holder, final int position) {
                // A null topic at this position returns before any view is updated.
                Topic topic = topicsListContainer.getTopics().get(position);
                if (null == topic) {
                    return;
                }

                String url = topic.getMediaAsset().getImageUrl();
                // The image URL is requested at the square size computed in onCreateViewHolder.
                url = UrlUtil.getMainImageUrl(url, new int[]{imageWidthAndHeight, imageWidthAndHeight}, true);

                ImageUtils.loadImage(url, holder.icon, 0);
                // A new click listener is set on each bind, so the cell always toggles the topic
                // it currently shows.
                addFollowTopicListener(holder.itemView, holder.followTopicImage, holder.followTopicLabel, topic, holder.gradientFollowed, holder.gradientNotFollowed);

                holder.followTopicLabel.setText(topic.getHeadline());

                // A followed topic shows the unfollow icon, a white label with selected-tab text
                // and the followed gradient. A topic not followed shows the reverse.
                boolean isTopicFollowed = isTopicFollowed(topic);
                if (isTopicFollowed) {
                    holder.followTopicImage.setImageResource(R.drawable.unfollow_icon);
                    holder.followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                    holder.followTopicLabel.setTextColor(activity.getResources().getColor(R.color.selected_tab_color));
                    holder.followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    holder.gradientFollowed.setVisibility(View.VISIBLE);
                    holder.gradientNotFollowed.setVisibility(View.GONE);
                } else {
                    holder.followTopicImage.setImageResource(R.drawable.follow_icon);
                    holder.followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                    holder.followTopicLabel.setTextColor(activity.getResources().getColor(R.color.white));
                    holder.followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.selected_tab_color));
                    holder.gradientFollowed.setVisibility(View.GONE);
                    holder.gradientNotFollowed.setVisibility(View.VISIBLE);
                }
            }

            /**
             * Duration in milliseconds shared by both fades below.
             */
            int animationDuration = 100;
            /**
             * Fades the followed gradient in from 0 to 1 and the other gradient out. The listener
             * on the outgoing view sets it to GONE once the fade ends. setListener(null) on the
             * incoming view removes any end listener left from an earlier fade, which would
             * otherwise hide it again.
             */
            public void fadeInFollowedTopic(final View gradientFollowed, final View gradientUnFollowed) {
                gradientFollowed.setAlpha(0f);
                gradientFollowed.setVisibility(View.VISIBLE);

                gradientFollowed.animate().alpha(1f)
                        .setDuration(animationDuration)
                        .setListener(null);

                gradientUnFollowed.animate().alpha(0f)
                        .setDuration(animationDuration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                gradientUnFollowed.setVisibility(View.GONE);
                            }
                        });

            }

            /**
             * Mirror of fadeInFollowedTopic: the unfollowed gradient fades in, and the followed
             * one fades out and is then set to GONE.
             */
            public void fadeInUnFollowedTopic(final View gradientFollowed, final View gradientUnFollowed) {
                gradientUnFollowed.setAlpha(0f);
                gradientUnFollowed.setVisibility(View.VISIBLE);

                gradientUnFollowed.animate().alpha(1f)
                        .setDuration(animationDuration)
                        .setListener(null);
                gradientFollowed.animate().alpha(0f)
                        .setDuration(animationDuration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                gradientFollowed.setVisibility(View.GONE);
                            }
                        });
            }

            // Return the size of your dataset (invoked by the layout manager)
            @Override
            public int getItemCount() {
                // Caps the grid at 20 cells and returns 0 when no list is set. For example, 35
                // topics show 20, and 12 topics show all 12.
                return topicsListContainer == null || topicsListContainer.getTopics() == null ? 0 : (topicsListContainer.getTopics().size() < 20 ? topicsListContainer.getTopics().size() : 20);
            }


            /**
             * Opens topic details in the activity for the given position, ignoring repeated taps.
             * Its holder parameter is the ViewHolder of the separate TopicListOnBoardingAdapter
             * class in the adapter package, not this inner one.
             */
            private void addOnclickListener(com.bradeza.android.adapter.TopicListOnBoardingAdapter.ViewHolder holder, Topic cell, final int adapterPosition) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    // Each listener instance keeps its own lastClickTime, so the interval applies
                    // per cell, not across cells.
                    private static final int MIN_CLICK_INTERVAL = 1000;
                    private long lastClickTime = 0;

                    @Override
                    public void onClick(View v) {
                        long currentClickTime = SystemClock.elapsedRealtime();
                        long elapsedTime = currentClickTime - lastClickTime;

                        // ignore clicks that come too soon after the last accepted one
                        if (elapsedTime <= MIN_CLICK_INTERVAL) {
                            return;
                        }

                        lastClickTime = currentClickTime;
                        onOneClick(v);
                    }

                    // call this method when there is exact one click
                    public void onOneClick(View v) {
                        // Topic details open only when the stored context is a HomePageActivity.
                        if (activity instanceof HomePageActivity) {
                            ((HomePageActivity) activity).showTopicDetails(topicsListContainer, adapterPosition);
                        }
                    }
                });
            }

            public void setItemsPerRow(int itemsPerRow) {
                this.itemsPerRow = itemsPerRow;
            }

            public void setTopicsListContainer(TopicsListContainer topicsListContainer) {
                this.topicsListContainer = topicsListContainer;
            }

            /**
             * Asks the shared FollowedNewsDataManager by topic id on each call, so the answer
             * reflects follows made from any cell.
             */
            private boolean isTopicFollowed(Topic topic) {
                FollowedNewsDataManager followedNewsDataManager = FollowedNewsDataManager.getInstance(activity);

                return followedNewsDataManager.isTopicFollowed(topic.getId());
            }


            /**
             * Toggles the follow state from the data manager's current answer, not from the
             * colours on screen. Unfollowing and following each update the icon, label colours and
             * gradient and show a popup anchored on the fragment's view, and only a follow is
             * logged.
             */
            private void addFollowTopicListener(View topicCell, final ImageView followTopicImage, final RegularCustomTextView followTopicLabel, final Topic topic, final View gradientFollowed, final View gradientUnFollowed) {
                topicCell.setOnClickListener(new OneClickListener(100, 0) {
                    @Override
                    public void onOneClick(View v) {
                        followTopicLabel.setText(topic.getHeadline());
                        // toggle the follow topic
                        if (isTopicFollowed(topic)) {
                            // The unfollow is sent first; the visuals are then switched to the
                            // state that is not followed.
                            FollowedNewsDataManager.getInstance(activity).unfollowTopic(topic.getId(),true,null);

                            followTopicImage.setImageResource(R.drawable.follow_icon);
                            followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                            followTopicLabel.setTextColor(activity.getResources().getColor(R.color.white));
                            followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.selected_tab_color));
                            fadeInUnFollowedTopic(gradientFollowed, gradientUnFollowed);
                            ToastPopup toastPopup = ToastPopup.getInstance(activity, LayoutInflater.from(activity));
                            String message = activity.getString(R.string.topic_removed);
                            toastPopup.show(message, R.drawable.topic_removed, popupParent);
                        } else {

                            // After the follow call, the visuals switch to the followed state and
                            // the fragment logs the follow.
                            FollowedNewsDataManager.getInstance(activity).followTopic(topic.getId(),true,null);
                            followTopicImage.setImageResource(R.drawable.unfollow_icon);
                            followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                            followTopicLabel.setTextColor(activity.getResources().getColor(R.color.selected_tab_color));
                            followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.white));
                            fadeInFollowedTopic(gradientFollowed, gradientUnFollowed);
                            ToastPopup toastPopup = ToastPopup.getInstance(activity, LayoutInflater.from(activity));
                            String message = activity.getString(R.string.topic_saved);
                            toastPopup.show(message, R.drawable.unfollow_icon, popupParent);

                            if(onBoarding2Fragment != null){
                                onBoarding2Fragment.logFollowTopic(topic);
                            }
                        }
                    }
                });
            }


        }

    }


}
