package jp.soldario.userapp;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;
import org.robolectric.Robolectric;

/**
 * Robolectric creates this in place of TaxiApplication (it looks for "Test" + the manifest's application class).
 * On a device, FirebaseInitProvider has initialised Firebase and the AndroidKeyStore provider is installed before
 * Application.onCreate runs, and the manifest's PicassoProvider has handed Picasso its context; Robolectric does none
 * of these, so this does them first and then starts the real application.
 */
public class TestTaxiApplication extends TaxiApplication {
    @Override
    public void onCreate() {
        TestAndroidKeyStore.install();
        FirebaseApp.initializeApp(this);
        Robolectric.setupContentProvider(PicassoProvider.class);
        super.onCreate();
    }
}
