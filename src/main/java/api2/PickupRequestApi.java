/*
 * Declares one suspending call, requestPickup, that takes a LatLng, a ZonedDateTime, a boolean
 * flag and a string value.
 */
package api2;

import com.google.android.gms.maps.model.LatLng;
import org.threeten.bp.ZonedDateTime;

public interface PickupRequestApi {
    public Object requestPickup(LatLng location, ZonedDateTime dateTime, boolean flag, String value, kotlin.coroutines.Continuation continuation);
}
