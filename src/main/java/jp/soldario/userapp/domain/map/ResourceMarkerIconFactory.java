/*
 * Turns an Icon2 pin into a marker icon; the resource, width and height in dp all come from the
 * pin. It first tries a raster decode and falls back to drawing a vector drawable into a blank
 * bitmap when decoding returns null. The decoded raster is recycled after scaling. The vector
 * keeps its own intrinsic size rather than being stretched to the icon size.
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
 * [MapPin.Icon2] を地図上に描画される [BitmapDescriptor] に変換するクラス
 */
public final class ResourceMarkerIconFactory implements MarkerIconFactory {
    public final Context context;

    public ResourceMarkerIconFactory(Context context) {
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
     * Only MapPin.Icon2 is accepted; other pin types throw IllegalArgumentException before any
     * resource is loaded.
     */
    @Override
    public BitmapDescriptor createIcon(MapPin data) {
        BitmapDescriptor descriptor;
        Intrinsics.checkNotNullParameter(data, "data");
        if (!(data instanceof MapPin.Icon2)) {
            throw new IllegalArgumentException("Supplied data must be implement \"HasIconResource\" interface.");
        }
        MapPin.Icon2 icon2 = (MapPin.Icon2) data;

        // The pin's dp sizes are converted with the current display metrics; at a density of 3.0,
        // a 32 dp width gives 96 pixels, truncated by the int cast.
        int iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, icon2.getIconWidth(), this.context.getResources().getDisplayMetrics());
        int iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, icon2.getIconHeight(), this.context.getResources().getDisplayMetrics());
        Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), icon2.getIconResId());
        if (bitmap != null) {
            // The decoded source is recycled on both the success path and the failure path; the
            // catch recycles it and then rethrows, so the error still reaches the caller.
            try {
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, iconWidth, iconHeight, false);
                Intrinsics.checkNotNullExpressionValue(resizedBitmap, "createScaledBitmap(bitma\u2026Width, iconHeight, false)");
                descriptor = BitmapDescriptorFactory.fromBitmap(resizedBitmap);
                Intrinsics.checkNotNullExpressionValue(descriptor, "fromBitmap(resizedBitmap)");
                bitmap.recycle();
            } catch (Throwable th) {
                bitmap.recycle();
                throw th;
            }
        } else {
            // Not a raster resource: fall back to rendering it as a vector drawable
            VectorDrawableCompat drawable = null;
            VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(this.context.getResources(), icon2.getIconResId(), null);
            if (vectorDrawable != null) {
                // The bounds use the drawable's intrinsic size, not iconWidth and iconHeight, so
                // the vector is drawn unscaled from the top-left corner and any part beyond the
                // bitmap edge is cut off.
                vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
                drawable = vectorDrawable;
            }
            // ARGB_8888 leaves undrawn pixels transparent when the vector is smaller than the
            // target bitmap.
            Bitmap iconBitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(iconBitmap, "createBitmap(iconWidth, \u2026 Bitmap.Config.ARGB_8888)");
            if (drawable != null) {
                drawable.draw(new Canvas(iconBitmap));
                descriptor = BitmapDescriptorFactory.fromBitmap(iconBitmap);
                Intrinsics.checkNotNullExpressionValue(descriptor, "fromBitmap(iconBitmap)");
            } else {
                // Reached when the resource decodes neither as a raster image nor as a vector
                // drawable.
                throw new IllegalStateException("Required value was null.");
            }
        }
        return descriptor;
    }
}
