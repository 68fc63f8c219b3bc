// Stand-in for firebase-firestore's Transaction (see FirebaseFirestore): reads and writes of one runTransaction
// call; its writes are applied once its function returns. Only the members callers use are here.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    final Map<DocumentReference, Map<String, Object>> writes = new LinkedHashMap<>();

    Transaction() {
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        return documentRef.snapshot();
    }

    @SuppressWarnings("unchecked")
    public Transaction set(DocumentReference documentRef, Object data) {
        writes.put(documentRef, (Map<String, Object>) data);
        return this;
    }
}
