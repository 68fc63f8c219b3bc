/*
 * Pairs a car wait state with an id defaulting to zero.
 */
package app.entity

import jp.soldario.userapp.state.CarWaitState

data class CarWaitStateEntity(
    val id: Int = 0,
    val carWaitState: CarWaitState,
)
