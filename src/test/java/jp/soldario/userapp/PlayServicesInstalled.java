package jp.soldario.userapp;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the device's Google Play services. Robolectric's device has none that Play services accept, so
 * their availability check answers an error there; a test that runs on a device with Play services installed and up
 * to date names this shadow, and the check answers SUCCESS, as it does on such a device. The program's check still runs.
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesInstalled {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
