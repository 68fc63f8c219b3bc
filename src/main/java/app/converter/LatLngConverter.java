/*
 * Converts one coordinate pair to a comma-separated string and back.
 */
package app.converter;

import androidx.room.TypeConverter;

import com.google.android.gms.maps.model.LatLng;

/**
 * LatLng用のTypeConverter: stored as "latitude,longitude"; a missing coordinate stays null.
 */
public final class LatLngConverter {
    @TypeConverter
    public final LatLng parse(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        // Only the first two parts are read, so "35.6,139.7" gives latitude 35.6 and longitude
        // 139.7.
        return new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
    }

    @TypeConverter
    public final String format(LatLng latLng) {
        return latLng == null ? null : latLng.latitude + "," + latLng.longitude;
    }
}
