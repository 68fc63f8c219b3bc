// Stand-in for firebase-firestore's WriteBatch (see FirebaseFirestore): document writes collected by runBatch and
// applied together once its function returns; only the members callers use are here.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class WriteBatch {
    public interface Function {
        void apply(WriteBatch batch);
    }

    final Map<DocumentReference, Map<String, Object>> writes = new LinkedHashMap<>();

    WriteBatch() {
    }

    @SuppressWarnings("unchecked")
    public WriteBatch set(DocumentReference documentRef, Object data) {
        writes.put(documentRef, (Map<String, Object>) data);
        return this;
    }
}
