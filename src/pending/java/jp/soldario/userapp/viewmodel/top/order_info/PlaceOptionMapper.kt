/*
 * Rx mapper that wraps a chosen place entry in an Option, typed as a coordinate holder.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function

import places.HasCoordinate
import place.PlaceEntry

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.optionOf

/**
 * 選択された地点を Option に変換<br>
 */
object PlaceOptionMapper : Function<PlaceEntry, Option<HasCoordinate>> {
    /**
     * The cast only retypes the Option and is unchecked at runtime because of generic erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: PlaceEntry): Option<HasCoordinate> = optionOf(it) as Option<HasCoordinate>
}
