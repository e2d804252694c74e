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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class SignupHomeFragment extends DialogFragment {
    ProgressBar loader;
    TextView titleText;

    /**
     * This is the shared base for the pages shown inside the sign-up dialog. signupHomeFragment
     * links each page back to the dialog, which it uses to dismiss the dialog and swap pages.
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
         * Full opacity together with enabled marks the button as actionable. It is the counterpart
         * of disableButton.
         */
        public void enableButton(Button button) {
            button.setEnabled(true);
            button.setAlpha(1.0F);
        }

        /**
         * A disabled button is dimmed to 0.7 alpha so it looks inactive as well as ignoring taps.
         */
        public void disableButton(Button button) {
            button.setEnabled(false);
            button.setAlpha(0.7F);
        }
    }

    public static class SignupOptionsFragment extends SignupBaseFragment {
        Button emailLoginBtn;
        Button twitterLoginBtn;
        Button googleLoginBtn;
        ViewGroup buttonsLayout;
        Button facebookLoginBtn;
        RelativeLayout loadingProgress;
        ProgressBar loader;
        BroadcastReceiver googleSignInReceiver;

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflating with a null parent means layout_* attributes on the layout's root are not
            // applied.
            ViewGroup v1 = (ViewGroup) inflater.inflate(R.layout.signup_home, null);

            facebookLoginBtn = v1.findViewById(R.id.facebook_login_btn);
            loadingProgress = v1.findViewById(R.id.loading_progress);
            // This id comes from the video library's R class. It must match the id used for the
            // spinner inside signup_home.
            loader = v1.findViewById(com.longtailvideo.jwplayer.R.id.loading_indicator);

            emailLoginBtn = v1.findViewById(R.id.login_email_btn);
            twitterLoginBtn = v1.findViewById(R.id.twitter_login_btn);
            googleLoginBtn = v1.findViewById(R.id.google_login_btn);
            buttonsLayout = v1.findViewById(R.id.buttons_layout);
            Log.e("signupHome", "SignupOptionsFragment on create view ( )");
            // The dialog's header may not exist yet, and the page may not be attached to a dialog
            // at all, so both are checked before setting the title.
            if (signupHomeFragment != null && signupHomeFragment.titleText != null) {
                signupHomeFragment.titleText.setText(getTitle());
            }

            registerGoogleSignInReceiver();

            v1.findViewById(R.id.login_email_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FireBase Events
                    if (getActivity() != null && ((HomePageActivity)getActivity()).getFirebaseAnalytics() != null) {
                        ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("click_signup_login_email", null);
                    }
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
                    FirebaseUtils.googleSignIn((HomePageActivity)getActivity());
                }
            });


            // The Facebook result is delivered through the activity's CallbackManager. The
            // activity has to forward its activity results to that manager for these callbacks to
            // run.
            LoginManager.getInstance().registerCallback(((HomePageActivity)getActivity()).getCallbackManager(),
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            Log.e("facebook", "login successful ");

                            GraphRequest request = GraphRequest.newMeRequest(
                                    AccessToken.getCurrentAccessToken(),
                                    new GraphRequest.GraphJSONObjectCallback() {
                                        @Override
                                        public void onCompleted(JSONObject object, GraphResponse response) {
                                            try {
                                                // JSONObject.get throws when a key is absent, so a
                                                // response without "email" or "name" lands in the
                                                // catch below and only hides the loader. It never
                                                // reaches the no-email branch further down. A null
                                                // object ends up in the same catch.
                                                String email = (String) object.get("email");
                                                String name = (String) object.get("name");
                                                Log.e("loginResult", object.toString());
                                                Log.e("facebook", "details of user retrieved ");
                                                if(email != null && !email.equalsIgnoreCase("")) {
                                                    FirebaseUtils.checkIfEmailExists(email, new OnCompleteListener<SignInMethodQueryResult>() {
                                                        @Override
                                                        public void onComplete(Task<SignInMethodQueryResult> task) {
                                                            hideOverlayLoader();

                                                            if (task.getResult() != null && task.getResult().getSignInMethods() != null) {
                                                                List<String> signInMethods = task.getResult().getSignInMethods();
                                                                if (signInMethods != null && signInMethods.size() > 0) {
                                                                    Log.e("facebook", "sign in methods size " + signInMethods.size());

                                                                    for (String method : signInMethods) {
                                                                        Log.e("facebook", "sign in method query results " + method);
                                                                        // An existing facebook.com method means this person
                                                                        // signed up with Facebook before. Sign-in continues
                                                                        // and the loop stops. Any other provider only shows
                                                                        // a dialog naming that provider, and the loop goes
                                                                        // on, so an account with several methods can show
                                                                        // more than one dialog.
                                                                        if (method.equalsIgnoreCase("facebook.com")) {
                                                                            updateFireStoreFromFacebookIfRequired(email, name);
                                                                            break;
                                                                        } else if (method.equalsIgnoreCase("password")) {
                                                                            String msg = getString(R.string.user_has_account_with_email_message);
                                                                            if(email != null && !email.equalsIgnoreCase("")){
                                                                                // The placeholder includes its trailing dot. "…
                                                                                // USEREMAIL. …" becomes "…\n<email>.\n…", which puts
                                                                                // the email on its own line. If the string resource
                                                                                // lacks the exact text "USEREMAIL.", the message
                                                                                // stays unchanged.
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
                                                                    // An empty method list means no Firebase account
                                                                    // uses this email yet. The Facebook credential is
                                                                    // used as is, and the Firestore check then routes to
                                                                    // the newsletter step.
                                                                    updateFireStoreFromFacebookIfRequired(email, name);
                                                                }
                                                            }
                                                        }
                                                    });
                                                }else{
                                                    // With no usable email the provider check is skipped
                                                    // and sign-in goes straight to Firebase.
                                                    updateFireStoreFromFacebookIfRequired(email, name);
                                                }
                                            } catch (Exception e) {
                                                hideOverlayLoader();
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                            Bundle parameters = new Bundle();
                            // Only these two fields are requested, and they match the two keys
                            // read in the callback. Adding a field here does nothing unless the
                            // callback reads it too.
                            parameters.putString("fields", "email,name");
                            request.setParameters(parameters);
                            request.executeAsync();
                            // The spinner comes up only after the request is queued. The click
                            // handler shows the overlay without the spinner, and this call
                            // switches the spinner on while the profile is fetched.
                            showOverlayLoader(true);
                        }

                        @Override
                        public void onCancel() {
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
                    showOverlayLoader(false);

                    // FireBase Events
                    if (getActivity() != null && ((HomePageActivity)getActivity()).getFirebaseAnalytics() != null) {
                        ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("click_signup_login_fb", null);
                    }
                    // The "email" permission is what makes the email field available to the Graph
                    // request. Without it the lookup in the callback has no email to read.
                    LoginManager.getInstance().logInWithReadPermissions(getActivity(), ((HomePageActivity) getActivity()).getCallbackManager(), Arrays.asList("email", "public_profile"));
                }
            });

            return v1;
        }

        /**
         * This exchanges the current Facebook access token for a Firebase sign-in. On failure the
         * overlay is removed without any message.
         */
        public void updateFireStoreFromFacebookIfRequired(String email, String username) {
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

        public void updateFireStoreIfRequired(String uid, final String email, final String username, final String signupType) {
            // The users/{uid} document decides the flow. If it exists, this is a returning user:
            // show the success message, close the dialog and log the login. If it does not exist,
            // this is a first sign-up and the newsletter step follows. A failed read only hides
            // the loader and leaves the dialog open.
            final DocumentReference userDocRef = FirebaseFirestore.getInstance().collection("users").document(uid);
            userDocRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull final Task<DocumentSnapshot> userInfoTask) {
                    try {
                        // The loader is hidden before branching, so every completed read,
                        // successful or not, makes the buttons usable again.
                        hideOverlayLoader();
                        if (userInfoTask.isSuccessful()) {
                            if (userInfoTask.getResult().exists()) {
                                if (getActivity() != null) {
                                    ((HomePageActivity) getActivity()).showSnackBarWithMessage(getString(R.string.login_successful), Toast.LENGTH_SHORT);
                                }
                                if((HomePageActivity) getActivity() != null){
                                    ((HomePageActivity) getActivity()).onSignupDialogClosed();
                                }
                                signupHomeFragment.dismiss();
                                // FireBase Events
                                if (getActivity() != null && ((HomePageActivity)getActivity()).getFirebaseAnalytics() != null && signupType != null && !signupType.isEmpty()) {
                                    // signupType must be one of "fb", "twitter" or "google" to be
                                    // logged. Any other value still logs in but records no event.
                                    if(signupType.equalsIgnoreCase("fb")){
                                        ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("login_fb", FirebaseUtils.getUserNameAndIdBundle());
                                    }else if(signupType.equalsIgnoreCase("twitter")){
                                        ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("login_x", FirebaseUtils.getUserNameAndIdBundle());
                                    }else if(signupType.equalsIgnoreCase("google")){
                                        ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("login_google", FirebaseUtils.getUserNameAndIdBundle());
                                    }
                                }
                            } else {
                                // email, username and signupType are passed on so the newsletter
                                // step can create the user record for this uid.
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
         * The receiver listens on the app-local broadcast bus for "GOOGLE_SIGN_IN_EVENT". Google
         * sign-in finishes in the activity, and its result reaches this fragment only through this
         * broadcast.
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
                        googleSignInCallback(tokenId, username, email);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            // getContext() needs the fragment to be attached, so this runs from onCreateView.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver((googleSignInReceiver), new IntentFilter("GOOGLE_SIGN_IN_EVENT")
            );
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Registration happens in every onCreateView, so it is paired with onDestroyView. This
            // keeps one receiver per view and stops results from reaching a destroyed view.
            unregisterGoogleSignInReceiver();
        }

        public void unregisterGoogleSignInReceiver() {
            if (googleSignInReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(googleSignInReceiver);
            }
        }

        public void googleSignInCallback(String tokenId, String username, String email) {
            try {

                Log.e("google_id", "id " + email);
                // A null token means the broadcast carried no usable Google credential. The
                // overlay is lifted and nothing else happens.
                if (tokenId != null) {
                    FirebaseUtils.checkIfEmailExists(email, new OnCompleteListener<SignInMethodQueryResult>() {
                        @Override
                        public void onComplete(Task<SignInMethodQueryResult> task) {
                            hideOverlayLoader();

                            if (task.getResult() != null && task.getResult().getSignInMethods() != null) {
                                List<String> signInMethods = task.getResult().getSignInMethods();
                                if (signInMethods != null && signInMethods.size() > 0) {

                                    for (String method : signInMethods) {
                                        Log.e("firebaseUser", "sign in method query results " + method);
                                        Log.e("facebook", "sign in method query results " + method);
                                        // Here a facebook.com method blocks Google sign-in: the
                                        // person is told to use Facebook, and the loop stops. The
                                        // same happens for apple.com. A google.com entry signs in
                                        // but does not stop the loop, so later entries are still
                                        // checked.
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
                                    // No existing account for this email, so the Google token is
                                    // exchanged and the user is treated as new by the Firestore
                                    // check.
                                    updateFireStoreFromGoogle(tokenId, username, email);
                                }
                            }
                        }
                    });
                } else {
                    hideOverlayLoader();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public void updateFireStoreFromGoogle(final String tokenId, final String username, final String email) {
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

                                // The complete listener also fires for failed tasks, so this
                                // branch is where Google sign-in errors reach the user.
                                AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", null);
                            }
                        }
                    },
                    new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception ex) {
                        }
                    });
        }
    }
    /**
     * This variant of the options page carries its own close button and logo. It also manages its
     * own overlay loader and button state.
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
         * The overlay is always shown and the four buttons stop taking taps. The flag only decides
         * whether the spinner is visible inside the overlay.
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

        /**
         * Shows are not counted: a single hide restores all buttons, however many times the
         * overlay was shown.
         */
        public void hideOverlayLoader() {
            enableButtons();
            loadingProgress.setVisibility(View.GONE);
        }

        /**
         * setClickable is used here rather than setEnabled, so the buttons keep their look while
         * the overlay covers them.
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
    }
}
