package com.bradeza.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings.Secure;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Rational;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.AccessToken;
import com.fennelin.bradeza.BuildConfig;
import com.fennelin.bradeza.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.jwplayer.pub.api.JWPlayer;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.BaseNotificationActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.Match;
import com.bradeza.android.dto.MediaAsset;
import com.bradeza.android.dto.ResponseData;
import com.bradeza.android.dto.Response;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.VideoUrl;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Settings.VideoAutoPlaySettings;
import com.bradeza.android.fragment.SignupHomeFragment;
import com.bradeza.android.fragment.UserProfileFragmentDialog;
import com.bradeza.android.fragment.VideoPageFragment;
import com.bradeza.android.fragment.VideoPlayFragmentV2;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.request.RequestManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.view.OneClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: dialogs, screen metrics, dates and run times, URL tests,
 * live-stream and radio helpers, and the recommendation tracker requests.
 */
public final class AppUtils {

    private static final String TAG = AppUtils.class.getSimpleName();

    /**
     * Arabic month and day names for the app's date formats.
     */
    public static final DateFormatSymbols DATE_FORMAT_SYMBOLS = new DateFormatSymbols(new Locale("ar"));

    /**
     * The connection error dialog currently shown, if any.
     */
    static Dialog mConnectionErrorDialog;

