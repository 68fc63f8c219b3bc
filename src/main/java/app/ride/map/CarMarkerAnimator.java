/*
 * Moves a map marker from its current position to a new one over a timed linear animation, and
 * keeps at most one running animator per marker in the animators map. animateMarker returns early
 * on a null marker or target. If neither position nor rotation changed, it reports through
 * sameLocation. Otherwise it cancels any earlier animator for that marker, starts a new one and
 * passes each intermediate position to update. cancelAll stops every tracked animator and empties
 * the map.
 */
package app.ride.map;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.Map;

import logging.ErrorLogger;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.domain.model.ApplicationStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CarMarkerAnimator {

    /**
     * Keyed by marker so a new move of the same marker can cancel the one still running; entries
     * leave when an update sees fraction 1, on a new call for that marker, or in cancelAll.
     */
    public final Map<Marker, ValueAnimator> animators = new HashMap<>();

    public final void animateMarker(Marker marker, LatLng latLng, float rotate, Long durationMillis, Function1<? super LatLng, Unit> update, Function1<? super LatLng, Unit> sameLocation) {
        Intrinsics.checkNotNullParameter(update, "update");
        Intrinsics.checkNotNullParameter(sameLocation, "sameLocation");
        if (marker == null) {
            return;
        }
        float oldRotate = marker.getRotation();
        if (latLng == null) {
            return;
        }

        LatLng oldLatLng = marker.getPosition();
        Intrinsics.checkNotNullExpressionValue(oldLatLng, "marker.position");
        // Exact double and float comparison, so any change in position or rotation, however small,
        // starts an animation.
        if (oldLatLng.latitude == latLng.latitude && oldLatLng.longitude == latLng.longitude && oldRotate == rotate) {
            // 位置も回転も変わらない場合はアニメーションしない
            ErrorLogger.log("carMarkerMove Car marker is same location.");
            sameLocation.invoke(latLng);
            return;
        }

        // Cancelling before replacing keeps two animators from writing to the same marker at once;
        // the remove runs even when no animator existed.
        ValueAnimator valueAnimator = animators.get(marker);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        animators.remove(marker);

        final LatLngInterpolator interpolator = new LatLngInterpolator();
        // The animator runs from 0 to 1, and each fraction is passed to the interpolator together
        // with the start and end positions.
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        // A null duration defaults to 3000 ms, and 300 ms is always added: 2000 gives 2300 ms,
        // null gives 3300 ms.
        long animDuration = durationMillis != null ? durationMillis : 3000L;
        animDuration += 300;
        valueAnimator.setDuration(animDuration);
        valueAnimator.setInterpolator(new LinearInterpolator());

        ErrorLogger.log("carMarkerMove from:" + oldLatLng + " to:" + latLng + " animDuration:" + valueAnimator.getDuration());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                Intrinsics.checkNotNullParameter(animation, "va");
                // The marker moves only while the application status is FOREGROUND; otherwise
                // every update listener is removed, so this animation stops moving the marker for
                // the rest of its run even if the app comes back.
                if (TaxiApplication.Companion.getApplicationStatus() == ApplicationStatus.FOREGROUND) {
                    float v = animation.getAnimatedFraction();
                    LatLng newPosition = interpolator.interpolate(v, oldLatLng, latLng);
                    marker.setPosition(newPosition);
                    marker.setAnchor(0.5f, 0.5f);
                    // Rotation is set to the final value on each frame, not interpolated, so it
                    // changes at the first frame.
                    marker.setRotation(rotate);
                    update.invoke(newPosition);
                    // 完了したアニメーションをマップから外す
                    if (v == 1f) {
                        animators.remove(marker);
                    }
                } else {
                    animation.removeAllUpdateListeners();
                }
            }
        });
        // Registered before start so a later call for the same marker can find and cancel it.
        animators.put(marker, valueAnimator);
        valueAnimator.start();
    }

    public final void cancelAll() {
        for (ValueAnimator animator : animators.values()) {
            animator.cancel();
        }
        animators.clear();
    }
}
