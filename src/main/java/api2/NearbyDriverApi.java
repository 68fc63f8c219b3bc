package api2;

import com.google.android.gms.maps.model.LatLng;
import java.util.List;

public interface NearbyDriverApi {
    /**
     * Fetches nearby drivers around a location, filtered by two ints and two lists.
     */
    public Object fetchNearbyDrivers(LatLng location, int firstValue, int secondValue, List firstList, List secondList, kotlin.coroutines.Continuation continuation);
}
