// Stand-in for firebase-auth's AuthResult (see FirebaseAuth): the outcome of a sign-in; callers read no member of it.
package com.google.firebase.auth;

public final class AuthResult {
    AuthResult() {
    }
}
