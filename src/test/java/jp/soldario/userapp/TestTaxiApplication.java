package jp.soldario.userapp;

import com.google.firebase.FirebaseApp;

/**
 * Robolectric creates this in place of TaxiApplication (it looks for "Test" + the manifest's application class).
 * On a device, FirebaseInitProvider has initialised Firebase and the AndroidKeyStore provider is installed before
 * Application.onCreate runs; Robolectric does neither, so this does both first and then starts the real application.
 */
public class TestTaxiApplication extends TaxiApplication {
    @Override
    public void onCreate() {
        TestAndroidKeyStore.install();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
