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
    // The instance choice lives in a4.a_2.a; this module adds no settings.
    return a4.a_2.a(p4.a_2.a);
  }
}
