// Stand-in for Firebase Authentication (not served by any registry): the action code is unknown or used up.
package com.google.firebase.auth;

public class FirebaseAuthActionCodeException extends FirebaseAuthException {

    public FirebaseAuthActionCodeException(String errorCode, String message) {
        super(errorCode, message);
    }
}
