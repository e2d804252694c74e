/*
 * Shows the signed-in Firebase user's profile page and lets them edit their display name, toggle a
 * newsletter flag, log out, request a password reset mail, open settings or delete their account.
 * onCreateView inflates the layout, then initView wires every listener, fills the name and email
 * fields from FirebaseAuth's current user and reads the user's Firestore document to set the
 * newsletter switch. Only after that read succeeds does it query the email's sign-in methods to
 * show or hide the reset link. Each network action shows the shared overlay and progress bar and
 * hides them again in its completion or failure callback. The page expects a signed-in user, since
 * initView reads the uid directly.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.firestore.DocumentSnapshot;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.view.OneClickListener;

import java.util.List;
import java.util.Map;

public class UserProfileFragment extends BasePageFragment {


    ProgressBar loadingProgressBar;
    View overlay;
    MaterialSwitch newsLetterCheckBox;
    EditText userNameEditText, emailEditText;
    Button updateBtn;
    /**
     * Clickable rows found in initView; logoLayout is the logout row and deleteUserLayout starts
     * account deletion.
     */
    View logoLayout, settingsLinkView, deleteUserLayout;
    View sendPasswordResetLinkView;

    /**
     * Paired with hideLoadingProgress; the overlay and the bar always change visibility together.
     */
    public void showLoadingProgress() {
        overlay.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoadingProgress() {
        overlay.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
    }

    /**
     * Fires whenever the switch's checked state changes, including the setChecked call made after
     * the Firestore load in initView, because this listener is attached before that load finishes.
     * Each change writes the new value b for the current uid.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            final FirebaseUser current = FirebaseAuth.getInstance().getCurrentUser();
            String userId = current.getUid();
            Log.e("uid", "uid " + userId);

            showLoadingProgress();
            FirebaseUtils.updateNewsLetterEmailOnFireStore(b, userId, new OnCompleteListener() {
                @Override
                public void onComplete(Task task) {
                    // Hidden in both the completion and failure callbacks; if both run, setting
                    // GONE twice has no further effect.
                    hideLoadingProgress();
                    if (task.isSuccessful()) {
                        Log.e("newsLetterCheck", "update is successful ");
                    }
                }
            }, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    hideLoadingProgress();
                }
            });
        }
    };

    /**
     * Two-step toggle kept in the button's tag: 0 means view mode, 1 means editing. The first
     * click unlocks the name field and relabels the button; the second validates and saves. The
     * cast unboxes the tag, so initView must set it before any click.
     */
    View.OnClickListener updateUserNameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if ((int) view.getTag() == 0) {
                view.setTag(1);
                ((Button) view).setText(getString(R.string.save_text));
                userNameEditText.setEnabled(true);
                userNameEditText.requestFocus();

                AppUtils.showSoftKeyboard(getActivity(), getView());

            } else {

                // A blank name stops here with an error on the field, and the tag stays 1 so the
                // user can correct it and click again.
                if (checkFieldValidation()) {

                    showLoadingProgress();
                    FirebaseUtils.updateUserName(userNameEditText.getText().toString(), new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {

                            hideLoadingProgress();
                            // getString and the dialog need an attached fragment; if the page was
                            // left meanwhile, the result is dropped once the spinner is hidden.
                            if (!isAdded()) return;
                            if (!task.isSuccessful()) {

                                // Reverts the field to the account's stored display name so it
                                // does not keep showing the unsaved text.
                                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                    userNameEditText.setText(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
                                }
                                AppUtils.showAlertDialogWithMessage(UserProfileFragment.this.getActivity(), getString(R.string.something_went_wrong), "", null);
                            } else {
                                AppUtils.showAlertDialogWithMessage(UserProfileFragment.this.getActivity(), getString(R.string.settings_saved_successfully), "", null);

                            }
                            // Both outcomes return to view mode: tag 0, Update label and a locked
                            // field.
                            view.setTag(0);
                            ((Button) view).setText(getString(R.string.update));
                            userNameEditText.setEnabled(false);
                        }
                    }, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                            hideLoadingProgress();
                            if (!isAdded()) return;

                            view.setTag(0);
                            ((Button) view).setText(getString(R.string.update));
                            userNameEditText.setEnabled(false);
                            AppUtils.showAlertDialogWithMessage(UserProfileFragment.this.getActivity(), getString(R.string.something_went_wrong), "", null);

                        }
                    });
                }


            }
        }
    };

    /**
     * Signs out only when a user is present, then leaves the page through the host activity.
     */
    View.OnClickListener logoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                FirebaseAuth.getInstance().signOut();
            }

            // getActivity returns null once the fragment is detached; only with a host is the back
            // stack popped and sendSignInPopupClosed called.
            if (((HomePageActivity) getActivity()) != null) {
                ((HomePageActivity) (getActivity())).popFragmentsBackStack();

                HomePageActivity.sendSignInPopupClosed(getActivity());

            }
        }
    };

    /**
     * Sends a reset mail to the current user's address. A successful task shows the confirmation,
     * an unsuccessful completion is only logged, and a failure shows the generic error dialog.
     */
    View.OnClickListener sendPasswordRestLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            final FirebaseUser current = FirebaseAuth.getInstance().getCurrentUser();
            FirebaseUtils.sendPasswordResetEmail(current.getEmail(), new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (!isAdded()) return;
                    if (task.isSuccessful()) {
                        Log.e("sendPasswordLink", "password link sent");

                        AppUtils.showAlertDialogWithMessage(UserProfileFragment.this.getActivity(), getString(R.string.password_rest_link_sent),
                                "", null);

                    } else {
                        Log.e("sendPasswordLink", "password link not sent");
                    }
                }
            }, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {

                    Log.e("sendPasswordLink", "error " + e.getLocalizedMessage());
                    if (!isAdded()) return;
                    AppUtils.showAlertDialogWithMessage(UserProfileFragment.this.getActivity(), getString(R.string.something_went_wrong), "", null);
                }
            });
        }
    };


    /**
     * This page reports neither a URL nor a title to the base class.
     */
    @Override
    public String getPageUrl() {
        return null;
    }

    /**
     * Left empty: the profile data is fetched in initView instead.
     */
    @Override
    public void loadData(boolean showLoading) {

    }

    @Override
    public String getPageTitle() {
        return null;
    }

    /**
     * Shared by the settings link and the settings row; it casts the host to HomePageActivity.
     */
    View.OnClickListener settingBtnClickListenerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((HomePageActivity) getActivity()).showSettingsPage(getString(R.string.settings_page_title));
        }
    };

    /**
     * Deletion runs in a fixed order: the Firestore data for the uid first, and the auth account
     * only after that delete reports success.
     */
    View.OnClickListener deleteUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String userId = FirebaseAuth.getInstance().getUid();
            Log.e("firebaseUser", "uid " + userId);
            showLoadingProgress();
            FirebaseUtils.deleteDataFromFireStore(userId, new OnCompleteListener() {
                @Override
                public void onComplete(Task task) {

                    if (task.isSuccessful()) {
                        //delete data is successful

                        Log.e("firebaseUser", "delete data successful");
                        FirebaseUtils.deleteCurrentUserFromFirebase(new OnCompleteListener() {
                            @Override
                            public void onComplete(Task task) {

                                if (!task.isSuccessful()) {
                                    // data deleted but the account was not, so ask the user to log in again
                                    Log.e("firebaseUser", "delete user not successful " + task.getException().getMessage());


                                    // The first button opens the sign-up dialog so the user can
                                    // authenticate again; the second has an empty handler.
                                    AppUtils.showAlertDialogWithMessage(UserProfileFragment.this.getActivity(), getString(R.string.user_profile_page_title), getString(R.string.relogin_to_delete_text), new OneClickListener() {
                                        @Override
                                        public void onOneClick(View view) {
                                            AppUtils.showSignupDialog(getActivity(), true, false);
                                        }
                                    }, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View view) {

                                        }
                                    });

                                }

                                // Runs for both outcomes of the account delete, so the spinner
                                // clears even when the dialog is shown.
                                hideLoadingProgress();
                            }
                        });

                    } else {
                        // The data delete did not succeed, so the account is left untouched.
                        hideLoadingProgress();
                        Log.e("firebaseUser", "delete data not successful");
                    }

                }
            }, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {

                    hideLoadingProgress();
                    Log.e("firebaseUser", " error " + e.getMessage());
                }
            });

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment returns the inflated view itself.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.user_profile_screen, container, false);


        ((HomePageActivity) getActivity()).scrollBottomMenu(1, true);

        initView(view);
        return view;
    }

    public void initView(ViewGroup view) {


        sendPasswordResetLinkView = view.findViewById(R.id.send_forgot_password_link);
        // This id comes from a library's R class rather than the app's own.
        loadingProgressBar = (ProgressBar) view.findViewById(com.longtailvideo.jwplayer.R.id.loading_indicator);
        overlay = view.findViewById(R.id.overlay);
        newsLetterCheckBox = (MaterialSwitch) view.findViewById(R.id.checkbox_email_service);
        userNameEditText = (EditText) view.findViewById(R.id.user_name_edit_text);
        emailEditText = (EditText) view.findViewById(R.id.email_edit_text);
        updateBtn = (Button) view.findViewById(R.id.update_btn);
        logoLayout = view.findViewById(R.id.logout_layout);
        settingsLinkView = view.findViewById(R.id.user_settings);
        deleteUserLayout = view.findViewById(R.id.delete_user_layout);

        // Attached before the Firestore read, so the setChecked call in its callback also triggers
        // this listener.
        newsLetterCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);

        final FirebaseUser current = FirebaseAuth.getInstance().getCurrentUser();
        String userId = current.getUid();

        // Name and email come from the auth profile, not Firestore; both start locked, and the
        // email stays read-only on this page.
        userNameEditText.setText(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        emailEditText.setText(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        emailEditText.setEnabled(false);
        userNameEditText.setEnabled(false);

        logoLayout.setOnClickListener(logoutClickListener);
        updateBtn.setOnClickListener(updateUserNameClickListener);
        settingsLinkView.setOnClickListener(settingBtnClickListenerClickListener);
        RelativeLayout settingsLayout = (RelativeLayout) view.findViewById(R.id.user_settings_btn);

        settingsLayout.setOnClickListener(settingBtnClickListenerClickListener);


        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.send_forgot_password_link_btn);
        rl.setOnClickListener(sendPasswordRestLinkClickListener);

        sendPasswordResetLinkView.setOnClickListener(sendPasswordRestLinkClickListener);

        deleteUserLayout.setOnClickListener(deleteUserClickListener);
        // Must be set before any click on updateBtn, whose listener unboxes this tag as an int.
        updateBtn.setTag(0);
        // The overlay stays up until the Firestore read completes or fails.
        showLoadingProgress();
        FirebaseUtils.getUserData(userId, new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {

                hideLoadingProgress();
                if (task.isSuccessful()) {
                    DocumentSnapshot ds = task.getResult();
                    // A missing or empty document leaves the switch at its layout default but
                    // still goes on to the sign-in method lookup. The flag is cast straight to
                    // boolean, so the document must hold a boolean under this key.
                    if (ds.exists() && ds.getData() != null) {
                        Map<String, Object> map = ds.getData();

                        boolean newsLetterSubscribed = (boolean) map.get("newsletter_subscibtion");
                        if (newsLetterSubscribed) {
                            newsLetterCheckBox.setChecked(true);
                        } else {
                            newsLetterCheckBox.setChecked(false);
                        }
                    }

                    // look up the sign-in methods of this email
                    FirebaseUtils.checkIfEmailExists(FirebaseAuth.getInstance().getCurrentUser().getEmail(), new OnCompleteListener<SignInMethodQueryResult>() {
                        @Override
                        public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {

                            // Each method in the list sets the visibility in turn, so the last
                            // recognised one wins: for [password, google.com] the link ends GONE,
                            // for [google.com, password] it ends VISIBLE. Unrecognised methods
                            // leave it unchanged.
                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getSignInMethods() != null) {
                                List<String> list = task.getResult().getSignInMethods();
                                if (list != null && list.size() > 0) {
                                    for (String str : list) {
                                        Log.e("facebook", "sign in method query results " + str);

                                        if (str.equalsIgnoreCase("facebook.com") || str.equalsIgnoreCase("twitter.com") || str.equalsIgnoreCase("x.com") || str.equalsIgnoreCase("google.com")) {
                                            //social providers
                                            sendPasswordResetLinkView.setVisibility(View.GONE);
                                        } else if (str.equalsIgnoreCase("password")) {
                                            //email
                                            sendPasswordResetLinkView.setVisibility(View.VISIBLE);

                                        }
                                    }
                                }
                            }
                        }
                    });

                } else {
                    // The read completed unsuccessfully, so no sign-in method lookup happens and
                    // the reset link keeps its layout visibility.
                    hideLoadingProgress();
                    Log.e("firebaseUser", "get failed with ", task.getException());
                }

            }
        }, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                hideLoadingProgress();
                Log.e("firebaseUser", "onFailure ");
            }
        });

    }

    /**
     * Returns false and puts an inline error on the field when AppUtils.isEditTextBlank reports
     * the name blank; otherwise returns true without touching the field.
     */
    public boolean checkFieldValidation() {

        if (AppUtils.isEditTextBlank(userNameEditText)) {
            userNameEditText.setError(getString(R.string.user_name_empty_text));
            return false;
        }

        return true;
    }
}
