package com.bradeza.android.fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.OAuthProvider;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.bradeza.android.view.OneClickListener;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Dialog that hosts the signup pages. Child pages write into its titleText and dismiss it through
 * their signupHomeFragment field.
 */
public class SignupHomeFragment extends DialogFragment {

    TextView titleText;
    ProgressBar loader;

    /**
     * Base for the pages shown inside the dialog. signupHomeFragment must be set before the page's
     * view is created, because subclasses dereference it without a null check.
     */
    public static class SignupBaseFragment extends Fragment {
        String title;
        SignupHomeFragment signupHomeFragment;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void enableButton(Button button) {
            button.setEnabled(true);
            button.setAlpha(1f);
        }

        /**
         * Disabled buttons stay visible at 70% opacity instead of being hidden.
         */
        public void disableButton(Button button) {
            button.setEnabled(false);
            button.setAlpha(.7f);
        }
    }

    /**
     * Sign-in options page shown at app launch: Facebook, Twitter/X, Google and email.
     */
    public static class SignupOptionsAfterAppLaunchFragment extends SignupBaseFragment {

        RelativeLayout logoLayout;
        Button facebookLoginBtn;
        RelativeLayout loadingProgress;
        ProgressBar loader;
        Button emailLoginBtn;
        ImageButton closeBtn;
        Button twitterLoginBtn;
        Button googleLoginBtn;
        ImageView logoImage;
        BroadcastReceiver googleSignInReceiver;

        @Override
        public void onResume() {
            super.onResume();
            // Picks up a Twitter sign-in result that completed while this screen was in the
            // background. forceLogin is false, so no new provider flow is started from here.
            twitterLoginWithCheckPendingResults(false);

        }

