/*
 * Shows the signed-in user's profile in a dialog and lets them rename themselves, toggle a
 * newsletter flag, request a password reset link, open settings, sign out or delete the account.
 * onCreateView inflates the layout and, only when a Firebase user exists, initView binds the views
 * and listeners, fills name and email from the auth user, and fetches the stored user document to
 * set the newsletter switch and decide whether the reset link is shown. Each action shows the
 * shared overlay and progress bar, calls a FirebaseUtils helper, and hides them in the completion
 * or failure callback. Callbacks check isAdded before using resources because they can arrive
 * after dismissal. The host is cast to HomePageActivity wherever it is used, for analytics,
 * snackbars, orientation and video control, and on dismissal it is told to refresh its listing and
 * drop its reference to this dialog.
 */
package com.bradeza.android.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.view.OneClickListener;

import java.util.HashMap;
import java.util.List;

/**
 * Views are bound only in initView, so these fields stay null when the dialog opens without a
 * signed-in user, and the listeners that touch them assume initView ran.
 */
public class UserProfileFragmentDialog extends DialogFragment {


    ProgressBar loadingProgressBar;
    View overlay;
    EditText userNameEditText;
    EditText emailEditText;
    ImageButton backBtn;
    TextView titleText;
    Button updateBtn;
    View logoLayout;
    /**
     * Reflects the stored newsletter flag; a user press saves through onCheckedChangeListener,
     * while a tap on newsLetterText saves through changeNewsLetterButtonStatus.
     */
    MaterialSwitch newsLetterCheckBox;
    TextView newsLetterText;
    /**
     * Holds the orientation the activity requested before onViewCreated forced portrait; this
     * class records it but does not read it back.
     */
    int currOrientation;

    /**
     * Back arrow handler that steps back through child screens before closing the dialog.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Pops only when more than one child entry is stacked; with exactly one entry or none,
            // the whole dialog is dismissed instead of leaving an empty child container.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStack();
            } else {
                dismiss();
            }
        }
    };

    /**
     * Saves the newsletter choice to Firestore when the user flips the switch themselves.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            try {
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    // isPressed is true only while the user is physically pressing the switch, so
                    // setChecked calls from the document fetch and performClick from the text
                    // label do not trigger a save here.
                    if (compoundButton.isPressed()) {
                        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                        Log.e("uid", "uid " + uid);
                        // Analytics are logged only when the host exposes an analytics instance;
                        // the save goes ahead either way.
                        if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null)
                            ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("enable_disable_newsletter", FirebaseUtils.getUserNameAndIdBundle());
                        showLoadingProgress();
                        // Writes the new checked state under the current uid; the progress shown
                        // just before is hidden in both the completion and the failure callback.
                        FirebaseUtils.updateNewsLetterEmailOnFireStore(isChecked, uid, new OnCompleteListener() {
                            @Override
                            public void onComplete(Task task) {
                                hideLoadingProgress();
                                // Hiding progress comes first so the overlay is cleared even when
                                // the dialog is already gone; the isAdded check then stops
                                // getString and getActivity from being used on a detached
                                // fragment.
                                if (!isAdded()) return;
                                if (task.isSuccessful()) {
                                    Log.e("newsLetterCheck", "update is successful ");
                                    ((HomePageActivity) getActivity()).showSnackBarWithMessage(getView(), getString(R.string.settings_saved_successfully), 0, logoLayout);
                                } else if (task.getException() instanceof FirebaseFirestoreException || task.getException() instanceof FirebaseAuthInvalidUserException)
                                    AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", new OneClickListener() {
                                        @Override
                                        public void onOneClick(View confirmView) {
                                            dismiss();
                                        }
                                    });
                            }
                        }, new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                hideLoadingProgress();
                            }
                        });
                    }
                } else
                    AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", new OneClickListener() {
                        @Override
                        public void onOneClick(View confirmView) {
                        dismiss();
                        }
                    });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Visibility of the reset link is decided in initView from the user's providers and sign-in
     * methods.
     */
    View sendPasswordResetLinkView;
    View settingsLinkView;
    View deleteUserLayout;


