package com.bradeza.android.fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.view.OneClickListener;
import java.util.List;
import java.util.regex.Pattern;

public class SignupHomeFragment extends DialogFragment {

    TextView titleText;
    float editTextSize= 0;
    float screenWidthDp = 0;
    static String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    private static class SpaceFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return source.toString().replaceAll("\\s","");
        }
    }

    public static class SignupBaseFragment extends Fragment {
        SignupHomeFragment signupHomeFragment;

        String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void enableButton(Button btn){
            btn.setEnabled(true);
            btn.setAlpha(1.0f);
        }

        public void disableButton(Button btn){
            btn.setEnabled(false);
            // The lowered alpha is what marks the button as disabled.
            btn.setAlpha(0.7f);
        }

    }

    public static class PreLoginFragment extends SignupBaseFragment {

        TextView errorTextView;
        ProgressBar progressBar;
        Button nextBtn;
        EditText emailEditText;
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
            // Tapping the background dismisses the soft keyboard.
            if (loginContainer != null && loginContainer.findViewById(R.id.parent_view) != null) {
                loginContainer.findViewById(R.id.parent_view).setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        AppUtils.hideSoftKeyboard(getActivity(), v);
                    }
                });
            }
            // Needs signupHomeFragment, which only the one-argument constructor sets. An instance
            // made with the no-argument constructor has it null here.
            signupHomeFragment.titleText.setText(getTitle());
            emailEditText = (EditText) loginContainer.findViewById(R.id.user_email_edit_text);
            emailEditText.setFilters(new InputFilter[]{new SpaceFilter()});
            errorTextView = (TextView) loginContainer.findViewById(R.id.error_text);
            nextBtn = (Button) loginContainer.findViewById(R.id.next_btn);
            progressBar = loginContainer.findViewById(R.id.loading_progress);

            // The guard keeps this fragment instance from registering a second watcher.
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
                        // Changes made while the field lacks focus are ignored, so text set from
                        // code neither shows an error nor changes the button state.
                        if (!emailEditText.hasFocus())
                            return;
                        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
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
                // editTextSize is applied as raw pixels, not sp.
                emailEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,signupHomeFragment.editTextSize);
            }

            emailEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key-up event on the "enter" button
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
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

        public void onClickEvent() {
            boolean fieldsValidated = checkFieldsValidation();
            if (fieldsValidated) {
                // Disabling the button while the query runs keeps a second tap from starting a
                // parallel request.
                disableButton(nextBtn);
                progressBar.setVisibility(View.VISIBLE);
                AppUtils.hideSoftKeyboard(getActivity(), getView());
                FirebaseUtils.checkIfEmailExists(emailEditText.getText().toString(), new OnCompleteListener<SignInMethodQueryResult>() {
                    @Override
                    public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {

                        String alertMessage;
                        // These run before any branch, so the button, error text and spinner are
                        // reset whatever the query returns.
                        enableButton(nextBtn);
                        errorTextView.setText("");
                        progressBar.setVisibility(View.GONE);
                        Log.e("firebaseUser", "on Completed called");
                        // A null result or method list leaves the screen as it is, apart from the
                        // re-enabled button and the hidden spinner.
                        if (task.getResult() != null && task.getResult().getSignInMethods() != null) {

                            List<String> signInMethods = task.getResult().getSignInMethods();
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
                                    // Reached only after a recognised method was handled. If every
                                    // method is unknown, the loop ends without any navigation or
                                    // alert.
                                    break;
                                }
                            } else {
                                // An empty method list means the address has no account, so the
                                // flow moves to signup.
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

            // Validity is read back from the error text. The watcher clears it only after a
            // pattern match, so any leftover message, including the empty-field one, blocks
            // submission until the next focused edit passes.
            return (errorTextView.getText() == null || errorTextView.getText().toString().isBlank());
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            Log.e("onConfigChange", "OnDestroyView PreLogin");
        }
    }
}