        /**
         * A pending auth result always wins. When nothing is pending, forceLogin true starts a new
         * "twitter.com" provider flow and false does nothing. Every path hides the loader and
         * sends success through updateFireStoreIfRequired with type "twitter", which maps to the
         * "login_x" analytics event.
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
                                            // An exception in this block, such as a missing user
                                            // or missing additional info, is only printed. The
                                            // loader is already hidden and the dialog stays open.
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
                                        // Only a user-collision error shows the alert. Any other
                                        // failure is just logged. In this branch the exception
                                        // itself is tested.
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

                // The host must be a HomePageActivity. Any other activity makes this cast throw
                // ClassCastException.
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
                                        // In this branch the collision is tested on the
                                        // exception's cause, not on the exception itself.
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
            // The logo takes 40% of the screen width. For example, 1080 px gives 432 px.
            int weight=(int)(AppUtils.getScreenWidth(getActivity())*.4);
            logoImage.getLayoutParams().width=weight;
            // This throws a NullPointerException if signupHomeFragment was not set before the view
            // is created.
            signupHomeFragment.titleText.setText(getTitle());
            // The receiver is registered again every time the view is created.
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
                    addPreLoginFragment(signupHomeFragment);
                }
            });
            rootView.findViewById(R.id.twitter_login_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null) {
                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("click_signup_login_x", null);
                    }
                    // The loader is shown before the flow starts. The success and failure
                    // listeners hide it again.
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
                    showOverlayLoader(true);
                    // The Google result does not come back here. It arrives as a local broadcast
                    // handled by the receiver from registerGoogleSignInReceiver.
                    FirebaseUtils.googleSignIn((HomePageActivity) getActivity());

                }
            });

            closeBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    signupHomeFragment.dismiss();
                }
            });

            // This callback receives the outcome of logInWithReadPermissions below through the
            // activity's CallbackManager. It is registered again each time the view is created.
            LoginManager.getInstance().registerCallback(((HomePageActivity) getActivity()).getCallbackManager(), new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Log.e("facebook", "login successful ");

                    // The /me request asks only for email and name (see the fields at 313). If
                    // "email" is absent, JSONObject.get throws, and the catch below only hides the
                    // loader.
                    GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    try {
                                        String email = (String) object.get("email");
                                        String name = (String) object.get("name");
                                        Log.e("facebook", "details of user retrieved ");
                                        // A null or empty email skips the existing-account check
                                        // and signs in through Facebook directly.
                                        if (email != null && !email.equalsIgnoreCase("")) {
                                            FirebaseUtils.checkIfEmailExists(email, new OnCompleteListener<SignInMethodQueryResult>() {
                                                @Override
                                                public void onComplete(Task<SignInMethodQueryResult> task) {
                                                    // The loader is hidden before the outcome is
                                                    // decided. updateFireStoreFromFacebookIfRequired
                                                    // shows it again.
                                                    hideOverlayLoader();

                                                    if (task.getResult() != null) {

                                                        if (task.getResult().getSignInMethods() != null) {
                                                            List<String> signInMethodQueryResults = task.getResult().getSignInMethods();
                                                            if (signInMethodQueryResults != null && signInMethodQueryResults.size() > 0) {
                                                                Log.e("facebook", "sign in methods size " + signInMethodQueryResults.size());
                                                                // Sign-in methods are handled in the order returned.
                                                                // A "facebook.com" entry signs in and ends the loop.
                                                                // An "apple.com" entry shows its message and also
                                                                // ends it.
                                                                for (String authenticationType : signInMethodQueryResults) {
                                                                    Log.e("facebook", "sign in method query results " + authenticationType);
                                                                    if (authenticationType.equalsIgnoreCase("facebook.com")) {
                                                                        updateFireStoreFromFacebookIfRequired(email, name);
                                                                        return;
                                                                    } else if (authenticationType.equalsIgnoreCase("password")) {
                                                                        String message = getString(R.string.user_has_account_with_email_message);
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
                                                                        return;
                                                                    }
                                                                }
                                                            } else {
                                                                // No existing sign-in methods means the email is
                                                                // unused, so the user signs in with the Facebook
                                                                // credential.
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
                                        hideOverlayLoader();
                                        e.printStackTrace();
                                    }
                                }
                            });
                    // The "fields" parameter limits the Graph response to email and name. The
                    // loader is shown only after the request has been dispatched.
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "email,name");
                    request.setParameters(parameters);
                    request.executeAsync();
                    showOverlayLoader(true);
                }

                @Override
                public void onCancel() {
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
                    showOverlayLoader(false);
                    if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null) {
                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("click_signup_login_fb", null);
                    }

                    // Requests the email and public_profile read permissions. The result goes to
                    // the callback registered above.
                    LoginManager.getInstance().logInWithReadPermissions(((HomePageActivity) getActivity()), ((HomePageActivity) getActivity()).getCallbackManager(), Arrays.asList(
                            "email", "public_profile"));
                }
            });


            return rootView;
        }

        /**
         * Exchanges the current Facebook access token for a Firebase sign-in. Only a successful
         * task continues, using the new user's uid together with the email and name taken from the
         * Graph response. A failed task is not handled here.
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
         * Reads users/{uuid} to tell returning users from first sign-ins. An existing document
         * means a returning user: show the success message, set the popup flag, notify the
         * activity, log the event and dismiss. A missing document sends the user to the newsletter
         * page with email, name and login type. The login types "fb", "twitter" and "google" map
         * to login_fb, login_x and login_google. Any other value logs no event.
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
                                            // This flag is set only on the returning-user path.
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
                                        // This dismiss sits outside the activity null check, so it
                                        // runs even when the page is detached.
                                        signupHomeFragment.dismiss();
                                    } else {
                                        // A first sign-in moves on to the newsletter page instead
                                        // of closing the dialog.
                                        addSubscribeToNewsLetterFragment(signupHomeFragment, email, name, appLoginType);
                                    }
                                } else {
                                    // A failed read is only logged. The loader is already hidden
                                    // and the dialog stays open.
                                    Log.e("firebaseUser", "updatee firestore failed ");

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }

        /**
         * Builds a receiver for local "GOOGLE_SIGN_IN_EVENT" broadcasts. It reads the email, user
         * name and ID token extras and passes them to googleSignInCallback. A missing extra
         * arrives as null.
         */
        private void registerGoogleSignInReceiver() {
            googleSignInReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        Log.e("firebaseUser", "on receive called for google sign in ");

                        intent.getStringExtra("GOOGLE_SIGN_IN_EVENT");
                        String email = intent.getStringExtra("GOOGLE_SIGN_IN_EMAIL_PAYLOAD");
                        String displayName = intent.getStringExtra("GOOGLE_SIGN_IN_USER_NAME_PAYLOAD");
                        String idToken = intent.getStringExtra("GOOGLE_SIGN_IN_ID_TOKEN_PAYLOAD");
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
    }

}
