// Stand-in for com.google.firebase:firebase-firestore, which the registry does not serve: the app's one Firestore
// client, which the app's FirestoreModule provides. It holds no connection; only the members callers use are here.
package com.google.firebase.firestore;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }
}
