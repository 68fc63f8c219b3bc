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
    // Passes the module's result through dagger.internal.Preconditions.checkNotNullFromProvides and creates nothing here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(firestoreModule.provideFirestore());
  }
}
