package jp.soldario.userapp;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Constructor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the device's fused location (Play services' location provider, which Robolectric's device lacks):
 * a test that names this shadow runs on a device whose location is {@link #location} (null: location is off). The
 * program's own calls on FusedLocationProviderClient still run; only their answers come from here.
 */
@Implements(FusedLocationProviderClient.class)
public class DeviceLocation {
    public static volatile Location location;

    /** A device at this position, with location on. */
    public static void at(double latitude, double longitude) {
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10f);
        location = fix;
    }

    @Implementation
    protected Task<LocationAvailability> getLocationAvailability() throws Exception {
        // Play services' own constructor: its first field is the status, below 1000 when location is available.
        Constructor<?> constructor = LocationAvailability.class.getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return Tasks.forResult((LocationAvailability) constructor.newInstance(location != null ? 0 : 1000, 1, 1, 0L, null));
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        return Tasks.forResult(location);
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }
}
