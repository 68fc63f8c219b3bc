/*
 * Pairs a car type with an id that defaults to zero.
 */
package app.entity

import jp.soldario.userapp.domain.model.persist.CarType

data class CarTypePreferenceEntity(
    val id: Int = 0,
    val carType: CarType,
)
