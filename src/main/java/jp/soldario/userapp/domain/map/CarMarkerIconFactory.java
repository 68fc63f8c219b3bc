/*
 * Turns a normal-car map pin into a marker icon of fixed 24 by 36 dp. createIcon first tries to
 * decode the pin's resource as a raster bitmap and scales it to that size. When decoding yields
 * null, it inflates the same resource as a vector drawable and draws it into a blank bitmap of the
 * same size. The list and flow methods delegate to the shared defaults in MarkerIconFactory, so
 * each list entry passes through createIcon.
 */
package jp.soldario.userapp.domain.map;

import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.TypedValue;

import app.map.pin.MapPin;
import app.map.pin.MarkerDataList;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.List;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * [MapPin.NormalCar] を地図上に描画される [BitmapDescriptor] に変換するクラス
 */
public final class CarMarkerIconFactory implements MarkerIconFactory {
    /**
     * Supplies the resources and display metrics used for both the dp conversion and the resource
     * loading.
     */
    public final Context context;

    public CarMarkerIconFactory(Context context) {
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

    /**
     * Accepts only MapPin.NormalCar; any other pin type fails fast with IllegalArgumentException
     * before any resource work starts.
     */
    @Override
    public BitmapDescriptor createIcon(MapPin data) {
        VectorDrawableCompat drawable;
        Intrinsics.checkNotNullParameter(data, "data");
        if (!(data instanceof MapPin.NormalCar)) {
            throw new IllegalArgumentException("Supplied data must be an instance of \"MarkerData.Car\".");
        }
        // The 24 by 36 size is in dp (COMPLEX_UNIT_DIP); at a density of 2.0 it becomes 48
        // by 72 pixels, truncated by the int cast.
        int iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, this.context.getResources().getDisplayMetrics());
        int iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, this.context.getResources().getDisplayMetrics());
        MapPin.NormalCar normalCarMarker = (MapPin.NormalCar) data;
        // decodeResource returns null rather than throwing when the resource is not a decodable
        // raster image, and that null is what selects the vector path below.
        Bitmap carBitmap = BitmapFactory.decodeResource(this.context.getResources(), normalCarMarker.getIconResId());
        if (carBitmap != null) {
            // Scaling ignores the source aspect ratio and forces the exact dp-derived size; with
            // filter set to false, pixels are sampled without smoothing.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(carBitmap, iconWidth, iconHeight, false);
            Intrinsics.checkNotNullExpressionValue(resizedBitmap, "createScaledBitmap(carBi\u2026Width, iconHeight, false)");
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(resizedBitmap);
            Intrinsics.checkNotNullExpressionValue(descriptor, "fromBitmap(resizedBitmap)");
            return descriptor;
        }
        // Not a raster resource: fall back to rendering it as a vector drawable
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(this.context.getResources(), normalCarMarker.getIconResId(), null);
        if (vectorDrawable != null) {
            // The bounds match the target bitmap, so the vector is scaled to fill the whole 24 by
            // 36 dp icon.
            vectorDrawable.setBounds(0, 0, iconWidth, iconHeight);
            drawable = vectorDrawable;
        } else {
            drawable = null;
        }
        // ARGB_8888 keeps an alpha channel, so areas the vector leaves undrawn stay transparent.
        Bitmap iconBitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(iconBitmap, "createBitmap(iconWidth, \u2026 Bitmap.Config.ARGB_8888)");
        if (drawable != null) {
            drawable.draw(new Canvas(iconBitmap));
            BitmapDescriptor iconDescriptor = BitmapDescriptorFactory.fromBitmap(iconBitmap);
            Intrinsics.checkNotNullExpressionValue(iconDescriptor, "fromBitmap(iconBitmap)");
            return iconDescriptor;
        }
        // Reached only when the resource decodes neither as a raster image nor as a vector
        // drawable.
        throw new IllegalStateException("Required value was null.");
    }
}
