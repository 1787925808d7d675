// Stand-in for firebase-auth's AuthCredential (not served): the Google ID token.
package com.google.firebase.auth;

public record AuthCredential(String idToken) {
}
