/*
 * Wraps the ready-made car bitmap carried by a WrappingCar pin as a marker icon, with no decoding,
 * scaling or drawing; the list and flow methods use the MarkerIconFactory defaults.
 */
package jp.soldario.userapp.domain.map;

import kotlinx.coroutines.flow.StateFlow;

import app.map.pin.MapPin;
import app.map.pin.MarkerDataList;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * [MapPin.WrappingCar] を受け取り [BitmapDescriptor] を作成するためのクラス
 *
 */
public final class WrappingCarMarkerIconFactory implements MarkerIconFactory {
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
        if (!(data instanceof MapPin.WrappingCar)) {
            throw new IllegalArgumentException("Supplied data must be an instance of \"MarkerData.WrappingCar\".");
        }
        // The pin's bitmap is passed through at whatever size it already has, so any sizing must
        // happen when the pin is built.
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(((MapPin.WrappingCar) data).getCarBitmap());
        Intrinsics.checkNotNullExpressionValue(descriptor, "fromBitmap(data.carBitmap)");
        return descriptor;
    }
}
