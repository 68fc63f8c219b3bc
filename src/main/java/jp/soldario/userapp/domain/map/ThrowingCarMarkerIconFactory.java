/*
 * A marker factory whose createIcon rejects every pin: after the null check it always throws
 * IllegalArgumentException, whatever the pin type. createIcons therefore throws on the first
 * element of any non-empty list and returns an empty list for an empty one. iconsFlow still yields
 * the default empty-map flow.
 */
package jp.soldario.userapp.domain.map;

import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;

import app.map.pin.MapPin;
import app.map.pin.MarkerDataList;

import com.google.android.gms.maps.model.BitmapDescriptor;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * どの [MapPin] を受け取っても例外を投げる MarkerIconFactory
 */
public final class ThrowingCarMarkerIconFactory implements MarkerIconFactory {
    public final Context context;

    public ThrowingCarMarkerIconFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public StateFlow iconsFlow() {
        return MarkerIconFactory.MarkerIconDefaults.iconsFlowDefault(this);
    }

    @Override
    public List createIcons(MarkerDataList markerDataList) {
        return MarkerIconFactory.MarkerIconDefaults.createIconsDefault(this, markerDataList);
    }

    @Override
    public BitmapDescriptor createIcon(MapPin data) {
        Intrinsics.checkNotNullParameter(data, "data");
        throw new IllegalArgumentException("Supplied data must be an instance of \"MarkerData.Car\".");
    }
}
