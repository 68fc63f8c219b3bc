// Stand-in for firebase-auth's FirebaseUser (see FirebaseAuth): the anonymous user; callers read no member of it.
package com.google.firebase.auth;

public final class FirebaseUser {
    FirebaseUser() {
    }
}