    private static final String SIGN_UP_TAG = "SIGN_UP_TAG";
    private static final String USER_PROFILE_TAG = "USER_PROFILE_TAG";
    private static final String SAVED_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,}$");

    private AppUtils() {
    }

    // ---------------------------------------------------------------- screen metrics and units

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The screen diagonal in inches.
     */
    public static double getScreenSizeInches(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        return Math.sqrt(x + y);
    }

    /**
     * The user's font scale from the system settings (1 is the default size).
     */
    public static float getFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    /**
     * How much wider the screen is than a 360dp phone screen; never below 1.
     */
    public static float getExtraScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return Math.max(1f, configuration.screenWidthDp / 360f);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * The width of the side menu: 80% of the screen width.
     */
    public static float getMenuViewWidth(Context context) {
        return getScreenWidth(context) * 0.8f;
    }

    public static int getStatusbarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The screen height below the status bar.
     */
    public static int getContentHeight(Activity activity) {
        return getScreenHeight(activity) - getStatusbarHeight(activity);
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources().density;
    }

    public static int convertDpToPixel(int dp) {
        return Math.round(dp * Resources().density);
    }

    public static float convertPixelsToDp(float px) {
        return px / Resources().density;
    }

    public static float convertPixelsToSp(float px) {
        return px / Resources().scaledDensity;
    }

    public static float convertSpToPixels(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources());
    }

    private static DisplayMetrics Resources() {
        return android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Rounds half up to the given number of decimal places.
     */
    public static float roundAspectRatio(float value, int places) {
        return new BigDecimal(Float.toString(value)).setScale(places, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static boolean isOrientationChanged(Configuration newConfig, Configuration startingConfig) {
        return newConfig.orientation != startingConfig.orientation;
    }

    /**
     * The percentage (0-100) of the view's area that is visible on screen.
     */
    public static double getVisiblePercentage(View view) {
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect) || view.getWidth() == 0 || view.getHeight() == 0) {
            return 0;
        }
        double visibleArea = (double) rect.width() * rect.height();
        double totalArea = (double) view.getWidth() * view.getHeight();
        return visibleArea * 100 / totalArea;
    }

    /**
     * A rectangle of the full width and the given height ratio, centred vertically on a screen of
     * the given size.
     */
    public static Rect createCenteredRect(int width, int height, float ratio) {
        int rectHeight = (int) (width * ratio);
        int top = (height - rectHeight) / 2;
        return new Rect(0, top, width, top + rectHeight);
    }

    /**
     * Rows of the video and image gallery lists: every third row (0, 3, 6 ...) is a large cell
     * (type 0); the two rows after it are the left (1) and right (2) half cells.
     */
    public static int getVideoGalleryViewType(int position) {
        return position % 3;
    }

    // ---------------------------------------------------------------- bitmaps and views

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A snapshot of the top strip of the activity's window, as tall as the given height, for the
     * background of a tab strip laid over it. Null while the height is not known (0).
     */
    public static Bitmap getTabsBackgroundBitmap(BaseActivity activity, int height) {
        View rootView = activity.getWindow().getDecorView().getRootView();
        if (height <= 0 || rootView.getWidth() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rootView.draw(canvas);
        return bitmap;
    }

    /**
     * As above for a tab strip laid over the given view: a snapshot of that view.
     */
    public static Bitmap getTabsBackgroundBitmap(BaseActivity activity, View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The placeholder shown in an ad slot until the ad arrives: a spinner centred in a layout with
     * the given parameters.
     */
    public static View adLoadingLayout(Activity activity, RelativeLayout.LayoutParams layoutParams) {
        RelativeLayout layout = new RelativeLayout(activity);
        layout.setLayoutParams(layoutParams);
        ProgressBar progressBar = new ProgressBar(activity);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(progressBar, progressParams);
        return layout;
    }

    public static void fadeInView(View view, long duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    /**
     * Loads the image into the view at the given size, showing the progress bar until it is done.
     */
    public static void loadImage(String url, int height, int width, final ImageView imageView, final ProgressBar progressBar, Activity activity) {
        progressBar.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(activity).load(url).override(width, height)
                .listener(new com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>() {
                    @Override
                    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                                                com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model,
                                                   com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(imageView);
    }

    public static boolean isValidColor(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- keyboard and input

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Activity activity, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isEditTextBlank(EditText editText) {
        return editText.getText() == null || editText.getText().toString().trim().isEmpty();
    }

    /**
     * At least 8 characters with at least one letter and one digit.
     */
    public static boolean validatePassword(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }

    // ---------------------------------------------------------------- dialogs

    /**
     * An alert with the message, the title when not empty, and one OK button that closes it and
     * then calls the listener (if any).
     */
    public static void showAlertDialogWithMessage(Activity activity, String message, String title, OneClickListener okListener) {
        showAlertDialogWithMessage(activity, message, title, activity.getString(R.string.ok), okListener);
    }

    public static void showAlertDialogWithMessage(Activity activity, String message, String title, String buttonText, OneClickListener okListener) {
        AlertDialog dialog = buildAlertDialog(activity, message, title);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, (DialogInterface.OnClickListener) null);
        dialog.show();
        setButtonListener(dialog, DialogInterface.BUTTON_POSITIVE, okListener);
    }

    /**
     * An alert with a confirm and a cancel button; each closes it and then calls its listener.
     */
    public static void showAlertDialogWithMessage(Activity activity, String message, String title,
                                                  OneClickListener confirmListener, OneClickListener cancelListener) {
        showAlertDialogWithMessage(activity, message, title, null, null, confirmListener, cancelListener);
    }

    /**
     * As above with the button texts given; a null text keeps the default OK or Cancel label.
     */
    public static void showAlertDialogWithMessage(Activity activity, String message, String title, String confirmText, String cancelText,
                                                  OneClickListener confirmListener, OneClickListener cancelListener) {
        AlertDialog dialog = buildAlertDialog(activity, message, title);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, confirmText != null ? confirmText : activity.getString(R.string.ok),
                (DialogInterface.OnClickListener) null);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText != null ? cancelText : activity.getString(android.R.string.cancel),
                (DialogInterface.OnClickListener) null);
        dialog.show();
        setButtonListener(dialog, DialogInterface.BUTTON_POSITIVE, confirmListener);
        setButtonListener(dialog, DialogInterface.BUTTON_NEGATIVE, cancelListener);
    }

    private static AlertDialog buildAlertDialog(Activity activity, String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    private static void setButtonListener(final AlertDialog dialog, int whichButton, final View.OnClickListener listener) {
        dialog.getButton(whichButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Asks whether the user wants the app's notifications. Allowing calls confirmListener; the
     * refuse button is there only when notAllowedListener is given, and calls it.
     */
    public static void showConfirmationDialog(Activity activity, View.OnClickListener confirmListener, View.OnClickListener notAllowedListener) {
        AlertDialog dialog = buildAlertDialog(activity, "هل تريد تلقي الإشعارات العاجلة؟", activity.getString(R.string.notifications_settings));
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok), (DialogInterface.OnClickListener) null);
        if (notAllowedListener != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        }
        dialog.show();
        setButtonListener(dialog, DialogInterface.BUTTON_POSITIVE, confirmListener);
        if (notAllowedListener != null) {
            setButtonListener(dialog, DialogInterface.BUTTON_NEGATIVE, notAllowedListener);
        }
    }

    /**
     * True when the app may post notifications. Otherwise a dialog offers to open the app's
     * notification settings, and false is returned.
     */
    public static boolean showNotificationSettingsDialog(final BaseActivity activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return true;
        }
        showAlertDialogWithMessage(activity, "الإشعارات معطلة لهذا التطبيق. هل تريد تفعيلها من الإعدادات؟",
                activity.getString(R.string.notifications_settings), null, null, new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        activity.startActivity(intent);
                    }
                }, null);
        return false;
    }

    /**
     * Whether the system lets the app enter picture-in-picture.
     */
    public static boolean isPipFlag(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Offers to open the system's picture-in-picture setting for the app.
     */
    public static void showPipSettingsDialog(final Activity activity) {
        showAlertDialogWithMessage(activity, "وضع صورة داخل صورة غير مفعل لهذا التطبيق. هل تريد تفعيله من الإعدادات؟",
                activity.getString(R.string.video_and_pip_settings), null, null, new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS",
                                Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                }, null);
    }

    /**
     * Sets the picture-in-picture window of the player (16:9, centred) when the system and the
     * user's video settings allow picture-in-picture.
     */
    public static void registerPlayerForPip(Activity activity, JWPlayer player) {
        if (isPipFlag(activity) && Settings.getInstance().getVideoAutoPlaySettings().isPipEnabled()) {
            int width = getScreenWidth(activity);
            player.setPipAspectRatio(new Rational(16, 9));
            player.setPipSourceRectHint(createCenteredRect(width, getScreenHeight(activity), 0.5625f));
        }
    }

    /**
     * Shows the full-screen "no connection" message. Its OK and back buttons close it.
     */
    public static void showConnectionErrorMessage(Activity activity) {
        showConnectionErrorMessage(activity, null);
    }

    /**
     * As above; OK also calls the listener after closing the message.
     */
    public static void showConnectionErrorMessage(Activity activity, final View.OnClickListener okListener) {
        if (mConnectionErrorDialog != null && mConnectionErrorDialog.isShowing()) {
            mConnectionErrorDialog.dismiss();
        }
        View layout = activity.getLayoutInflater().inflate(R.layout.no_internet_layout, null);
        mConnectionErrorDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mConnectionErrorDialog.setContentView(layout);
        mConnectionErrorDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Button errorMsgBtn = (Button) layout.findViewById(R.id.error_message_button_ok);
        errorMsgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static dialog on AppUtils must already be assigned when this click arrives.
                AppUtils.mConnectionErrorDialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(v);
                }
            }
        });
        ImageButton backButton = (ImageButton) layout.findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.mConnectionErrorDialog.dismiss();
            }
        });
        mConnectionErrorDialog.show();
    }

    /**
     * Closes the "no connection" message once the connection is back.
     */
    public static void hideConnectionErrorMessageIfConnected(Activity activity) {
        if (mConnectionErrorDialog != null && mConnectionErrorDialog.isShowing()
                && ConnectivityUtil.isConnectionAvailable(activity)) {
            mConnectionErrorDialog.dismiss();
        }
    }

    // ---------------------------------------------------------------- sign-up and profile

    /**
     * Opens the sign-up dialog (SignupHomeFragment, tag SIGN_UP_TAG). pendingDelete reopens the
     * profile dialog when it closes (re-login to delete the account); fromAppLaunch shows the
     * after-launch options page.
     */
    public static void showSignupDialog(FragmentActivity activity, boolean pendingDelete, boolean fromAppLaunch) {
        SignupHomeFragment signupHomeFragment = SignupHomeFragment.newInstance();
        signupHomeFragment.setPendingDelete(pendingDelete);
        signupHomeFragment.setFromAppLaunch(fromAppLaunch);
        showSignupFragment(activity, signupHomeFragment);
    }

    /**
     * Opens the sign-up dialog on the reset-password form for the code from the reset link.
     */
    public static void showSignupDialog(FragmentActivity activity, boolean showResetPassword, String resetPasswordCode) {
        SignupHomeFragment signupHomeFragment = SignupHomeFragment.newInstance();
        signupHomeFragment.setShowResetPasswordFragment(showResetPassword);
        signupHomeFragment.setResetPasswordCode(resetPasswordCode);
        showSignupFragment(activity, signupHomeFragment);
    }

    /**
     * Opens the sign-up dialog from a sign-in entry point (the side menu, a login banner or
     * widget), on its regular options page.
     */
    public static void showSignupDialog(boolean fromMenu, FragmentActivity activity, boolean fromMyNews) {
        showSignupFragment(activity, SignupHomeFragment.newInstance());
    }

    private static void showSignupFragment(FragmentActivity activity, SignupHomeFragment signupHomeFragment) {
        if (activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setSignupDialogFragment(signupHomeFragment);
        }
        signupHomeFragment.show(activity.getSupportFragmentManager(), SIGN_UP_TAG);
        // The launch popup shows once: SNAApplication.checkAndShowOnBoarding reads this back.
        if (signupHomeFragment.isFromAppLaunch() && activity instanceof BaseActivity) {
            ((BaseActivity) activity).updateSignupPopupShownOnAppLaunch(true);
        }
    }

    /**
     * Opens the signed-in user's profile dialog (UserProfileFragmentDialog).
     */
    public static void showUserProfileDialog(FragmentActivity activity) {
        if (activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        UserProfileFragmentDialog dialog = UserProfileFragmentDialog.newInstance();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setUserProfileDialogFragment(dialog);
        }
        dialog.show(activity.getSupportFragmentManager(), USER_PROFILE_TAG);
    }

    /**
     * Signs in to Firebase with the Facebook access token.
     */
    public static void handleFacebookAccessToken(HomePageActivity activity, AccessToken token, OnCompleteListener<AuthResult> onCompleteListener) {
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(activity, onCompleteListener);
    }

    // ---------------------------------------------------------------- sharing, links, analytics

    /**
     * Shares the URL through the system chooser, from the app with the given package name.
     */
    public static void shareOnOtherSocialMedia(Activity activity, String packageName, String url) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        shareIntent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + packageName));
        activity.startActivity(Intent.createChooser(shareIntent, null));
    }

    /**
     * Opens a link tapped in a text in the app's own browser.
     */
    public static void openLink(String url, BaseNotificationActivity activity) {
        activity.showAppBrowserActivity(url);
    }

    /**
     * Shows the deep link and offers to open it (a debugging aid).
     */
    public static void openDebugMenu(final HomePageActivity activity, final String deeplink) {
        showAlertDialogWithMessage(activity, deeplink, "Debug", null, null, new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)));
            }
        }, null);
    }

    /**
     * Logs a screen view to Firebase Analytics.
     */
    public static void sendGAPageView(Activity activity, String title, String path) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, title);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, path);
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public static void postArticleRecommendedRequest(Activity activity, String contentId, String recommendationId, String impressions) {
        postRecommendedRequest(activity, "ARTICLE", contentId, recommendationId, impressions);
    }

    public static void postVideoRecommendedRequest(Activity activity, String videoId, String recommendationId, String impressions) {
        postRecommendedRequest(activity, "VIDEO", videoId, recommendationId, impressions);
    }

    /**
     * Tells the recommendation tracker that the user opened the item (and, when it came from a
     * recommendation list, which list and which items were shown). Failures are only logged.
     */
    private static void postRecommendedRequest(Activity activity, String type, String itemId, String recommendationId, String impressions) {
        JSONObject body = new JSONObject();
        try {
            body.put("event", "click");
            body.put("type", type);
            body.put("item_id", itemId);
            body.put("user_id", FirebaseAuth.getInstance().getUid());
            body.put("device_id", Secure.getString(activity.getContentResolver(), Secure.ANDROID_ID));
            body.put("recommendation_id", recommendationId);
            body.put("impressions", impressions);
            body.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            android.util.Log.e(TAG, "recommended request body", e);
            return;
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, BuildConfig.RECOMMENDED_TRACKER_URL, body,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                android.util.Log.e(TAG, "recommended request failed " + error);
            }
        });
        RequestManager.getRequestQueue().add(request);
    }

    // ---------------------------------------------------------------- content

    /**
     * Whether the first media asset of the content is a video (false for no content).
     */
    public static boolean hasVideoAsMainAsset(ContentTeaser content) {
        return content != null && isVideoAsset(content.getMediaAssets());
    }

    public static boolean hasVideoAsMainAsset(ContentFullTeaser content) {
        return content != null && isVideoAsset(content.getMediaAssets());
    }

    private static boolean isVideoAsset(List<MediaAsset> mediaAssets) {
        if (mediaAssets == null || mediaAssets.isEmpty() || mediaAssets.get(0).getType() == null) {
            return false;
        }
        String type = mediaAssets.get(0).getType();
        return type.equalsIgnoreCase("video") || type.equalsIgnoreCase("vod");
    }

    /**
     * How many images the main asset of the content shows (0 when its main asset is a video).
     */
    public static int hasMultiImageAsMainAsset(ContentTeaser content) {
        return countImageAssets(content.getMediaAssets());
    }

    public static int hasMultiImageAsMainAsset(ContentFullTeaser content) {
        return countImageAssets(content.getMediaAssets());
    }

    private static int countImageAssets(List<MediaAsset> mediaAssets) {
        if (mediaAssets == null || isVideoAsset(mediaAssets)) {
            return 0;
        }
        int count = 0;
        for (MediaAsset mediaAsset : mediaAssets) {
            if (mediaAsset.getType() == null || !(mediaAsset.getType().equalsIgnoreCase("video") || mediaAsset.getType().equalsIgnoreCase("vod"))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Whether the page shows a video player (the bottom menu scrolls away for those).
     */
    public static boolean isVideoFragment(Fragment fragment) {
        return fragment instanceof VideoPageFragment || fragment instanceof VideoPlayFragmentV2 || fragment instanceof VideoPlayFragment;
    }

    /**
     * A copy of the matches ordered by match id (an empty list for none).
     */
    public static List<Match> getSortedMatches(List<Match> matches) {
        List<Match> sorted = new ArrayList<Match>();
        if (matches != null) {
            sorted.addAll(matches);
        }
        Collections.sort(sorted, new Comparator<Match>() {
            @Override
            public int compare(Match m1, Match m2) {
                return String.valueOf(m1.getMatchId()).compareTo(String.valueOf(m2.getMatchId()));
            }
        });
        return sorted;
    }

    // ---------------------------------------------------------------- URL tests

    /**
     * Whether the URL belongs to the news web site (BuildConfig.WEB_SITE_DOMAIN_URL).
     */
    public static boolean isSnaURL(String url) {
        String host = Uri.parse(url).getHost();
        String siteHost = Uri.parse(BuildConfig.WEB_SITE_DOMAIN_URL).getHost().replaceFirst("^www\\.", "");
        return host != null && (host.equalsIgnoreCase(siteHost) || host.toLowerCase(Locale.ENGLISH).endsWith("." + siteHost));
    }

    /**
     * Whether the URL is the web site's home page.
     */
    public static boolean isSnaHomeURL(String url) {
        String path = Uri.parse(url).getPath();
        return isSnaURL(url) && (path == null || path.isEmpty() || path.equals("/"));
    }

    public static boolean isYoutubeLink(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ENGLISH);
        return host.equals("youtu.be") || host.equals("youtube.com") || host.endsWith(".youtube.com");
    }

    /**
     * For a live-story URL ("live-story/&lt;id&gt;-slug[/&lt;postId&gt;-slug]") the live story id and
     * the post id ("" when there is none); null for any other URL.
     */
    public static String[] getLiveStoryAndPostId(String url) {
        if (url == null) {
            return null;
        }
        String[] splitArr = url.split("live-story/");
        if (splitArr.length < 2) {
            return null;
        }
        String[] data = splitArr[1].split("/");
        String liveStoryId = data[0].split("-")[0];
        String postId = data.length > 1 ? data[1].split("-")[0] : "";
        return new String[]{liveStoryId, postId};
    }

    // ---------------------------------------------------------------- live stream and radio

    /**
     * A copy of the live events without the events that only repeat the channel's own live stream
     * (RestInfo's live stream URLs), which the live page already plays at its top.
     */
    public static LiveEventsContainer checkAndRemoveLiveStream(LiveEventsContainer data, RestInfo restInfo) {
        List<String> liveStreamUrls = new ArrayList<String>();
        if (restInfo != null && restInfo.getLiveStream() != null) {
            if (restInfo.getLiveStream().getLiveStreamUrl() != null) {
                for (com.bradeza.android.dto.LiveStreamUrl liveStreamUrl : restInfo.getLiveStream().getLiveStreamUrl()) {
                    liveStreamUrls.add(liveStreamUrl.getUrl());
                }
            }
            if (restInfo.getLiveStream().getVerticalLiveStreamUrl() != null) {
                for (com.bradeza.android.dto.LiveStreamUrl liveStreamUrl : restInfo.getLiveStream().getVerticalLiveStreamUrl()) {
                    liveStreamUrls.add(liveStreamUrl.getUrl());
                }
            }
        }

        LiveEventsContainer result = new LiveEventsContainer();
        result.setEnvelope(data.getEnvelope());
        result.setLiveEventsTitle(data.getLiveEventsTitle());
        result.setLastRecievedDate(data.getLastRecievedDate());
        result.setResponseData(data.getResponseData());
        result.setRevision(data.getRevision());
        if (data.getContentItems() != null) {
            List<ContentFullTeaser> items = new ArrayList<ContentFullTeaser>();
            for (ContentFullTeaser item : data.getContentItems()) {
                if (!isLiveStreamItem(item, liveStreamUrls)) {
                    items.add(item);
                }
            }
            result.setContentItems(items);
        }
        return result;
    }

    private static boolean isLiveStreamItem(ContentFullTeaser item, List<String> liveStreamUrls) {
        if (item.getVideoUrl() != null) {
            for (VideoUrl videoUrl : item.getVideoUrl()) {
                if (videoUrl.getUrl() != null && liveStreamUrls.contains(videoUrl.getUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The poster image of the channel's live stream.
     */
    public static String getLiveStreamImageUrl(RestInfo restInfo) {
        return restInfo.getLiveStream() != null ? restInfo.getLiveStream().getLiveStreamImage() : null;
    }

    /**
     * Stops the radio streaming service whatever it is playing.
     */
    public static void stopRadioServiceForcefully(Context context) {
        context.stopService(new Intent(context, RadioStreamingService.class));
    }

    @SuppressWarnings("deprecation")
    public static boolean isRadioStreamingServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (RadioStreamingService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- settings

    /**
     * Whether videos may start by themselves under the user's auto-play setting and the current
     * connection.
     */
    public static boolean isAutoPlayEnabled(Context context) {
        VideoAutoPlaySettings.VideoAutoPlay setting = Settings.getInstance().getVideoAutoPlaySettings().getSetting();
        if (setting == VideoAutoPlaySettings.VideoAutoPlay.WIFI_AND_DATA) {
            return ConnectivityUtil.isConnectionAvailable(context);
        } else if (setting == VideoAutoPlaySettings.VideoAutoPlay.WIFI_ONLY) {
            return ConnectivityUtil.isWifiConnected(context);
        }
        return false;
    }

    public static void enableNightFollowSystem(Context context) {
        SharedPreferenceUtils.putInt(context, "DARK_MODE_PARAM", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static void enableLightMode(Context context) {
        SharedPreferenceUtils.putInt(context, "DARK_MODE_PARAM", AppCompatDelegate.MODE_NIGHT_NO);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static void enableDarKMode(Context context) {
        SharedPreferenceUtils.putInt(context, "DARK_MODE_PARAM", AppCompatDelegate.MODE_NIGHT_YES);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    public static boolean isGoogleApiAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    // ---------------------------------------------------------------- cached data

    /**
     * True when there is no data, or it was received more than maxAge milliseconds ago (or its
     * receipt time is unknown).
     */
    public static boolean dataNeedsRefresh(Response data, long maxAge) {
        if (data == null) {
            return true;
        }
        Date lastRecievedDate = data.getLastRecievedDate();
        return lastRecievedDate == null || System.currentTimeMillis() - lastRecievedDate.getTime() > maxAge;
    }

    // ---------------------------------------------------------------- run times

    /**
     * Milliseconds of a run time "HH:mm:ss" (a fraction of seconds after the seconds is ignored).
     */
    public static long getMilliseconds(String runTime) {
        return getSeconds(runTime) * 1000L;
    }

    public static int getSeconds(String runTime) {
        String[] parts = runTime.trim().split(":");
        int seconds = 0;
        for (String part : parts) {
            String digits = part.trim();
            int dot = digits.indexOf('.');
            if (dot >= 0) {
                digits = digits.substring(0, dot);
            }
            seconds = seconds * 60 + (digits.isEmpty() ? 0 : Integer.parseInt(digits));
        }
        return seconds;
    }

    /**
     * A run time "HH:mm:ss" as shown on video cells: "m:ss", or "h:mm:ss" when an hour or longer.
     * Null gives an empty text.
     */
    public static String getVideoRunTime(String runTime) {
        if (runTime == null || runTime.trim().isEmpty()) {
            return "";
        }
        return formatDuration(getSeconds(runTime));
    }

    /**
     * A position in milliseconds as "m:ss" (or "h:mm:ss").
     */
    public static String getFormattedString(double milliseconds) {
        return formatDuration((int) (milliseconds / 1000));
    }

    private static String formatDuration(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds);
    }

    /**
     * The time left until the count-down ends, as "days:hh:mm:ss".
     */
    public static String countDownStringUSElection2020_2(long millisUntilFinished) {
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d:%02d", days, hours, minutes, seconds);
    }

    // ---------------------------------------------------------------- dates

    private static Date getDisplayDate(ResponseData content) {
        return content.getRevision() != null ? content.getRevision() : content.getDate();
    }

    /**
     * Shows the content's revision date (or its date) as a relative date.
     */
    public static void displayDate(ResponseData content, TextView textView) {
        displayRelativeDate(getDisplayDate(content), textView);
    }

    /**
     * As above, with the time of day in the second view.
     */
    public static void displayDate(ResponseData content, TextView dateTextView, TextView timeTextView) {
        displayRelativeDate(getDisplayDate(content), dateTextView, timeTextView);
    }

    /**
     * The date as stored with saved items.
     */
    public static String getDateString(Date date) {
        return new SimpleDateFormat(SAVED_DATE_PATTERN, Locale.ENGLISH).format(date);
    }

    /**
     * Reads a date written by getDateString; null when it cannot be read.
     */
    public static Date getDateObj(String date) {
        try {
            return new SimpleDateFormat(SAVED_DATE_PATTERN, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The "last updated" date of a list, e.g. "12 مايو 2024".
     */
    public static String formatSectionLastUpdateDate_part1(Date date) {
        return new SimpleDateFormat("dd MMMM yyyy", DATE_FORMAT_SYMBOLS).format(date);
    }

    /**
     * The "last updated" time of a list, e.g. "14:05".
     */
    public static String formattedDate_part2(Date date) {
        return new SimpleDateFormat("HH:mm", DATE_FORMAT_SYMBOLS).format(date);
    }

    /**
     * How long ago the date was ("5 minutes ago"), when it is less than maxHours before now;
     * null otherwise.
     */
    public static String timeDifferenceWithNowText(Date date, int maxHours, Date now) {
        long difference = now.getTime() - date.getTime();
        if (difference < 0 || difference >= TimeUnit.HOURS.toMillis(maxHours)) {
            return null;
        }
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    private static String relativeDateText(Date date) {
        String relative = timeDifferenceWithNowText(date, 24, new Date());
        return relative != null ? relative : new SimpleDateFormat("dd MMMM yyyy", DATE_FORMAT_SYMBOLS).format(date);
    }

    /**
     * Shows how long ago the date was (within a day), or else the date itself.
     */
    public static void displayRelativeDate(Date date, TextView textView) {
        if (date == null) {
            textView.setText("");
            return;
        }
        textView.setText(relativeDateText(date));
    }

    /**
     * The relative date in the first view and the time of day in the second.
     */
    public static void displayRelativeDate(Date date, TextView dateTextView, TextView timeTextView) {
        displayRelativeDate(date, dateTextView);
        timeTextView.setText(date != null ? formattedDate_part2(date) : "");
    }

    /**
     * As above, with the time of day in Abu Dhabi (the newsroom's time zone) in the third view.
     */
    public static void displayRelativeDate(Date date, TextView dateTextView, TextView timeTextView, TextView abuDhabiTextView) {
        displayRelativeDate(date, dateTextView);
        if (date == null) {
            timeTextView.setText("");
            abuDhabiTextView.setText("");
            return;
        }
        timeTextView.setText(formattedDate_part2(date));
        SimpleDateFormat abuDhabiFormat = new SimpleDateFormat("HH:mm", DATE_FORMAT_SYMBOLS);
        abuDhabiFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
        abuDhabiTextView.setText(abuDhabiFormat.format(date) + " أبوظبي");
    }

    /**
     * Live story times: the time of day for today's posts, with the date before it otherwise.
     */
    public static void displayRelativeDateFormatLiveStory(Date date, TextView textView) {
        if (date == null) {
            textView.setText("");
            return;
        }
        String pattern = DateUtil.isToday(date) ? "HH:mm" : "dd MMMM yyyy HH:mm";
        textView.setText(new SimpleDateFormat(pattern, DATE_FORMAT_SYMBOLS).format(date));
    }
}
