// Stand-in for firebase-firestore's DocumentReference (see FirebaseFirestore): reads and writes one document of the
// in-memory store; each task is complete when returned, and snapshot listeners hear the document at once and after
// each write. Only the members callers use are here.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.write(path, new HashMap<>(data));
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(this, listener);
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(id, firestore.documents.get(path));
    }

    String path() {
        return path;
    }
}
