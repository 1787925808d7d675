// Stand-in for firebase-auth's AuthResult (not served): a type only.
package com.google.firebase.auth;

public class AuthResult {
}
