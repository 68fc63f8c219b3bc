// Stand-in for firebase-firestore's ListenerRegistration (see FirebaseFirestore): removes a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
