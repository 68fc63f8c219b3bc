/*
 * On each map tap, collects the markers close to the current camera target, picks the nearest and,
 * if its tag is a SuggestedPlace, makes it fully opaque and opens its info window. The markers
 * come from a provider that is invoked on every tap. The map is held only weakly, so a tap after
 * it has been collected does nothing.
 */
package app.binding.util;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import jp.soldario.userapp.domain.model.place.HasCoordinateKt;
import jp.soldario.userapp.domain.model.place.SuggestedPlace;
import jp.soldario.userapp.util.extentions.LatLngKt;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestedPlaceMarkerClickListener implements GoogleMap.OnMapClickListener {
    public final kotlin.jvm.functions.Function0 markersProvider;
    /**
     * Weak, so this listener does not keep the map alive.
     */
    public final WeakReference<GoogleMap> mapReference;

    public SuggestedPlaceMarkerClickListener(GoogleMap googleMap, kotlin.jvm.functions.Function0 markersProvider) {
        Intrinsics.checkNotNullParameter(googleMap, "googleMap");
        Intrinsics.checkNotNullParameter(markersProvider, "markersProvider");
        this.markersProvider = markersProvider;
        this.mapReference = new WeakReference<>(googleMap);
    }

    public final boolean isSuggestedPlaceMarker(Marker marker) {
        // Suggested-place markers are recognised only by the type of their tag.
        return marker.getTag() instanceof SuggestedPlace;
    }

    public final Marker findClosestMarker(Iterable<? extends Marker> iterable, LatLng latLng) {
        Iterable<? extends Marker> markers = iterable;
        // Sized to the input's size when it is a collection, otherwise to 10.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(markers, 10));
        Iterator<? extends Marker> it = markers.iterator();
        while (it.hasNext()) {
            arrayList.add(new MarkerWrapper(it.next()));
        }
        // A null from findNearest is returned as no marker.
        MarkerWrapper markerWrapper = (MarkerWrapper) HasCoordinateKt.findNearest(arrayList, latLng);
        if (markerWrapper != null) {
            return markerWrapper.getMarker();
        }
        return null;
    }

    @Override
    public void onMapClick(LatLng point) {
        Intrinsics.checkNotNullParameter(point, "point");
        GoogleMap googleMap = this.mapReference.get();
        if (googleMap != null) {
            // Distance is measured from the camera target; the tapped point is only null-checked.
            LatLng latLng = googleMap.getCameraPosition().target;
            Intrinsics.checkNotNullExpressionValue(latLng, "gm.cameraPosition.target");
            Iterable<Marker> iterable = (Iterable) this.markersProvider.invoke();
            Collection arrayList = new ArrayList();
            for (Marker marker : iterable) {
                LatLng position = marker.getPosition();
                Intrinsics.checkNotNullExpressionValue(position, "it.position");
                // Only markers within unit distance of the camera target are candidates.
                if (LatLngKt.isWithinUnitDistance(position, latLng)) {
                    arrayList.add(marker);
                }
            }
            Marker closestMarker = findClosestMarker((Iterable) arrayList, latLng);
            // If the closest marker is not a suggested place, nothing changes, even if a suggested
            // place lies farther away but within range.
            if (closestMarker != null && isSuggestedPlaceMarker(closestMarker)) {
                closestMarker.setAlpha(1.0f);
                closestMarker.showInfoWindow();
            }
        }
    }
}