    /**
     * Overlay and progress bar are always toggled together so input is blocked while a Firebase
     * call is pending; both require initView to have run.
     */
    public void showLoadingProgress() {
        overlay.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Uses GONE rather than INVISIBLE, so neither view keeps layout space once loading ends.
     */
    public void hideLoadingProgress() {
        overlay.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
    }

    /**
     * Saves the edited display name through FirebaseUtils.updateUserName.
     */
    View.OnClickListener updateUserNameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showLoadingProgress();
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // The text is sent as typed; the button is only enabled while isNameUpdated holds,
                // which already excludes an empty name or one equal to the current display name.
                FirebaseUtils.updateUserName(userNameEditText.getText().toString(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        hideLoadingProgress();
                        // Success feedback needs the fragment attached, since it uses the
                        // activity, the view and string resources.
                        if (task.isSuccessful() && isAdded()) {
                            AppUtils.hideSoftKeyboard(getActivity(), getView());
                            if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null)
                                ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("update_user_information", FirebaseUtils.getUserNameAndIdBundle());
                            ((HomePageActivity) getActivity()).showSnackBarWithMessage(getView(), getString(R.string.settings_saved_successfully), 0, logoLayout);
                            // Disabling after a save keeps repeat taps from resending the same
                            // name until the text changes again.
                            enableUpdateBtn(false);
                        }
                    }
                }, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        hideLoadingProgress();
                        if (!isAdded()) return;
                        // Re-enables the button so the user can retry after a failed update.
                        enableUpdateBtn(true);
                        // Only Firestore or invalid-user failures raise the alert that closes the
                        // dialog; other failures leave the dialog open with the button enabled.
                        if (e instanceof FirebaseFirestoreException || e instanceof FirebaseAuthInvalidUserException)
                            AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", new OneClickListener() {
                                @Override
                                public void onOneClick(View confirmView) {
                                 dismiss();
                                }
                            });
                    }
                });
            } else
                AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", new OneClickListener() {
                    @Override
                    public void onOneClick(View confirmView) {
                        dismiss();
                    }
                });
        }
    };

    /**
     * Asks for confirmation, then signs the user out of Firebase and the social providers and
     * closes the profile.
     */
    View.OnClickListener logoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.signout_confirmation_title), "", new OneClickListener() {
                @Override
                public void onOneClick(View confirmView) {
                    // The logout event goes out before signOut, while the user's name and id are
                    // still available to getUserNameAndIdBundle.
                    if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null) {
                        if (FirebaseAuth.getInstance() != null && FirebaseAuth.getInstance().getCurrentUser() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("user_name", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
                            bundle.putString("user_email", FirebaseAuth.getInstance().getCurrentUser().getEmail());
                        }
                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("logout", FirebaseUtils.getUserNameAndIdBundle());
                    }
                    // Firebase sign-out comes first, then Facebook and Google sessions are cleared
                    // so the next sign-in does not silently reuse them.
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        FirebaseAuth.getInstance().signOut();
                        logoutSocialMediaAccounts();
                    }
                    // Dismisses this dialog before telling the host the sign-up flow closed, so
                    // the host reacts with the profile already gone.
                    if (((HomePageActivity) getActivity()) != null) {
                        UserProfileFragmentDialog.this.dismiss();
                        ((HomePageActivity) getActivity()).onSignupDialogClosed();
                    }
                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View confirmView) {

                }
            });
        }
    };
    /**
     * Sends a password reset email to the signed-in user after confirmation.
     */
    View.OnClickListener sendPasswordRestLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.confirmation_forgot_password_email), "", new OneClickListener() {
                @Override
                public void onOneClick(View confirmView) {
                    // The user is checked again at confirmation time because the session can end
                    // while the confirm dialog is open.
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        showLoadingProgress();
                        // Uses the auth user's email, not the text field, as the recipient.
                        FirebaseUtils.sendPasswordResetEmail(FirebaseAuth.getInstance().getCurrentUser().getEmail(), new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                hideLoadingProgress();
                                if (task.isSuccessful()) {
                                    if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null)
                                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("reset_password_link", FirebaseUtils.getUserNameAndIdBundle());
                                    Log.e("sendPasswordLink", "password link sent");
                                    // The message shows the email field text, which initView
                                    // filled from the same auth email, so it names the address the
                                    // link went to.
                                    if (emailEditText.getText() != null && isAdded()) {
                                        AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.forgot_password_email_sent_text_part1) + "\n" + emailEditText.getText().toString() + "\n" + getString(R.string.forgot_password_email_sent_text_part2), "", null);
                                    }
                                } else
                                    Log.e("sendPasswordLink", "password link not sent");
                            }
                        }, new OnFailureListener() {
                            // A failed send logs the message and, if still attached, shows a
                            // generic alert that does not close the profile.
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                hideLoadingProgress();
                                Log.e("sendPasswordLink", "error " + e.getLocalizedMessage());
                                if (!isAdded()) return;
                                AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", null);
                            }
                        });
                    } else
                        AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", new OneClickListener() {
                            @Override
                            public void onOneClick(View confirmView) {
                                dismiss();
                            }
                        });
                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View confirmView) {
                    // do nothing
                }
            });
        }
    };

    /**
     * Hands off to the host, which opens the settings page in a full-screen dialog under the
     * settings title.
     */
    View.OnClickListener settingBtnClickListenerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((HomePageActivity) getActivity()).showSettingsPageAsFullScreenDialogFragment(getString(R.string.settings_page_title));
        }
    };

    /**
     * Takes no arguments; everything shown is read from FirebaseAuth and Firestore when the view
     * is built.
     */
    public static UserProfileFragmentDialog newInstance() {
        return new UserProfileFragmentDialog();
    }

    /**
     * Inflates the profile layout and binds it only when a user is signed in; otherwise an alert
     * is shown and the view is returned without any listeners.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.user_profile_screen_dialog, container);
        if(FirebaseAuth.getInstance().getCurrentUser() != null)
            initView(view);
        else
            AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", null);

        return view;
    }

    /**
     * Forces portrait, pauses playing videos and, a second later, refreshes the host's live
     * events.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(((HomePageActivity) getActivity())!= null) {
            // Records the requested orientation before forcePortrait overwrites it.
            currOrientation = ((HomePageActivity) getActivity()).getRequestedOrientation();
            ((HomePageActivity) getActivity()).forcePortrait();
        }
        if(((HomePageActivity) getActivity())!= null){
            ((HomePageActivity)getActivity()).pauseAllVideoPlayingFragments();
            // After 1000 ms portrait is forced again and live events are updated; the runnable
            // re-checks getActivity because the dialog may have been detached by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(((HomePageActivity) getActivity())!= null) {
                        ((HomePageActivity) getActivity()).forcePortrait();
                        ((HomePageActivity) getActivity()).updateLiveEvents();
                    }
                }
            }, 1000L);
        }
    }

    /**
     * Decides whether the update button should be enabled. With display name "Sam", typing "sam"
     * returns false because the comparison ignores case, typing "Samuel" returns true, and an
     * empty field or a user with no display name returns false.
     */
    public boolean isNameUpdated() {
        return userNameEditText.getText().toString() != null && !userNameEditText.getText().toString().equalsIgnoreCase("") &&
                FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().getDisplayName() != null && !userNameEditText.getText().toString().equalsIgnoreCase(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
    }

    /**
     * Binds the views, wires the listeners, fills the fields from the auth user, then starts the
     * fetch that sets the newsletter switch and the reset link visibility.
     */
    public void initView(ViewGroup viewGroup) {
        sendPasswordResetLinkView = viewGroup.findViewById(R.id.send_forgot_password_link);
        // The progress bar and title text ids are taken from a library's R class, so the layout
        // must contain views with those ids.
        loadingProgressBar = viewGroup.findViewById(com.longtailvideo.jwplayer.R.id.loading_indicator);
        newsLetterText = viewGroup.findViewById(R.id.email_service_des_text);
        overlay = viewGroup.findViewById(R.id.overlay);
        backBtn = viewGroup.findViewById(R.id.back_btn);
        titleText = viewGroup.findViewById(com.longtailvideo.jwplayer.R.id.title_text);
        backBtn.setOnClickListener(backClickListener);
        backBtn.setBackgroundResource(R.drawable.selectable_item_background_borderless);
        newsLetterCheckBox = viewGroup.findViewById(R.id.checkbox_email_service);
        userNameEditText = viewGroup.findViewById(R.id.user_name_edit_text);
        emailEditText = viewGroup.findViewById(R.id.email_edit_text);
        updateBtn = viewGroup.findViewById(R.id.update_btn);
        logoLayout = viewGroup.findViewById(R.id.logout_layout);
        settingsLinkView = viewGroup.findViewById(R.id.user_settings);
        deleteUserLayout = viewGroup.findViewById(R.id.delete_user_layout);
        // The listener is attached before the fetch calls setChecked; its isPressed guard keeps
        // that programmatic change from being saved back.
        newsLetterCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        // The uid stays unset when no user is signed in, and the document fetch further down is
        // then skipped.
        String uid = "";
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
            userNameEditText.setText(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
            emailEditText.setText(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        }
        // Email is shown read-only; only the name can be edited.
        emailEditText.setEnabled(false);
        userNameEditText.setEnabled(true);
        logoLayout.setOnClickListener(logoutClickListener);
        updateBtn.setOnClickListener(updateUserNameClickListener);
        titleText.setText(getString(R.string.user_profile_page_title));
        // The link views and their enclosing button rows share the same listeners, so a tap on
        // either area runs the same action.
        settingsLinkView.setOnClickListener(settingBtnClickListenerClickListener);
        ((RelativeLayout)viewGroup.findViewById(R.id.user_settings_btn)).setOnClickListener(settingBtnClickListenerClickListener);
        ((RelativeLayout)viewGroup.findViewById(R.id.send_forgot_password_link_btn)).setOnClickListener(sendPasswordRestLinkClickListener);
        sendPasswordResetLinkView.setOnClickListener(sendPasswordRestLinkClickListener);
        deleteUserLayout.setOnClickListener(deleteUserClickListener);
        updateBtn.setTag(0);
        // Shows the reset link when any linked provider is email and password; the sign-in method
        // query in the fetch below can still change this.
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            for (UserInfo userInfo : FirebaseAuth.getInstance().getCurrentUser().getProviderData()) {
                if (userInfo.getProviderId().equalsIgnoreCase("password"))
                    sendPasswordResetLinkView.setVisibility(View.VISIBLE);
            }
        // Loading stays visible until the user document fetch completes or fails.
        showLoadingProgress();
        newsLetterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the switch without a touch press, so the switch listener's
                // isPressed guard skips it; the explicit call that follows saves the new state.
                newsLetterCheckBox.performClick();
                changeNewsLetterButtonStatus(newsLetterCheckBox.isChecked());
            }
        });

        // Re-evaluates the update button after every edit; only afterTextChanged does work.
        userNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableUpdateBtn(isNameUpdated());
            }
        });
        // Fetches the user document only when a uid was read above.
        if (uid != null && !uid.equalsIgnoreCase(""))
            FirebaseUtils.getUserData(uid, new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    try {
                        // Progress is hidden first so the overlay clears even if reading the
                        // document throws.
                        hideLoadingProgress();
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            // A missing document or one without data leaves the switch at its
                            // layout default.
                            if (document.exists() && document.getData() != null) {
                                // The field is cast straight to boolean, so a missing or
                                // non-boolean value throws and is caught by the surrounding catch,
                                // leaving the switch unchanged.
                                if ((boolean) document.getData().get("newsletter_subscibtion"))
                                    newsLetterCheckBox.setChecked(true);
                                else
                                    newsLetterCheckBox.setChecked(false);
                            }
                            // The reset link decision waits for the document fetch, and a missing
                            // or blank email hides the link outright.
                            if (FirebaseAuth.getInstance().getCurrentUser() != null)
                                if (FirebaseAuth.getInstance().getCurrentUser().getEmail() != null && !FirebaseAuth.getInstance().getCurrentUser().getEmail().equalsIgnoreCase(""))
                                    FirebaseUtils.checkIfEmailExists(FirebaseAuth.getInstance().getCurrentUser().getEmail(), new OnCompleteListener<SignInMethodQueryResult>() {
                                        @Override
                                        public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {
                                            // Any failed or empty query leaves the visibility set
                                            // earlier from the provider data.
                                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getSignInMethods() != null) {
                                                List<String> signInMethods = task.getResult().getSignInMethods();
                                                if (signInMethods != null && signInMethods.size() > 0) {
                                                    for (String provider : signInMethods) {
                                                        Log.e("facebook", "sign in method query results " + provider);
                                                        // Each method overwrites the visibility in order, so
                                                        // the last recognised entry wins: for "password"
                                                        // then "google.com" the link ends up hidden, and for
                                                        // "google.com" then "password" it is shown.
                                                        if (provider.equalsIgnoreCase("facebook.com") || provider.equalsIgnoreCase("twitter.com") || provider.equalsIgnoreCase("x.com") || provider.equalsIgnoreCase("google.com"))
                                                            sendPasswordResetLinkView.setVisibility(View.GONE);
                                                        else if (provider.equalsIgnoreCase("password"))
                                                            sendPasswordResetLinkView.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        }
                                    });
                                else sendPasswordResetLinkView.setVisibility(View.GONE);
                        } else {
                            // Repeats the hide already done above; a failed fetch only logs the
                            // exception.
                            hideLoadingProgress();
                            Log.e("firebaseUser", "get failed with ", task.getException());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new OnFailureListener() {
                // A failed fetch only hides the progress, leaving switch and link at their current
                // state.
                @Override
                public void onFailure(@NonNull Exception e) {
                    hideLoadingProgress();
                    Log.e("firebaseUser", "onFailure ");
                }
            });
    }

    /**
     * Sets both the enabled state and a matching text colour, so a disabled button is visibly
     * greyed.
     */
    public void enableUpdateBtn(boolean enable) {
        updateBtn.setEnabled(enable);
        if (!enable)
            updateBtn.setTextColor(getResources().getColor(R.color.update_name_disable));
        else
            updateBtn.setTextColor(getResources().getColor(R.color.update_name_enabled));
    }

    /**
     * Saves the newsletter state for a tap on the label text; it follows the switch listener's
     * save path but without the press guard or the analytics event.
     */
    public void changeNewsLetterButtonStatus(boolean isEnabled) {
        try {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                Log.e("uid", "uid " + uid);
                showLoadingProgress();
                FirebaseUtils.updateNewsLetterEmailOnFireStore(isEnabled, uid, new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        hideLoadingProgress();
                        // The isAdded check follows the hide so late callbacks do not use
                        // resources on a detached fragment.
                        if (!isAdded()) return;
                        if (task.isSuccessful()) {
                            Log.e("newsLetterCheck", "update is successful ");
                            ((HomePageActivity) getActivity()).showSnackBarWithMessage(getView(), getString(R.string.settings_saved_successfully), 0, logoLayout);
                        } else if (task.getException() instanceof FirebaseFirestoreException || task.getException() instanceof FirebaseAuthInvalidUserException)
                            AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", new OneClickListener() {
                                @Override
                                public void onOneClick(View confirmView) {
                                   dismiss();
                                }
                            });
                    }
                }, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        hideLoadingProgress();
                    }
                });
            } else
                AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", new OneClickListener() {
                    @Override
                    public void onOneClick(View confirmView) {
                        dismiss();
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs out of Facebook and then Google; separate try blocks let the Google sign-out run even
     * if the Facebook call throws.
     */
    public void logoutSocialMediaAccounts() {
        try {
            LoginManager.getInstance().logOut();

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Google sign-out needs the host's sign-in client and is skipped when the host or
            // client is absent.
            if (((HomePageActivity) getActivity()) != null && ((HomePageActivity) getActivity()).getmGoogleSignInClient() != null)
                ((HomePageActivity) getActivity()).getmGoogleSignInClient().signOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies DialogTheme to the dialog window.
     */
    @Override
    public int getTheme() {
        return R.style.DialogTheme;
    }

    /**
     * Hides the keyboard, then has the host refresh its video listing and clear its reference to
     * this dialog.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The keyboard can only be hidden while both activity and view exist.
        if (getActivity() != null && getView() != null)
            AppUtils.hideSoftKeyboard(getActivity(), getView());
        ((HomePageActivity) getActivity()).updateVideoListing();
        ((HomePageActivity)getActivity()).clearUserProfileDialog();
     }

    /**
     * Marks the name field with an error and returns false when it is blank; otherwise returns
     * true.
     */
    public boolean checkFieldValidation() {
        if (AppUtils.isEditTextBlank(userNameEditText)) {
            userNameEditText.setError(getString(R.string.user_name_empty_text));
            return false;
        }
        return true;
    }

    /**
     * Deletes the account after confirmation: read the user document, delete it, then delete the
     * Firebase user, putting the document back if the last step fails.
     */
    View.OnClickListener deleteUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.delete_user_title_text), "", new OneClickListener() {
                @Override
                public void onOneClick(View confirmView) {
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        // The uid is read before anything is deleted, because the later steps
                        // still need it after the auth user is gone.
                        String uid = FirebaseAuth.getInstance().getUid();
                        showLoadingProgress();
                        if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null){
                            ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("delete_profile", FirebaseUtils.getUserNameAndIdBundle());
                        }
                        // The document is read first so its contents can be written back if
                        // deleting the auth user fails.
                        FirebaseUtils.getUserData(uid, new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                if (task.isSuccessful() && task.getResult() != null && task.getResult().getData() != null) {
                                    // This map is the only copy of the user data kept for the
                                    // restore step.
                                    HashMap userDataHash = (HashMap) task.getResult().getData();
                                    // Firestore data is removed before the auth user, so the auth
                                    // step still runs while the user is signed in.
                                    FirebaseUtils.deleteDataFromFireStore(uid, new OnCompleteListener() {
                                        @Override
                                        public void onComplete(@NonNull Task task) {
                                            if (task.isSuccessful()) {
                                                Log.e("firebaseUser", "delete data successful");
                                                // Deleting the auth user can fail, for example when
                                                // Firebase requires a recent sign-in; that case
                                                // takes the restore branch.
                                                FirebaseUtils.deleteCurrentUserFromFirebase(new OnCompleteListener() {
                                                    @Override
                                                    public void onComplete(@NonNull Task task) {
                                                        if (task.isSuccessful()) {
                                                            // On success the dialog simply closes; the user is
                                                            // no longer signed in.
                                                            dismiss();
                                                            Log.e("firebaseUser", "delete user  successful " + task.isSuccessful());
                                                        } else {
                                                            // Deleting the account failed: restore the removed data and ask the user to sign in again
                                                            FirebaseUtils.updateUserInfoOnFireStore(userDataHash, uid, new OnCompleteListener<Void>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<Void> task) {
                                                                    // The re-login prompt is shown only when the restore
                                                                    // succeeds; a failed restore shows nothing.
                                                                    if (task.isSuccessful()) {
                                                                        AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.user_profile_page_title), getString(R.string.relogin_to_delete_text), new OneClickListener() {
                                                                            @Override
                                                                            public void onOneClick(View confirmView) {
                                                                                // Confirming signs the user out everywhere and opens
                                                                                // the sign-up dialog so they can sign in again and
                                                                                // retry the deletion.
                                                                                FirebaseAuth.getInstance().signOut();
                                                                                logoutSocialMediaAccounts();
                                                                                AppUtils.showSignupDialog(getActivity(), true, false);
                                                                                dismiss();
                                                                                // The host is told the sign-in popup closed only
                                                                                // while the fragment still has an activity.
                                                                                if(getActivity() != null) {
                                                                                    HomePageActivity activity = (HomePageActivity) getActivity();
                                                                                    HomePageActivity.sendSignInPopupClosed(getActivity());
                                                                                }
                                                                            }
                                                                        }, new OneClickListener() {
                                                                            // Declining the re-login still closes the profile
                                                                            // and notifies the host, but leaves the user signed
                                                                            // in.
                                                                            @Override
                                                                            public void onOneClick(View confirmView) {
                                                                               dismiss();
                                                                                if(getActivity() != null) {
                                                                                    HomePageActivity activity = (HomePageActivity) getActivity();
                                                                                    HomePageActivity.sendSignInPopupClosed(getActivity());
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                }
                                                            }, null);
                                                            // Logs why deleting the auth user failed; this runs
                                                            // right after the restore is started, without
                                                            // waiting for it.
                                                            Log.e("firebaseUser", "delete user not successful " + task.getException().getMessage());
                                                        }
                                                        // Runs after either outcome of the auth deletion, so
                                                        // the overlay clears whether or not the restore
                                                        // follows.
                                                        hideLoadingProgress();

                                                    }
                                                });
                                            } else {
                                                // A failed data delete stops the flow before the
                                                // auth user is touched, so the account stays intact.
                                                hideLoadingProgress();
                                                Log.e("firebaseUser", "delete data not successful");
                                            }
                                        }
                                    }, new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            // A failure reported by the delete call only hides the
                                            // progress and logs the message.
                                            hideLoadingProgress();
                                            Log.e("firebaseUser", " error " + e.getMessage());

                                        }
                                    });
                                } else
                                    AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", new OneClickListener() {
                                        @Override
                                        public void onOneClick(View confirmView) {
                                            dismiss();
                                        }
                                    });
                            }
                        }, null);
                    } else
                        AppUtils.showAlertDialogWithMessage(getActivity(), getString(R.string.something_went_wrong), "", new OneClickListener() {
                            @Override
                            public void onOneClick(View confirmView) {
                                dismiss();
                            }
                        });
                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View confirmView) {

                }
            });
        }
    };
}
