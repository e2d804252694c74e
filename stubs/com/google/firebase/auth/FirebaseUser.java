// Stand-in for Firebase Authentication (not served by any registry): a signed-up user. Its calls work on the account the
// FirebaseAuth stand-in keeps in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class FirebaseUser {

    final FirebaseAuth auth;
    final String uid;
    String email;
    String password;
    String displayName;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String password) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * This stub always gives one entry, the password provider. Firebase's list also holds an entry
     * whose provider id is "firebase".
     */
    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList((UserInfo) () -> EmailAuthProvider.PROVIDER_ID);
    }

    /**
     * No recent sign-in is demanded here or in updateEmail, whereas Firebase can fail both with
     * ERROR_REQUIRES_RECENT_LOGIN.
     */
    public Task<Void> delete() {
        synchronized (auth) {
            if (!auth.exists(this)) {
                return Tasks.forException(FirebaseAuth.userNotFound());
            }
            auth.remove(this);
            return Tasks.forResult(null);
        }
    }

    public Task<Void> reload() {
        synchronized (auth) {
            if (!auth.exists(this)) {
                return Tasks.forException(FirebaseAuth.userNotFound());
            }
            return Tasks.forResult(null);
        }
    }

    public Task<Void> updateEmail(String newEmail) {
        synchronized (auth) {
            if (!auth.exists(this)) {
                return Tasks.forException(FirebaseAuth.userNotFound());
            }
            Exception invalid = FirebaseAuth.checkEmail(newEmail);
            if (invalid != null) {
                return Tasks.forException(invalid);
            }
            FirebaseUser holder = auth.find(newEmail);
            if (holder != null && holder != this) {
                return Tasks.forException(FirebaseAuth.emailInUse());
            }
            auth.changeEmail(this, newEmail);
            return Tasks.forResult(null);
        }
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        synchronized (auth) {
            if (!auth.exists(this)) {
                return Tasks.forException(FirebaseAuth.userNotFound());
            }
            displayName = request.displayName;
            return Tasks.forResult(null);
        }
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        synchronized (auth) {
            if (!auth.exists(this)) {
                return Tasks.forException(FirebaseAuth.userNotFound());
            }
            if (!(credential instanceof EmailAuthProvider.EmailCredential)) {
                return Tasks.forException(FirebaseAuth.providerUnavailable(credential.getProvider()));
            }
            EmailAuthProvider.EmailCredential emailCredential = (EmailAuthProvider.EmailCredential) credential;
            if (emailCredential.email == null || !emailCredential.email.equalsIgnoreCase(email)) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                        "The credential does not belong to this user."));
            }
            if (!password.equals(emailCredential.password)) {
                return Tasks.forException(FirebaseAuth.wrongPassword());
            }
            return Tasks.forResult(null);
        }
    }
}
