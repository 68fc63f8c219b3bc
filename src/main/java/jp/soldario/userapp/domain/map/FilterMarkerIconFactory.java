/*
 * Builds a square, partly transparent black marker whose size comes from a filter pin's height;
 * the list and flow methods use the MarkerIconFactory defaults.
 */
package jp.soldario.userapp.domain.map;

import kotlinx.coroutines.flow.StateFlow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.map.pin.MapPin;
import app.map.pin.MarkerDataList;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * [MapPin.Filter] を受け取り [BitmapDescriptor] を作成するためのクラス
 */
public final class FilterMarkerIconFactory implements MarkerIconFactory {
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
        if (!(data instanceof MapPin.Filter)) {
            throw new IllegalArgumentException("Supplied data must be an instance of \"MarkerData.Filter\".");
        }
        // Each side is the height times 1.5, truncated to int, so a height of 40 gives a 60 by 60
        // bitmap and 41 gives 61. A result below 1 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap((int) (((MapPin.Filter) data).getHeight() * 1.5d), (int) (((MapPin.Filter) data).getHeight() * 1.5d), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap((data.heigh\u2026 Bitmap.Config.ARGB_8888)");
        // "#aa000000" is parsed as ARGB, so the fill is black with alpha 0xaa (170 of 255) over
        // the whole bitmap; nothing else is drawn on it.
        new Canvas(bitmap).drawColor(Color.parseColor("#aa000000"));
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        Intrinsics.checkNotNullExpressionValue(descriptor, "fromBitmap(bitmap)");
        return descriptor;
    }
}
