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

/**
 * Dialog hosting a back stack of sign-up screens in fragment_signup_container. The top bar's
 * visibility follows whichever child is on top.
 */
public class SignupHomeFragment extends DialogFragment {
	/**
	 * Base for child screens. The host reference is set by whoever creates the child, and again on
	 * restore.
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
            button.setAlpha(1f);
        }
        /**
         * A disabled button is dimmed to 70% alpha.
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
    boolean showResetPasswordFragment = false,isPendingDelete;

    public boolean isFromAppLaunch() {
        return isFromAppLaunch;
    }

    public void setFromAppLaunch(boolean fromAppLaunch) {
        isFromAppLaunch = fromAppLaunch;
    }

    boolean isFromAppLaunch = false;

    public boolean isPendingDelete() {
        return isPendingDelete;
    }

    public void setPendingDelete(boolean pendingDelete) {
        isPendingDelete = pendingDelete;
    }

    String resetPasswordCode = "";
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
     * Flags are set through setters, not arguments. They are read only when the view is first
     * created without saved state, so set them before showing.
     */
    public static SignupHomeFragment newInstance() {
        SignupHomeFragment fragment = new SignupHomeFragment();
        return fragment;

    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(getActivity() != null){
            ((HomePageActivity)getActivity()).updateVideoListing();
            ((HomePageActivity)getActivity()).clearSignupDialog();
        }
        // A pending delete reopens the user profile dialog once this one closes.
        if(isPendingDelete){
          AppUtils.showUserProfileDialog(getActivity());
        }
    }

