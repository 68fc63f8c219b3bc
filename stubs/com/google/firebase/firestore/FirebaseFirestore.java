// Stand-in for com.google.firebase:firebase-firestore, which the registry does not serve: the app's one Firestore
// client, which the app's FirestoreModule provides. It holds no connection: its documents live in memory, written
// with DocumentReference.set (the client-info document the back end's credentials come from is put there by whoever
// plays the back end); batches and transactions apply their writes together, and snapshot listeners hear every
// write to their document. Only the members callers use are here.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new ConcurrentHashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public Task<Void> runBatch(WriteBatch.Function batchFunction) {
        WriteBatch batch = new WriteBatch();
        batchFunction.apply(batch);
        for (Map.Entry<DocumentReference, Map<String, Object>> write : batch.writes.entrySet()) {
            write(write.getKey().path(), new HashMap<>(write.getValue()));
        }
        return Tasks.forResult(null);
    }

    public synchronized <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        Transaction transaction = new Transaction();
        TResult result;
        try {
            result = updateFunction.apply(transaction);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        for (Map.Entry<DocumentReference, Map<String, Object>> write : transaction.writes.entrySet()) {
            write(write.getKey().path(), new HashMap<>(write.getValue()));
        }
        return Tasks.forResult(result);
    }

    void write(String path, Map<String, Object> data) {
        documents.put(path, data);
        List<EventListener<DocumentSnapshot>> registered = listeners.get(path);
        if (registered == null) {
            return;
        }
        String id = path.substring(path.lastIndexOf('/') + 1);
        for (EventListener<DocumentSnapshot> listener : registered) {
            listener.onEvent(new DocumentSnapshot(id, data), null);
        }
    }

    ListenerRegistration listen(DocumentReference documentRef, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> registered =
                listeners.computeIfAbsent(documentRef.path(), path -> new CopyOnWriteArrayList<>());
        registered.add(listener);
        listener.onEvent(documentRef.snapshot(), null);
        return () -> registered.remove(listener);
    }
}
