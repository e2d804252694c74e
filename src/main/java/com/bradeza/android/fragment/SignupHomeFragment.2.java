package com.bradeza.android.fragment;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.facebook.CallbackManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.OAuthProvider;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dialog that hosts the signup screens. The nested fragments read titleText, screenWidthDp and
 * editTextSize from it through their signupHomeFragment reference.
 */
public class SignupHomeFragment extends DialogFragment {

    /**
     * Width in dp that SingupByEmailFragment compares against 360; screens at or below it get the
     * editTextSize field text.
     */
    float screenWidthDp = 0;
    /**
     * Shared base for the signup screens, holding a title and a back reference to the host dialog.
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

        public void enableButton(Button button) {
            button.setEnabled(true);
            button.setAlpha(1.f);
        }

        /**
         * Disabled buttons stay visible at 70% opacity.
         */
        public void disableButton(Button button) {
            button.setEnabled(false);
            button.setAlpha(0.7f);
        }
    }
    public static class SignupOptionsFragment extends SignupBaseFragment {

        ViewGroup buttonsLayout;

        Button emailLoginBtn;

        Button facebookLoginBtn;

        Button googleLoginBtn;
        Button twitterLoginBtn;
        BroadcastReceiver googleSignInReceiver;

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Completes a Twitter sign-in whose result arrived while this fragment was not
            // resumed. With false it never starts a new one.
            twitterLoginWithCheckPendingResults(false);
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {

            super.onSaveInstanceState(outState);
        }

        ProgressBar loader;
        RelativeLayout loadingProgress;
        private CallbackManager mCallbackManager;


        /**
         * Buttons stop taking clicks first. The spinner is shown only when ishidePanels is true,
         * but the overlay itself always is. loader and loadingProgress must already be assigned.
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

        public void hideOverlayLoader() {
            enableButtons();
            loadingProgress.setVisibility(View.GONE);

        }

        /**
         * setClickable(false) leaves the buttons enabled and unchanged in look, unlike
         * disableButton, which also dims them.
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
         * When fromClick is false, only an existing pending result is handled. A new browser
         * sign-in starts only from a click, and only when nothing is pending.
         */
        public void twitterLoginWithCheckPendingResults(boolean fromClick) {

            Log.e("twitterLogin", "launchSignIn " + fromClick);
            Task<AuthResult> pendingResultTask = FirebaseAuth.getInstance().getPendingAuthResult();
            if (pendingResultTask != null) {
                // A sign-in is already in progress; finish it
                pendingResultTask
                        .addOnSuccessListener(
                                new OnSuccessListener<AuthResult>() {
                                    @Override
                                    public void onSuccess(AuthResult authResult) {
                                        hideOverlayLoader();

                                        updateFireStoreIfRequired(authResult.getUser().getUid(), authResult.getUser().getEmail(), authResult.getUser().getDisplayName(), "twitter");

                                    }
                                })
                        .addOnFailureListener(
                                new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        hideOverlayLoader();

                                        // Here the collision is looked for in the cause of the
                                        // exception, while the click path below tests the
                                        // exception itself. Any other failure only hides the
                                        // loader and shows no message.
                                        if (e.getCause() instanceof FirebaseAuthUserCollisionException) {
                                            String alertMessage = getString(R.string.twitter_login_failed);
                                            String alertTitle = "";
                                            AppUtils.showAlertDialogWithMessage(getActivity(), alertMessage, alertTitle, null);
                                        }

                                    }
                                });
            } else {
                if (fromClick) {
                    // The activity must be a HomePageActivity; any other host makes this cast
                    // throw ClassCastException.
                    OAuthProvider.Builder provider = OAuthProvider.newBuilder("twitter.com");

                    FirebaseAuth.getInstance()
                            .startActivityForSignInWithProvider((HomePageActivity) getActivity(), provider.build())
                            .addOnSuccessListener(
                                    new OnSuccessListener<AuthResult>() {
                                        @Override
                                        public void onSuccess(AuthResult authResult) {
                                            // Any exception thrown by the calls below is printed
                                            // and dropped. The loader has already been hidden by
                                            // then.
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
                                        public void onFailure(@NonNull Exception e) {
                                            hideOverlayLoader();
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


    }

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

        /**
         * Needed so the fragment framework can re-create this fragment.
         */
        public SingupByEmailFragment() {
        }

        /**
         * signupHomeFragment must be non-null, since onCreateView reads its title view and sizes.
         * defaultEmailText prefills the email field.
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

            // Inflated without a parent, so layout params on the layout root are not applied.
            ViewGroup v = (ViewGroup)    inflater.inflate(R.layout.signup_by_email, null ) ;
            if (v!= null && v.findViewById(R.id.parent_view) != null) {
                // Tapping outside the fields hides the keyboard.
                v.findViewById(R.id.parent_view).setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        AppUtils.hideSoftKeyboard(getActivity(), v);

                    }
                });
            }



            // getTitle returns "", so the host title is cleared while this form shows.
            signupHomeFragment.titleText.setText(getTitle());

            newsLetterText = v.findViewById(R.id.news_letter_txt);

            termsAndConditionsText = v.findViewById(R.id.termsAndConditionsText);
            emailEditText = (EditText) v.findViewById(R.id.email_edit_text);
            userNameEditText = (EditText) v.findViewById(R.id.user_name_edit_text);
            passwordEditText = (EditText) v.findViewById(R.id.password_edit_text);
            // Whitespace is stripped as it is typed or pasted, so the email never contains spaces.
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
            emailEditText.setText(defaultEmailText);


            showPasswordBtn = (ImageButton)  v.findViewById(R.id.show_hide_password_button);
            showPasswordBtn.setEnabled(true);
            showPasswordBtn.bringToFront();

            // Applies only to screens 360dp wide or narrower. COMPLEX_UNIT_PX means editTextSize
            // is taken as raw pixels, not sp.
            if(signupHomeFragment.screenWidthDp <= 360) {
                emailEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, signupHomeFragment.editTextSize);
                userNameEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, signupHomeFragment.editTextSize);
                passwordEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, signupHomeFragment.editTextSize);
            }

            newsLetterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // performClick toggles the box and fires its listener, just as a direct tap
                    // would.
                    newsLetterCheckBox.performClick();
                }
            });

            SpannableString termsAndConditionsSpannableString = new SpannableString(getString(R.string.terms_and_conditions_text_without_href));

            ClickableSpan termsConditionsClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    SettingsDataManager manager = new SettingsDataManager();
                    // getTitleAbout() must return at least two entries here, since index 1 is
                    // read.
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
                    // getTitleAbout() must return at least four entries here, since index 3 is
                    // read.
                    String title = manager.getTitleAbout().get(3);
                    ((HomePageActivity) getActivity()).showAboutUsFullScreenDialogFragment(UrlUtil.getAboutStaticPageUrl("992911"), title);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };


            // Offsets are character indices into the string resource, end exclusive: characters 43
            // to 56 link to the privacy page and 25 to 39 to the terms page. They must be updated
            // whenever the text or a translation changes, and an end beyond the string length
            // makes setSpan throw IndexOutOfBoundsException.
            termsAndConditionsSpannableString.setSpan(privacy, 43 ,57 ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
            termsAndConditionsSpannableString.setSpan(termsConditionsClickableSpan, 25 ,40 ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
            termsAndConditionsText.setText(termsAndConditionsSpannableString);
            // Without LinkMovementMethod the ClickableSpans receive no taps.
            termsAndConditionsText.setMovementMethod(LinkMovementMethod.getInstance());
            // Transparent, so a tapped link gets no highlight background.
            termsAndConditionsText.setHighlightColor(getResources().getColor(R.color.transparent));
            termsAndConditionsText.setLinkTextColor(getResources().getColor(R.color.terms_and_conditions_link_text_color));
            showPasswordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showHidePass(showPasswordBtn, passwordEditText);
                }
            });

            newsLetterCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                }

            });

            termsAndConditionsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Unticking the terms box always disables nextBtn, even when every field is
                    // valid.
                    if (!b) {
                        disableButton(nextBtn);
                    } else {

                        enableButton(nextBtn);
                    }
                }

            });
            passwordEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                    // Only ACTION_UP counts, so one Enter press submits once instead of on both
                    // key down and key up.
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
                    // Edits made while the field lacks focus, such as programmatic setText calls,
                    // are not validated.
                    if (!passwordEditText.hasFocus()) return;
                    if(passwordEditText.getText().toString().isBlank()) {
                        passwordErrorText.setText(getString(R.string.password_empty_text));
                        disableButton(nextBtn);
                        // The show-password button is hidden while the field is blank and shown
                        // once it has any text.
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

                    // Edits made while the field lacks focus, such as the setText of the default
                    // email, are not validated here.
                    if (!emailEditText.hasFocus()) return;
                    Pattern pattern;
                    Matcher matcher;
                    // The pattern is compiled again on every edit.
                    pattern = Pattern.compile(SignupHomeFragment.EMAIL_PATTERN);
                    matcher = pattern.matcher(s);
                    // Blank is tested before the pattern so an empty field gets its own message.
                    // Unlike the other watchers, this one never changes nextBtn.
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
         * Runs only after validation passes. The account is created, then the display name is set,
         * then updateUserInfoOnFireStore runs, and only after that does the follow-topics screen
         * open and the activity learn that signup ended.
         */
        public void onClickEvent() {
            if (checkFieldsValidation()) {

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
                                                // Skipped when no user is signed in, since the uid
                                                // is read from that user.
                                                if (FirebaseAuth.getInstance().getCurrentUser() != null)
                                                    FirebaseUtils.updateUserInfoOnFireStore(emailEditText.getText().toString(), emailEditText.getText().toString(), newsLetterCheckBox.isChecked(), FirebaseAuth.getInstance().getCurrentUser().getUid(), new OnCompleteListener<Void>() {
                                                        @Override
                                                        public void onComplete(@NonNull Task<Void> task) {
                                                            // Runs whether or not the update succeeded; the
                                                            // result is only logged.
                                                            Log.e("firebaseUser", "update user info " + task.isSuccessful());
                                                            loadingProgressBar.setVisibility(View.GONE);
                                                            addFollowTopicsFragment(signupHomeFragment);

                                                            // getActivity() is null if the fragment was detached
                                                            // before this callback ran.
                                                            if (getActivity() != null && (((HomePageActivity) getActivity()).getFirebaseAnalytics() != null)) {
                                                                ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("signup_email", FirebaseUtils.getUserNameAndIdBundle());
                                                            }
                                                            if (getActivity() != null) ((HomePageActivity) getActivity()).onSignupDialogClosed();
                                                        }
                                                    }, new OnFailureListener() {
                                                        @Override
                                                        public void onFailure(@NonNull Exception e) {
                                                            Log.e("firebaseUser", "update user info failed " + e.getMessage());
                                                            loadingProgressBar.setVisibility(View.GONE);
                                                        }
                                                    });
                                            }}

                                    }, new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                        }
                                    });
                                } else {
                                    loadingProgressBar.setVisibility(View.GONE);
                                    // If account creation fails, this leaves the form by popping
                                    // the host's child back stack.
                                    signupHomeFragment.getChildFragmentManager().popBackStack();
                                    Log.e("firebaseUser", "its not successful ");
                                }
                            }
                        });
                }
            }

        /**
         * Checks run in a fixed order and stop at the first failure, so at most one new message is
         * set per tap: blank name, blank email, blank password, any message still shown by the
         * text watchers, then the terms box. The error views act as the form state, so a stale
         * message blocks submit until its watcher clears it.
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
                // No new message is set, since the failing field already shows one.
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
    private static class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return source.toString().replaceAll("\\s", "");
        }
    }

    /**
     * Text size in pixels for the form fields on narrow screens.
     */
    float editTextSize = 0;

    ProgressBar loader;
    TextView titleText;
    static String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

}
