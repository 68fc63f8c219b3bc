package app.di;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Firestore を提供するモジュール
 */
public final class FirestoreModule {

  /**
   * Firestore を提供
   */
  public FirebaseFirestore provideFirestore() {
    // The default instance; this module adds no settings.
    return FirebaseFirestore.getInstance();
  }
}
