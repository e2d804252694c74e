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
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.firestore.DocumentSnapshot;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.bradeza.android.view.OneClickListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignupHomeFragment extends DialogFragment  {
    static String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    TextView titleText;
    float editTextSize=0;
    float screenWidthDp=0f;
    private static class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(
                CharSequence source, int start, int end,
                Spanned dest, int dstart, int dend) {

            // avoiding spaces for email fields
            String input = source.toString();
            return input.replaceAll("\\s", "");

        }
    }
    /**
     * signupHomeFragment must be set before onCreateView runs, because the subclasses read
     * titleText, screenWidthDp and editTextSize from it there.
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
            button.setAlpha(1);
        }
        /**
         * Alpha 0.7 is the only visual sign that the button is disabled.
         */
        public void disableButton(Button button) {
            button.setEnabled(false);
            button.setAlpha(0.7f);
        }
    }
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
            rootView.findViewById(R.id.parent_view).setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    AppUtils.hideSoftKeyboard(getActivity(),v);
                }
            });
            // Both subclasses override getTitle to return "", so this clears the title and any
            // value passed to setTitle is ignored.
            signupHomeFragment.titleText.setText(getTitle());
            emailEditText= (EditText) rootView.findViewById(R.id.user_email_edit_text);
            emailErrorText = rootView.findViewById(R.id.error_text);
            passwordErrorText = rootView.findViewById(R.id.error_text_2);
            // This runs before the email watcher is added, and the watchers skip unfocused fields,
            // so a prefilled address is never checked and never changes the button.
            emailEditText.setText(emailDef);
            passwordEditText= (EditText) rootView.findViewById(R.id.password_edit_text);
            loadingProgressBar = rootView.findViewById(R.id.loading_progress);
            forgotPasswordBtn = (LinearLayout) rootView.findViewById(R.id.forgot_password_btn);
            nextBtn = (Button) rootView.findViewById(R.id.next_btn);
            showPasswordBtn = rootView.findViewById(R.id.show_hide_password_button);
            showPasswordBtn.setEnabled(true);
            showPasswordBtn.bringToFront();

            // setFilters replaces the whole filter array, so any filters set in the layout no
            // longer apply to this field.
            emailEditText.setFilters(new InputFilter[]{ new SpaceFilter() });
            // smaller text on narrow screens
            if(signupHomeFragment.screenWidthDp<=360 ) {
                emailEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,signupHomeFragment.editTextSize);
                passwordEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,signupHomeFragment.editTextSize);
            }
            showPasswordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

                    // Only edits made while this field has focus update the error text and button.
                    // Text set in code on an unfocused field leaves them as they were.
                    if(passwordEditText.hasFocus()==false)
                        return;
                    Pattern pattern = Pattern.compile(EMAIL_PATTERN);
                    Matcher matcher = pattern.matcher(text);


                    // The button is enabled here whenever the password is non-blank, even if the
                    // email is invalid. So the button shows whichever field was edited last, and
                    // checkFieldsValidation has to check the email error text again.
                    if(passwordEditText.getText().toString().isBlank()){
                        passwordErrorText.setText(getString(R.string.password_empty_text));
                        disableButton(nextBtn);
                        // With no password typed, the show/hide toggle is hidden.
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
                    // Reacting only to ACTION_UP means one Enter press submits once, not once for
                    // the down event and again for the up event.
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
                    // The current email text is passed on so the forgot-password screen can start
                    // prefilled.
                    signupHomeFragment.addForgotPasswordFragment(signupHomeFragment,emailEditText.getText().toString());
                }
            });
            return rootView;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

        }
        public void onClickEvent(){
            if (checkFieldsValidation()) {

                loadingProgressBar.setVisibility(View.VISIBLE);
                AppUtils.hideSoftKeyboard(getActivity(),getView());

                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                // This makes Firebase Auth send its messages and emails in Arabic.
                firebaseAuth.setLanguageCode("ar");
                firebaseAuth.signInWithEmailAndPassword(emailEditText.getText().toString(), passwordEditText.getText().toString()).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // Anything thrown in this callback is swallowed, for example getString
                        // after the fragment has detached. In that case no message is shown.
                        try {
                            loadingProgressBar.setVisibility(View.GONE);
                            if (task.isSuccessful()) {

                                // A successful sign-in is not enough. If the user's document
                                // exists, login finishes; if it is missing, the user goes to the
                                // newsletter step with "email" as the sign-up method. If the
                                // lookup fails, neither branch runs and the dialog stays open.
                                FirebaseUtils.getDocument(FirebaseAuth.getInstance().getCurrentUser().getUid(), new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> firestoreTask) {
                                        if (firestoreTask.isSuccessful()) {
                                            if (firestoreTask.getResult().exists()) {
                                                if (task.getResult().getUser() != null && FirebaseAuth.getInstance().getCurrentUser() != null) {

                                                    Log.e("firebaseUser", "login is successfully " + FirebaseAuth.getInstance().getCurrentUser().getEmail() + " uid " + FirebaseAuth.getInstance().getUid() + " uid.2. " + FirebaseAuth.getInstance().getCurrentUser().getUid());

                                                    // getActivity() is null if the fragment detached
                                                    // while the requests were running, so each use
                                                    // checks for it again.
                                                    if (((HomePageActivity) getActivity()) != null) {
                                                        ((HomePageActivity) getActivity()).showSnackBarWithMessage(((HomePageActivity) getActivity()).getString(R.string.login_successful), Toast.LENGTH_SHORT);

                                                        SharedPreferenceUtils.putBoolean(getContext(), "MY_NEWS_SHOULD_SHOW_LOGIN_POPUP", true);
                                                        if(getActivity()!=null)
                                                            ((HomePageActivity)getActivity()).onSignupDialogClosed();
                                                    }
                                                    // The dialog is dismissed even when there is no
                                                    // activity to notify.
                                                    signupHomeFragment.dismiss();
                                                    if (((HomePageActivity) getActivity()) != null&&((HomePageActivity) getActivity()).getFirebaseAnalytics() != null)
                                                        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("login_email", FirebaseUtils.getUserNameAndIdBundle());

                                                }

                                            } else {

                                                signupHomeFragment.addSubscribeToNewsLetterFragment(signupHomeFragment, FirebaseAuth.getInstance().getCurrentUser().getEmail(), FirebaseAuth.getInstance().getCurrentUser().getDisplayName(), "email");
                                            }
                                        }
                                    }
                                });

                                // This is logged as soon as sign-in succeeds, before the document
                                // lookup above has finished.
                                Log.e("firebaseUser", "login is successfully");

                            } else {

                                // Error mapping: a wrong password gives wrong_password, an unknown
                                // user gives email_is_not_correct, and too many requests gives
                                // account_disabled. Any other auth error code leaves errorMessage
                                // null and shows the generic message.
                                String errorMessage = null;
                                if (task.getException() instanceof FirebaseAuthException) {
                                    String errorCode = ((FirebaseAuthException)task.getException()).getErrorCode();
                                    if (errorCode.equalsIgnoreCase("ERROR_WRONG_PASSWORD")) {
                                        errorMessage = getString(R.string.wrong_password);
                                    } else if (errorCode.equalsIgnoreCase("ERROR_USER_NOT_FOUND")) {
                                        errorMessage = getString(R.string.email_is_not_correct);
                                    }
                                    Log.e("authResult", "errorCode " + errorCode+" " + errorMessage);

                                } else if (task.getException() instanceof FirebaseTooManyRequestsException) {
                                    errorMessage = getString(R.string.account_disabled);
                                    Log.e("authResult", "errorCode too many requests" );

                                }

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
                        // This only logs. The completion listener above also runs on failure and
                        // shows the alert there.
                        Log.e("firebaseUser", "login is failure " + e.getMessage());
                    }
                });

            }

        }
        /**
         * Checks run in order: email blank, then password blank, then any leftover error text.
         * Only the first failure sets a message.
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
            // This is the real gate. Any error text left by the watchers blocks submission, even
            // when nextBtn is enabled.
            if((passwordErrorText.getText()!=null&&!passwordErrorText.getText().toString().isBlank())||(emailErrorText.getText()!=null&&!emailErrorText.getText().toString().isBlank()))
                return false;

            return true;
        }
        @Override
        public String getTitle() {
            return "";
        }
    }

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
            emailEditText.setFilters(new InputFilter[]{ new SpaceFilter() });
            if(signupHomeFragment.screenWidthDp<=360 ) {
                emailEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,signupHomeFragment.editTextSize);
            }
            errorTextView = (TextView) rootView.findViewById(R.id.error_text);
            // A null or empty address leaves the field as the layout defines it. As on the login
            // screen, this text is set before the watcher and is not validated.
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
                    // Unlike the login screen, there is no separate blank case here. Empty text
                    // fails the pattern and shows email_is_not_correct. The empty-field message
                    // only appears through checkFieldsValidation on submit.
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
            // The keyboard Done action and a hardware Enter key both submit the form, just like
            // the button.
            emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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
        public void onClickEvent(){
            // Exceptions are only printed. If one is thrown after the button is disabled, the
            // button stays disabled.
            try {
                if (checkFieldsValidation()) {
                    // The button is disabled for the request and not re-enabled here. After both
                    // success and failure, tapping the alert pops the child back stack instead.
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
                                // The alert reads part1, then the address on its own line, then
                                // part2.
                                AppUtils.showAlertDialogWithMessage(getActivity(),getString(R.string.forgot_password_email_sent_text_part1)+"\n"+emailEditText.getText().toString()+"\n"+getString(R.string.forgot_password_email_sent_text_part2),"",new OneClickListener(){
                                    @Override
                                    public void onOneClick(View v) {
                                        signupHomeFragment.getChildFragmentManager().popBackStack();
                                    }
                                });
                                Log.e("forgotPassword", " success");
                            } else {


                                // When the task has an exception, its raw message is shown, not a
                                // localized string.
                                AppUtils.showAlertDialogWithMessage(getActivity(),task.getException()!=null?task.getException().getMessage():getString(R.string.something_went_wrong), "", new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                        signupHomeFragment.getChildFragmentManager().popBackStack();
                                    }
                                });
                            }


                        }
                    }, new OnFailureListener() {
                        // Failures are already handled in the completion callback's else branch.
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
         * A blank field is checked first so it gets the empty-field message. After that, any error
         * text left by the watcher blocks submission.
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

}
