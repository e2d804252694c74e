// Stand-in for Firebase Authentication (not served by any registry): a plain sign-in service. Email accounts live in memory
// (created, signed in with the right password, renamed, deleted); a password reset makes an action code
// (written to the log, as there is no mail service) that checkActionCode and confirmPasswordReset accept
// once. There is no Google, Facebook or other provider service here, so sign-in through them fails.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each task this stub returns comes from Tasks.forResult or Tasks.forException, so it is already
 * complete when handed back, whereas Firebase's tasks finish later.
 */
public class FirebaseAuth {

    private static final String TAG = "FirebaseAuth";
    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static FirebaseAuth instance;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private FirebaseUser currentUser;
    private String languageCode;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser != null ? currentUser.getUid() : null;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * The code is only stored and shown in the reset log line, and nothing is localised, unlike
     * Firebase, which uses it for the language of its messages.
     */
    public synchronized void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * A null or empty email or password gives a failed task here, where Firebase throws
     * IllegalArgumentException. A badly formatted address reports a missing user rather than
     * ERROR_INVALID_EMAIL.
     */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = find(email);
        if (user == null) {
            return Tasks.forException(userNotFound());
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(wrongPassword());
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user, false));
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        Exception invalid = checkEmail(email);
        if (invalid == null) {
            invalid = checkPassword(password);
        }
        if (invalid != null) {
            return Tasks.forException(invalid);
        }
        if (find(email) != null) {
            return Tasks.forException(emailInUse());
        }
        FirebaseUser user = new FirebaseUser(this, newId(28), email, password);
        accounts.put(key(email), user);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user, true));
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof EmailAuthProvider.EmailCredential) {
            EmailAuthProvider.EmailCredential emailCredential = (EmailAuthProvider.EmailCredential) credential;
            return signInWithEmailAndPassword(emailCredential.email, emailCredential.password);
        }
        return Tasks.forException(providerUnavailable(credential.getProvider()));
    }

    /** There is never a web sign-in under way here, so there is no pending result. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    /**
     * No browser flow starts in the given activity, as it does in Firebase; the task fails at
     * once.
     */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forException(providerUnavailable(provider.getProviderId()));
    }

    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        Exception invalid = checkEmail(email);
        if (invalid != null) {
            return Tasks.forException(invalid);
        }
        List<String> methods = find(email) != null
                ? Collections.singletonList(EmailAuthProvider.PROVIDER_ID) : new ArrayList<>();
        return Tasks.forResult(new SignInMethodQueryResult(methods));
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        Exception invalid = checkEmail(email);
        if (invalid != null) {
            return Tasks.forException(invalid);
        }
        if (find(email) == null) {
            return Tasks.forException(userNotFound());
        }
        String code = newId(48);
        resetCodes.put(code, key(email));
        Log.i(TAG, "password reset for " + email + " (language " + languageCode + "): oobCode=" + code);
        return Tasks.forResult(null);
    }

    public synchronized Task<ActionCodeResult> checkActionCode(String code) {
        String email = code != null ? resetCodes.get(code) : null;
        if (email == null || find(email) == null) {
            return Tasks.forException(invalidActionCode());
        }
        return Tasks.forResult(new ActionCodeResult(email));
    }

    public synchronized Task<Void> confirmPasswordReset(String code, String newPassword) {
        String email = code != null ? resetCodes.get(code) : null;
        FirebaseUser user = email != null ? find(email) : null;
        if (user == null) {
            return Tasks.forException(invalidActionCode());
        }
        Exception weak = checkPassword(newPassword);
        if (weak != null) {
            return Tasks.forException(weak);
        }
        resetCodes.remove(code);
        user.password = newPassword;
        return Tasks.forResult(null);
    }

    FirebaseUser find(String email) {
        return email != null ? accounts.get(key(email)) : null;
    }

    boolean exists(FirebaseUser user) {
        return accounts.get(key(user.email)) == user;
    }

    void remove(FirebaseUser user) {
        accounts.remove(key(user.email));
        resetCodes.values().remove(key(user.email));
        if (currentUser == user) {
            currentUser = null;
        }
    }

    void changeEmail(FirebaseUser user, String email) {
        accounts.remove(key(user.email));
        user.email = email;
        accounts.put(key(email), user);
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private String newId(int length) {
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    static Exception checkEmail(String email) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            return new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        return null;
    }

    /**
     * A short password fails here with a plain FirebaseAuthException, not the
     * FirebaseAuthWeakPasswordException that Firebase raises.
     */
    private static Exception checkPassword(String password) {
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            return new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                    "The password must be at least " + MIN_PASSWORD_LENGTH + " characters long.");
        }
        return null;
    }

    static FirebaseAuthInvalidUserException userNotFound() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user with this email address.");
    }

    /**
     * Firebase raises FirebaseAuthInvalidCredentialsException for a wrong password. This stub
     * gives a plain FirebaseAuthException, as checkEmail does for a badly formatted address.
     */
    static FirebaseAuthException wrongPassword() {
        return new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is wrong.");
    }

    static FirebaseAuthUserCollisionException emailInUse() {
        return new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                "The email address is already used by another account.");
    }

    static FirebaseAuthActionCodeException invalidActionCode() {
        return new FirebaseAuthActionCodeException("ERROR_INVALID_ACTION_CODE", "The action code is invalid or was used already.");
    }

    static FirebaseAuthException providerUnavailable(String provider) {
        return new FirebaseAuthException("ERROR_PROVIDER_UNAVAILABLE", "Sign-in through " + provider + " is not available.");
    }
}
