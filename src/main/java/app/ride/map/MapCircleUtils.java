/*
 * Static helpers for a GoogleMap: drawing a themed circle around a point, and reading or setting
 * whether the user can scroll the map. Each of the three short public methods passes straight
 * through to the longer method that does the work.
 */
package app.ride.map;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import app.binding.adapter.LatLngExtensions;
import app.map.style.ThemeColors;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapCircleUtils {
    public static final Circle createCircle(GoogleMap geoMap, Context context, LatLng latLng, boolean disabled, int radiusMeter) {
        return addCircleToMap(geoMap, context, latLng, disabled, radiusMeter);
    }

    public static final boolean isScrollDisabled(GoogleMap geoMap) {
        return isScrollGesturesDisabled(geoMap);
    }

    public static final void setScrollEnabled(GoogleMap geoMap, boolean enabled) {
        setScrollGesturesEnabled2(geoMap, enabled);
    }

    public static final Circle addCircleToMap(final GoogleMap geoMap, Context context, LatLng latLng, boolean disabled, int radiusMeter) {
        CircleOptions circleOptions = new CircleOptions();
        // disabled picks the highlight colour for the outline, otherwise the brand colour; the
        // fill is always the gray overlay colour.
        int strokeColor = disabled ? ThemeColors.instance.highlightColor() : ThemeColors.instance.brandColor();

        // The int radius in meters becomes the circle's double radius, and the 2 sp stroke width
        // is converted to pixels for the given context.
        Circle c = geoMap.addCircle((circleOptions
                .center(latLng)
                .radius(radiusMeter)
                .strokeColor(strokeColor)
                .strokeWidth(LatLngExtensions.spToPx(2f, context))
                .fillColor(ThemeColors.instance.grayOverlayColor())));
        // Kotlin null check on the returned circle; it throws if addCircle gave null.
        Intrinsics.checkNotNullExpressionValue(c, "addCircle(\n        Circl\u2026_CIRCLE_AREA_COLOR)\n    )");
        return c;
    }

    public static final boolean isScrollGesturesDisabled(final GoogleMap geoMap) {
        // A null map, or one without UiSettings, reports false, meaning not disabled.
        boolean disabled = false;
        if (geoMap != null) {
            UiSettings uiSettings = geoMap.getUiSettings();
            if (uiSettings != null && !uiSettings.isScrollGesturesEnabled()) {
                disabled = true;
            }
        }
        return disabled;
    }

    public static final void setScrollGesturesEnabled2(final GoogleMap geoMap, boolean enabled) {
        // No null guard here, unlike the getter, so a null map throws a NullPointerException.
        geoMap.getUiSettings().setScrollGesturesEnabled(enabled);
    }
}
