/*
 * Turns live car data into map values: estimateWaitTime reduces the cars' predicted arrival times
 * to one wait in whole minutes, and toCarMarker builds the map pin for one car.
 */
package app.booking;

import android.graphics.Bitmap;

import app.map.pin.MapPin;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.soldario.userapp.domain.model.CarAnimationType;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.Duration;

public abstract class CarMarkerKt {


    /**
     * Cars without a predicted arrival date are dropped; an empty list, or one with no dates at
     * all, ends at the one-minute floor.
     */
    @NotNull
    public static final Duration estimateWaitTime(@NotNull List<DriveCarData> list, @Nullable Double d) {
        long time;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<this>");
        if (list.isEmpty()) {
            time = 0;
        } else {
            Iterable<DriveCarData> iterable = list;
            ArrayList arrayList = new ArrayList();
            for (DriveCarData driveCarData : iterable) {
                Date predictedArrivalDate = driveCarData.getPredictedArrivalDate();
                Long arrivalTime = predictedArrivalDate != null ? Long.valueOf(predictedArrivalDate.getTime()) : null;
                if (arrivalTime != null) {
                    arrayList.add(arrivalTime);
                }
            }
            // Ascending order puts the soonest arrival at index 0, which is the one the weighting
            // favours.
            List<Long> sortedTimes = CollectionsKt.sorted(arrayList);
            // Now is read once so every arrival is measured against the same instant; arrivals
            // already in the past give negative differences.
            Date date = new Date();
            double weightTotal = 0.0d;
            double weightedTotal = 0.0d;
            int i = 0;
            // Weighted average of the remaining time; with a valid factor d, earlier arrivals weigh more.
            for (Long l : sortedTimes) {
                int nextIndex = i + 1;
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                long arrivalMillis = l.longValue();
                double weight;
                if (d == null || d.doubleValue() <= 0.0d || d.doubleValue() >= 1.0d) {
                    weight = 1.0d;
                } else {
                    // With d = 0.5 the first three cars weigh 0.5, 0.25 and 0.125; a null d, or
                    // one not strictly between 0 and 1, gives every car weight 1 and so a plain
                    // mean.
                    weight = Math.pow(1.0d - d.doubleValue(), i) * d.doubleValue();
                }
                weightedTotal += (arrivalMillis - date.getTime()) * weight;
                weightTotal += weight;
                i = nextIndex;
            }
            if (weightTotal > 0.0d) {
                time = (long) (weightedTotal / weightTotal);
            } else {
                time = 0;
            }
            // Converts to minutes and adds one whenever the average is at least one second: 150000
            // ms gives 2 + 1 = 3, 59000 ms gives 0 + 1 = 1, and a negative average adds nothing.
            long minutes = time / 60000;
            time = (time / 1000 > 0 ? 1 : 0) + minutes;
        }
        // Zero, negative and one-minute results all become one minute, so the returned wait is
        // never below one minute.
        if (time <= 1) {
            time = 1;
        }
        Duration duration = Duration.ofMinutes(time);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(duration, "ofMinutes(time)");
        return duration;
    }

    /**
     * Returns null when the car has no position; for CarAnimationType.NoRotation, f is forced to 0
     * before it reaches the pin.
     */
    @Nullable
    public static final MapPin.CarMarker toCarMarker(@NotNull DriveCarData driveCarData, @NotNull CarAnimationType animationType, @NotNull Duration animationDuration, float f, @Nullable Bitmap bitmap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(driveCarData, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animationType, "animationType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animationDuration, "animationDuration");
        LatLng latLng = driveCarData.getLatLng();
        if (latLng == null) {
            return null;
        }
        if (animationType == CarAnimationType.NoRotation) {
            f = 0.0f;
        }
        // A supplied bitmap selects a WrappingCar, which also carries the animation type;
        // otherwise a NormalCar uses the icon of the car's colored type.
        if (bitmap != null) {
            return new MapPin.WrappingCar(driveCarData.getCarId(), driveCarData.getCarTypeCode(), animationDuration, animationType, latLng, f, bitmap);
        }
        return new MapPin.NormalCar(driveCarData.getCarId(), driveCarData.getCarTypeCode(), animationDuration, latLng, f, driveCarData.getColoredCarType().getIcon());
    }
}
