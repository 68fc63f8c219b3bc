/*
 * Turns a pair of user id and CarType into Karte user properties that record only whether any car
 * type was chosen.
 */
package jp.soldario.userapp.domain.service.impl

import app.karte.KarteUserProperties
import app.karte.RawValue
import function.ThrowingFunction
import jp.soldario.userapp.domain.model.persist.CarType
import jp.soldario.userapp.util.some

object CarSelectionMapper : ThrowingFunction<Any, Any> {
    fun toCarSelection(userIdAndCarType: Pair<*, *>): KarteUserProperties {
        val userId = userIdAndCarType.first as RawValue
        // True for every CarType except NOT_SELECTED.
        val carSelected = (userIdAndCarType.second as CarType) != CarType.NOT_SELECTED
        return KarteUserProperties(
            userId,
            hasDesignatedCarType = some(carSelected)
        )
    }


    /**
     * Any input that is not a Pair throws ClassCastException.
     */
    override fun apply(t: Any): Any = toCarSelection(t as Pair<*, *>)
}
