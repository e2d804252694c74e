package com.bradeza.android.fragment;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dialog hosting the signup steps. Nested steps reach its title view and text sizes through their
 * signupHomeFragment field.
 */
public class SignupHomeFragment extends DialogFragment {

    TextView titleText;
    float editTextSize = 0f;
    float screenWidthDp = 0f;

    /**
     * Local part: runs of letters, digits, '_' and '-', joined by dots. Domain labels allow only
     * letters and digits. The last label must be 2 or more letters, so a one-letter ending or a
     * hyphen in the domain fails.
     */
    static String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    /**
     * Whitespace is stripped as it is typed or pasted, so the email field never holds spaces.
     */
    private static class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Remove whitespace from the input text
            return source.toString().replaceAll("\\s", "");
        }
    }

    public static class SignupOptionsAfterAppLaunchFragment extends SignupBaseFragment {
        BroadcastReceiver googleSignInReceiver;

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Stops Google sign-in broadcasts from reaching this fragment once its view is gone.
            unregisterGoogleSignInReceiver();
        }

        public void unregisterGoogleSignInReceiver() {
            // Nothing is unregistered when no receiver was assigned.
            if (googleSignInReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(googleSignInReceiver);
            }
        }




        public void googleSignInCallback(String idToken, String userName, String email) {
            try {
                Log.e("google_id", "id " + email);
                // With a null token no lookup is made. Only the loader is hidden.
                if (idToken != null) {
                    FirebaseUtils.checkIfEmailExists(email, new OnCompleteListener<SignInMethodQueryResult>() {
                        @Override
                        public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {
                            // The loader is hidden before the result is inspected, so every
                            // outcome below starts with it gone. updateFireStoreFromGoogle shows
                            // it again.
                            hideOverlayLoader();
                            // Providers already tied to this email decide the path. With none
                            // registered, the Google credential signs in directly.
                            if (task.getResult() != null && task.getResult().getSignInMethods() != null) {
                                List<String> signInMethods = task.getResult().getSignInMethods();
                                if (signInMethods != null && signInMethods.size() > 0) {
                                    // A Facebook or Apple match shows its message and stops the
                                    // loop. The password and Twitter/X branches keep looping, so a
                                    // later google.com entry in the same list still signs in.
                                    for (String method : signInMethods) {
                                        Log.e("firebaseUser", "sign in method query results " + method);
                                        Log.e("facebook", "sign in method query results " + method);
                                        if (method.equalsIgnoreCase("facebook.com")) {
                                            String userHasFacebookText = getString(R.string.user_has_account_with_facebook_message);
                                            String message = "";
                                            if (email != null && !email.equalsIgnoreCase("")) {
                                                // "USEREMAIL." is swapped for the email on its own
                                                // line. With a null or empty email the message keeps
                                                // the placeholder text unchanged.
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

        public void updateFireStoreFromGoogle(String idToken, String userName, String email) {
            showOverlayLoader(true);
            FirebaseUtils.SignInToFirebaseWithGoogleCredentials((HomePageActivity)getActivity(), idToken, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            try {
                                if (task.isSuccessful()) {
                                    // The Firebase uid of the signed-in user is stored with
                                    // provider "google". Only the failure branch hides the loader
                                    // here.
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
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });
        }

    }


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
        String signupType;
        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * An empty constructor lets the framework re-create the fragment. It leaves
         * signupHomeFragment null.
         */
        public SignupByEmailTermsAndConditionsFragment(){

        }

        /**
         * Fields set here live only on this instance. onCreateView requires signupHomeFragment to
         * be non-null.
         */
        public SignupByEmailTermsAndConditionsFragment(SignupHomeFragment homeFragment, String email, String userName, String signupType) {
            this.signupHomeFragment = homeFragment;
            this.email = email;
            this.userName = userName;
            this.signupType = signupType;
        }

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
            // getTitle below always returns "", so the shared title bar is blanked for this step
            // whatever setTitle stored.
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
            if (email != null) {
                emailEditText.setText(email);
            }
            if (userName != null) {
                userNameEditText.setText(userName);
            }
            // The filter array replaces any filters the layout set on the email field.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new SpaceFilter();
            emailEditText.setFilters(filters);
            // Screens of 360dp or less use the parent's size, applied in pixels rather than sp.
            if (signupHomeFragment.screenWidthDp <= 360) {
                userNameEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, signupHomeFragment.editTextSize);
                emailEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, signupHomeFragment.editTextSize);
            }
            SpannableString termsAndConditionsSpannableString = new SpannableString(getString(R.string.terms_and_conditions_text_without_href));
            ClickableSpan termsAndConditionsClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    SettingsDataManager settingsDataManager = new SettingsDataManager();
                    // The title is picked by position in the about list (index 1 here, 3 for
                    // privacy). The page id is passed through as written.
                    String title = (String) settingsDataManager.getTitleAbout().get(1);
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
                    String title = (String) settingsDataManager.getTitleAbout().get(3);
                    ((HomePageActivity) getActivity()).showAboutUsFullScreenDialogFragment(UrlUtil.getAboutStaticPageUrl("992911"), title);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };
            // The links are fixed character offsets into the localized string, not searched text.
            // Privacy covers 43 to 57 and terms covers 25 to 40, so 15 characters each way. If the
            // wording of terms_and_conditions_text_without_href changes, the links land on the
            // wrong words, and an offset past the string's end throws.
            termsAndConditionsSpannableString.setSpan(privacyClickableSpan, 43, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsAndConditionsSpannableString.setSpan(termsAndConditionsClickableSpan, 25, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsAndConditionsText.setText(termsAndConditionsSpannableString);
            termsAndConditionsText.setMovementMethod(LinkMovementMethod.getInstance());
            // The transparent highlight stops a colored flash over a link when it is tapped.
            termsAndConditionsText.setHighlightColor(getResources().getColor(R.color.transparent));
            termsAndConditionsText.setLinkTextColor(getResources().getColor(R.color.terms_and_conditions_link_text_color));
            // Tapping the label toggles the newsletter box as if the box itself were tapped.
            newsLetterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    newsLetterCheckBox.performClick();
                }
            });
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
                    // Only edits in the focused field update the message, so text set from code
                    // does not raise a validation error on its own.
                    if (!emailEditText.hasFocus())
                        return;
                    Pattern pattern = Pattern.compile(EMAIL_PATTERN);
                    Matcher matcher = pattern.matcher(s);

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
                    // The user-name watcher is the only place that toggles the next button. Email
                    // problems block submission through the error text instead.
                    if (!userNameEditText.hasFocus())
                        return;
                    Pattern pattern = Pattern.compile(EMAIL_PATTERN);
                    Matcher matcher = pattern.matcher(s);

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

        public void onClickEvent() {
            if (!checkFieldsValidation())
                return;
            // The progress bar is shown and the keyboard hidden before the first network call.
            loadingProgressBar.setVisibility(View.VISIBLE);
            AppUtils.hideSoftKeyboard(getActivity(), getView());
            // Email, then user name, then the Firestore record are written in a chain. Each step
            // starts only if the one before succeeded.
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
                                    FirebaseUtils.updateUserInfoOnFireStore(emailEditText.getText().toString(), emailEditText.getText().toString(), newsLetterCheckBox.isChecked(), FirebaseAuth.getInstance().getCurrentUser().getUid(), new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            Log.e("firebaseUser", "update user info " + task.isSuccessful());
                                            loadingProgressBar.setVisibility(View.GONE);
                                            if (getActivity() != null
                                                    && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null
                                                    && signupType != null
                                                    && !signupType.isEmpty()) {
                                                // Only these four signup types log an event, and
                                                // "twitter" is logged as signup_x. Any other
                                                // non-empty type logs nothing but still continues to
                                                // the follow-topics step.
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
                                            // This runs for both outcomes of the Firestore write,
                                            // because onComplete fires on success and on failure
                                            // alike.
                                            addFollowTopicsFragment(signupHomeFragment);
                                            if (getActivity() != null)
                                                ((HomePageActivity) getActivity()).onSignupDialogClosed();
                                        }
                                    }, new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            Log.e("firebaseUser", "update user info failed " + e.getMessage());
                                            loadingProgressBar.setVisibility(View.GONE);
                                        }
                                    });
                                } else {
                                    Log.e("firebaseUser", "task is not successful " );
                                }

                            }
                        }, new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                            }
                        });
                    }
                }
            });
        }

        public boolean checkFieldsValidation() {
            // Blank checks come first so an empty field gets its message even if no edit ever ran
            // the watcher.
            if (AppUtils.isEditTextBlank(userNameEditText)) {
                userNameErrorText.setText(getString(R.string.user_name_empty_text));
                return false;
            }
            if (AppUtils.isEditTextBlank(emailEditText)) {
                emailErrorText.setText(getString(R.string.email_empty_text));
                return false;
            }

            // The error TextViews double as validation state. Any non-blank message left by a
            // watcher blocks submission, even when the field itself is filled.
            if ((userNameErrorText.getText() != null && !userNameErrorText.getText().toString().isBlank()) || (emailErrorText.getText() != null && !emailErrorText.getText().toString().isBlank())) {
                return false;
            }

            // Terms are checked last, so the alert appears only once both fields pass.
            if (!termsAndConditionsCheckBox.isChecked()) {
                AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.terms_and_conditions_not_accepted_msg_text), "", null);
                return false;
            }
            return true;
        }
    }

    /**
     * Base for signup steps. signupHomeFragment must be set before the view is created.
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

        public void disableButton(Button button) {
            button.setEnabled(false);
            // A disabled button stays visible at 70% opacity. enableButton restores full opacity.
            button.setAlpha(0.7f);
        }

    }


}
