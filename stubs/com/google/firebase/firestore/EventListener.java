// Stand-in for firebase-firestore's EventListener (see FirebaseFirestore): receives a snapshot, or an error.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
