/*
 * Maps a RestoredDeparturePlace to an AnyDeparturePlace. The coordinate and pickup location pass
 * through unchanged, and the address fills both DisplayNames values. TextUtils2.extractPrefecture
 * is applied to that same address to supply the prefecture argument.
 */
package places;

import app.binding.adapter.TextUtils2;

import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;

import kotlin.jvm.internal.Intrinsics;

public abstract class RestoredDeparturePlaceKt {
    public static final AnyDeparturePlace toAnyDeparturePlace(RestoredDeparturePlace restoredDeparturePlace) {
        Intrinsics.checkNotNullParameter(restoredDeparturePlace, "<this>");
        return new AnyDeparturePlace(restoredDeparturePlace.getCoordinate(), new DisplayNames(restoredDeparturePlace.getAddress(), restoredDeparturePlace.getAddress()), TextUtils2.extractPrefecture(restoredDeparturePlace.getAddress()), restoredDeparturePlace.getPickupLocation());
    }
}
