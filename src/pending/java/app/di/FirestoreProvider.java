package app.di;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Firestore を提供します。
 */
public abstract class FirestoreProvider implements dagger.internal.Factory {
  /**
   * Firestore の実装を提供
   */
  public static FirebaseFirestore provide(final FirestoreModule firestoreModule) {
    // Passes the module's result through preconditions.Preconditions.checkObject and creates nothing here.
    return preconditions.Preconditions.checkObject(firestoreModule.provideFirestore());
  }
}
