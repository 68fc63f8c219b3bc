package app.converter;

import androidx.room.TypeConverter;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * ランドマークのポリゴン用のTypeConverter: the points as "latitude,longitude" joined by ";"; an
 * empty polygon is stored as an empty string and a null column reads as an empty list.
 */
public final class LandmarkConverter {
    @TypeConverter
    public final List<LatLng> parse(String value) {
        List<LatLng> points = new ArrayList<>();
        if (value == null || value.isEmpty()) {
            return points;
        }
        for (String point : value.split(";")) {
            String[] parts = point.split(",");
            points.add(new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1])));
        }
        return points;
    }

    @TypeConverter
    public final String format(List<LatLng> polygon) {
        StringBuilder builder = new StringBuilder();
        for (LatLng point : polygon) {
            if (builder.length() > 0) {
                builder.append(';');
            }
            builder.append(point.latitude).append(',').append(point.longitude);
        }
        return builder.toString();
    }
}
