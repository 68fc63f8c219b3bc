/*
 * Recovery function that, for any Throwable, builds a departure place from the restored
 * coordinate, the originally entered address and the prefecture, without looking at the error.
 */
package jp.soldario.userapp.data.repository

import function.ThrowingFunction
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace
import jp.soldario.userapp.domain.model.place.DeparturePlace
import places.RestoredDeparturePlace

private class FallbackDeparturePlaceMapper(
    private val restoredDeparture: RestoredDeparturePlace,
    private val originalDepartureAddress: String,
    private val prefecture: String,
) : ThrowingFunction<Throwable, DeparturePlace> {
    override fun apply(throwable: Throwable): DeparturePlace {
        // The same address string fills both DisplayNames arguments, and the prefecture is passed
        // through unchanged.
        return AnyDeparturePlace(
            restoredDeparture.coordinate,
            DisplayNames(originalDepartureAddress, originalDepartureAddress),
            prefecture
        )
    }
}
