package com.bradeza.android.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthActionCodeException;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.view.OneClickListener;

/**
 * Dialog that hosts the signup screens as child fragments and owns the shared title view they set.
 */
public class SignupHomeFragment extends DialogFragment {


    TextView titleText;
    /**
     * Base for the fragments shown inside the signup dialog
     */
     public static class SignupBaseFragment extends Fragment{
        SignupHomeFragment signupHomeFragment;
        String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

         /**
          * Enabled buttons are drawn fully opaque.
          */
         public void enableButton(Button button){
                button.setEnabled(true);
                button.setAlpha(1.0f);
        }

        /**
         * Disabled buttons are dimmed to 70% opacity as well as made unclickable.
         */
        public void disableButton(Button button){
                button.setEnabled(false);
                button.setAlpha(0.7f);
        }
    }
    /**
     * Reset Password Fragment
     */
    public static class ResetPasswordFragment extends SignupBaseFragment{
        EditText passwordEditText;
        EditText confirmPasswordEditText;
        TextView passwordErrorText;
        TextView confirmPasswordErrorText;
        Button nextBtn;
        ProgressBar progressBar;
        String code;
        ImageButton showPasswordBtn, showPassword1Btn;

        /**
         * The framework uses this empty constructor when it recreates the fragment; the code then
         * comes from the saved state.
         */
        public ResetPasswordFragment() {
        }

        public ResetPasswordFragment(SignupHomeFragment signupHomeFragment, String code){
            this.signupHomeFragment = signupHomeFragment;
            this.code = code;
        }

        @Override
        public String getTitle() {
            // An empty title clears the dialog header while this screen is shown.
            return "";
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // The reset code is saved here and read back in onCreateView, so it survives the
            // fragment being recreated.
            outState.putString("code", code);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.forgot_password_2, null);
            // Tapping the background outside the fields hides the soft keyboard.
            if(viewGroup != null && viewGroup.findViewById(R.id.parent_view) != null){
                viewGroup.findViewById(R.id.parent_view).setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        AppUtils.hideSoftKeyboard(getActivity(), v);
                    }
                });
            }
            if(savedInstanceState != null){
                code = savedInstanceState.getString("code");
            }
            // The host dialog's title view is updated from this screen's title each time the view
            // is created.
            signupHomeFragment.titleText.setText(getTitle());
            passwordEditText = (EditText) viewGroup.findViewById(R.id.password_edit_text);
            confirmPasswordEditText = (EditText) viewGroup.findViewById(R.id.confirm_password_edit_text);
            passwordErrorText = (TextView) viewGroup.findViewById(R.id.error_text);
            confirmPasswordErrorText = (TextView) viewGroup.findViewById(R.id.error_text_2);
            nextBtn = (Button) viewGroup.findViewById(R.id.next_btn);
            progressBar = (ProgressBar) viewGroup.findViewById(R.id.loading_progress);
            showPassword1Btn = (ImageButton) viewGroup.findViewById(R.id.show_hide_password_button_1);
            // The toggles sit over the password fields; bringToFront keeps them drawn on top so
            // they stay clickable.
            showPassword1Btn.setEnabled(true);
            showPassword1Btn.bringToFront();
            showPasswordBtn = (ImageButton) viewGroup.findViewById(R.id.show_hide_password_button);
            showPasswordBtn.setEnabled(true);
            showPasswordBtn.bringToFront();


            passwordEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Text set while the field has no focus is not validated, so only the user's
                    // typing updates the errors and the button.
                    if(!passwordEditText.hasFocus()){
                        return;
                    }
                    // A blank field hides its show/hide toggle; any non-blank text shows it again.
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
                        // Next is enabled only when this field is valid and the confirm field is
                        // not blank; whether the two match is checked only on submit.
                        if(confirmPasswordErrorText.getText() != null && !confirmPasswordEditText.getText().toString().isBlank()){
                            enableButton(nextBtn);
                        }
                    }

                }
            });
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
                        // Same rule as the password watcher: this field must be valid and the
                        // other field non-blank before Next is enabled.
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
            confirmPasswordEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Both key down and key up reach this listener; acting only on ACTION_UP
                    // submits once per Enter press.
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
            // An empty or null code skips the upfront check. If the code has already expired, the
            // user is told before typing and sent back a screen.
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
         * Runs from the Next button and from Enter in the confirm field; nothing is sent unless
         * every field check passes.
         */
        public void onClickEvent() {
            if(checkFieldsValidation()) {
                // The button stays disabled while the request runs so it cannot be sent twice;
                // both the completion and failure listeners enable it again.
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
                            // With a signed-in user, reauthenticate with the new password from the
                            // confirm field so the current session keeps working, then close the
                            // whole dialog.
                            if( FirebaseAuth.getInstance().getCurrentUser() != null){
                                FirebaseUtils.reAuthenticateUserIfRequired(confirmPasswordEditText.getText().toString(), new OnCompleteListener() {
                                    @Override
                                    public void onComplete(Task task) {
                                        if(task.isSuccessful()){
                                            Log.e("resetPassword", "reset password success 1");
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
                                // Popping is skipped when only one entry is on the stack.
                                if (signupHomeFragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
                                    signupHomeFragment.getChildFragmentManager().popBackStack("A", 0);
                                }
                            }
                            if (getActivity() != null && ((HomePageActivity) getActivity()).getFirebaseAnalytics() != null) {
                                ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("reset_password", FirebaseUtils.getUserNameAndIdBundle());
                                Log.e("reset_password", "reset password is called");
                            }

                        } else {
                            String message = null;
                            // Only an action-code exception (expired or used code) raises an
                            // alert; any other failed task just restores the button and hides the
                            // progress bar.
                            if(task.getException() instanceof FirebaseAuthActionCodeException){
                                message = getString(R.string.reset_code_expired);
                            }
                            if(message != null && !message.equalsIgnoreCase("")){
                                AppUtils.showAlertDialogWithMessage(getActivity(), message, "", new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                        // Go back to the previous screen only when there is one to
                                        // go back to.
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
                        enableButton(nextBtn);
                        progressBar.setVisibility(View.GONE);
                        Log.e("resetPassword", "password reset is failed");

                    }
                });
            }
        }

        /**
         * Checks run in order and stop at the first failure, so only one error message is set per
         * call.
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
            // A mismatch is reported under the confirm field.
            if(!passwordEditText.getText().toString().equalsIgnoreCase(confirmPasswordEditText.getText().toString())){
                confirmPasswordErrorText.setText(getString(R.string.password_not_matching_text));
                return false;
            }
            // Both fields must pass the format rule even when they match.
            return AppUtils.validatePassword(passwordEditText.getText().toString()) && AppUtils.validatePassword(confirmPasswordEditText.getText().toString());
        }
    }
}
