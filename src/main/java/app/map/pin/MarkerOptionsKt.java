/*
 * Builds Google Maps MarkerOptions from a MapPin: it picks an icon factory, copies whichever
 * optional properties the pin's type exposes, then sets the icon and position.
 */
package app.map.pin;

import app.map.style.MarkerIconProvider;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.MarkerOptions;

import jp.soldario.userapp.domain.map.MarkerIconFactory;

public abstract class MarkerOptionsKt {
    public static final MarkerOptions toMarkerOptions(MapPin mapPin, MarkerIconProvider markerIconProvider) {
        MarkerIconFactory factoryFor;
        Intrinsics.checkNotNullParameter(mapPin, "<this>");
        Intrinsics.checkNotNullParameter(markerIconProvider, "provider");
        // Icon2 pins take the provider's default factory, and every other pin gets one chosen by
        // factoryFor.
        if (mapPin instanceof MapPin.Icon2) {
            factoryFor = markerIconProvider.getDefaultIconFactory();
        } else {
            factoryFor = markerIconProvider.factoryFor(mapPin);
        }
        MarkerOptions markerOptions = new MarkerOptions();
        if (mapPin instanceof MapPin.Rotatable) {
            markerOptions.alpha(((MapPin.Rotatable) mapPin).getRotation());
        }
        if (mapPin instanceof MapPin.Anchor) {
            markerOptions.anchor(((MapPin.Anchor) mapPin).getAnchorX(), ((MapPin.Anchor) mapPin).getAnchorY());
        }
        if (mapPin instanceof MapPin.Scaled) {
            markerOptions.infoWindowAnchor(((MapPin.Scaled) mapPin).getScaleX(), ((MapPin.Scaled) mapPin).getScaleY());
        }
        if (mapPin instanceof MapPin.Tilted) {
            markerOptions.rotation(((MapPin.Tilted) mapPin).getRotation());
        }
        // The chosen factory builds the icon from the pin itself; a pin can implement several of
        // these interfaces, and each match adds its own setting.
        markerOptions.icon(factoryFor.createIcon(mapPin));
        if (mapPin instanceof MapPin.Weighted) {
            markerOptions.zIndex(((MapPin.Weighted) mapPin).getZIndex());
        }
        // Position is set for every pin, whatever its type.
        markerOptions.position(mapPin.getPosition());
        return markerOptions;
    }
}
