// Stand-in for com.google.firebase:firebase-firestore, which the registry does not serve: the app's one Firestore
// client, which the app's FirestoreModule provides. It holds no connection: its documents live in memory, written
// with DocumentReference.set (the client-info document the back end's credentials come from is put there by whoever
// plays the back end); only the members callers use are here.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
