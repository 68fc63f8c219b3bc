package app.di;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Firestore を提供します。
 */
public abstract class FirestoreProvider implements k7.a_2 {
  /**
   * Firestore の実装を提供
   */
  public static FirebaseFirestore provide(final FirestoreModule firestoreModule) {
    // Passes the module's result through w5.c_2.c and creates nothing here.
    return w5.c_2.c(firestoreModule.provideFirestore());
  }
}
