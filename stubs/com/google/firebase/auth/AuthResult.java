// Stand-in for firebase-auth's AuthResult (not served).
package com.google.firebase.auth;

public class AuthResult {
}