    /**
     * Each sign-out has its own try, so a failure in one still lets the other run.
     */
    public void logoutSocialMediaAccounts(){
        try {
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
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
            screenWidthDp = AppUtils.convertPixelsToDp(AppUtils.getScreenWidth(getActivity()));

            // Screens at most 360dp wide get a 12sp text size. Wider screens keep 0.0f.
            if(screenWidthDp <= 360)
                editTextSize = AppUtils.convertSpToPixels(12.0f);

            Log.e("screenWidthDp",String.valueOf(screenWidthDp));
            // After recreation the child fragments come back from saved state without their host
            // reference, so it is reassigned here. No new root is added on this path, which would
            // stack a second copy.
            if (savedInstanceState != null) {
                // Re-attach restored child fragments to this host
                for (Fragment f : getChildFragmentManager().getFragments()) {
                    if (f instanceof SignupBaseFragment) {
                        ((SignupBaseFragment) f).signupHomeFragment = SignupHomeFragment.this;
                        if(f instanceof SignupOptionsAfterAppLaunchFragment)
                            topBarLayout.setVisibility(View.GONE);
                    }else if (f instanceof FollowTopicsFragment) {
                        ((FollowTopicsFragment) f).signupHomeFragment = SignupHomeFragment.this;
                    }
                }
            }else{
                if(getActivity() != null){
                    setCancelable(true);
                    // In the reset-password flow, or when a Firebase user is already signed in, no
                    // options root is added.
                    if(showResetPasswordFragment || (FirebaseAuth.getInstance().getCurrentUser() != null)){

                    }else{
                        if(isFromAppLaunch){
                            v.findViewById(R.id.top_bar_layout).setVisibility(View.GONE);
                            FragmentTransaction t = getChildFragmentManager().beginTransaction();
                            SignupOptionsAfterAppLaunchFragment signupOptionsFragment = new SignupOptionsAfterAppLaunchFragment(); // create a fragment instance
                            signupOptionsFragment.signupHomeFragment = SignupHomeFragment.this;
                            // The root entry "A" is the first back-stack entry. At a count of 1,
                            // back dismisses the dialog instead of popping it.
                            t.replace(R.id.fragment_signup_container, signupOptionsFragment, "A");
                            t.addToBackStack("A");
                            t.commit();
                        }else{
                            Log.e("signupHome","on create view ( )");
                            FragmentTransaction t = getChildFragmentManager().beginTransaction();
                            SignupOptionsFragment signupOptionsFragment = new SignupOptionsFragment(); // create a fragment instance
                            signupOptionsFragment.signupHomeFragment = SignupHomeFragment.this;
                            t.replace(R.id.fragment_signup_container, signupOptionsFragment, "A");
                            t.addToBackStack("A");
                            t.commit();
                        }
                    }
                    // Reset-password is added above any root. Otherwise Facebook and Google
                    // sessions are signed out before the options show.
                    if(showResetPasswordFragment){
                        addResetPasswordFragment(SignupHomeFragment.this,resetPasswordCode);
                    }else{
                        logoutSocialMediaAccounts();
                    }
                }
            }

            // Hides the top bar again when popping back to the after-launch options root, which
            // has none.
            getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    try{
                        if(getChildFragmentManager().getBackStackEntryCount() == 1) {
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

    View.OnClickListener backClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Pops only while more than the root entry remains. With only the root left, the
            // dialog is dismissed.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStack();
            } else {
                dismiss();
            }
        }
    };


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if((HomePageActivity)getActivity() != null)
            ((HomePageActivity)getActivity()).forcePortrait();

        if((HomePageActivity)getActivity() != null){
            ((HomePageActivity)getActivity()).pauseAllVideoPlayingFragments();
            // Re-applies portrait and refreshes live events after 1000 ms. The activity is checked
            // again because the fragment may be detached by then.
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
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Acts only on ACTION_UP, so one press pops one screen instead of two.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                            try {
                                // Leaving followTopics brings back the top bar that
                                // addFollowTopicsFragment hid.
                                if(getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount()-1).getName().equalsIgnoreCase("followTopics")){
                                    topBarLayout.setVisibility(View.VISIBLE);
                                }
                                getChildFragmentManager().popBackStack();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Consumes the key. Returning false lets the dialog handle back
                            // itself, which cancels it when cancelable.
                            return true;
                        } else {
                            // Resets the title before back falls through to the dialog.
                            titleText.setText(getString(R.string.sign_up_screen_title));
                        }
                    }
                    return false;
                }
            });

            if (getDialog() != null && getDialog().getWindow() != null) {
                // Pans the window so a focused field stays above the soft keyboard.
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
    }



    public static void addLoginByEmailFragment(SignupHomeFragment signupHomeFragment, String from) {
        signupHomeFragment.topBarLayout.setVisibility(View.VISIBLE);
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        LoginByEmailFragment b = new LoginByEmailFragment(signupHomeFragment,from); // create a fragment instance
        // add rather than replace keeps earlier screens underneath, so popping returns to them.
        // The tag matches the back-stack name.
        t.add(R.id.fragment_signup_container,b , "login"); // add the our fragment
        t.addToBackStack("login");
        t.commit();
    }

    public static void addEmailSignupByEmailFragment(SignupHomeFragment signupHomeFragment, String from) {
        signupHomeFragment.topBarLayout.setVisibility(View.VISIBLE);
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        SingupByEmailFragment b = new SingupByEmailFragment(signupHomeFragment,from); // create a fragment instance
        t.add(R.id.fragment_signup_container,b, "B"); // add the our fragment
        t.addToBackStack("B");
        t.commit();
    }

    public static void addPreLoginFragment(SignupHomeFragment signupHomeFragment) {
        signupHomeFragment.topBarLayout.setVisibility(View.VISIBLE);
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        PreLoginFragment b = new PreLoginFragment(signupHomeFragment); // create a fragment instance
        t.add(R.id.fragment_signup_container,b, "Pr"); // add the our fragment
        t.addToBackStack("Pr");
        t.commit();
    }

    public static void addForgotPasswordFragment(SignupHomeFragment signupHomeFragment,String email) {
        signupHomeFragment.topBarLayout.setVisibility(View.VISIBLE);
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        ForgotPasswordSendEmailFragment f = new ForgotPasswordSendEmailFragment(signupHomeFragment,email); // create a fragment instance
        t.add(R.id.fragment_signup_container,f, "forgotPass"); // add the our fragment
        t.addToBackStack("forgotPass");
        t.commit();
    }

    public static void addResetPasswordFragment(SignupHomeFragment signupHomeFragment, String resetPasswordCode) {
        signupHomeFragment.topBarLayout.setVisibility(View.VISIBLE);
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        ResetPasswordFragment f = new ResetPasswordFragment(signupHomeFragment,resetPasswordCode); // create a fragment instance
        t.add(R.id.fragment_signup_container,f, "resetPass"); // add the our fragment
        t.addToBackStack("resetPass");
        t.commit();
    }

    public static void addFollowTopicsFragment(SignupHomeFragment signupHomeFragment) {
        signupHomeFragment.topBarLayout.setVisibility(View.GONE);
        // Touching outside no longer dismisses the dialog, and back at the root no longer cancels
        // it. The key listener still pops while more than one entry remains.
        signupHomeFragment.setCancelable(false);
        FragmentTransaction t = signupHomeFragment.getChildFragmentManager().beginTransaction();
        FollowTopicsFragment f = new FollowTopicsFragment(signupHomeFragment); // create a fragment instance
        t.add(R.id.fragment_signup_container,f, "followTopics"); // add the our fragment
        // The name "followTopics" is what the back-key listener checks for.
        t.addToBackStack("followTopics");
        t.commit();
    }


    public static void addSubscribeToNewsLetterFragment(SignupHomeFragment signupHomeFragment, String email,String password,String name) {
        // Leaves the top bar's visibility as it is.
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

    public static void showHidePass(ImageButton imageBtn,EditText editText) {
        // Toggles from the current state. A password mask switches to plain text with the hide
        // icon, and anything else switches back to masked.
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
        // A translucent theme with no title bar.
        return android.R.style.Theme_Translucent_NoTitleBar;
    }


}
