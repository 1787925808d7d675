// Stand-in for firebase-auth's FirebaseUser (not served).
package com.google.firebase.auth;

public class FirebaseUser {
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }
}
