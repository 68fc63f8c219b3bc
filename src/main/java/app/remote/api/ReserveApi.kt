/*
 * Suspending back-end call that asks for a reservation slot at a departure point, given the
 * reserve and due times.
 */
package app.remote.api

import app.booking.data.DeparturePoint
import jp.soldario.userapp.data.api.soldario.response.ReserveSlotResponse
import jp.soldario.userapp.domain.model.ReserveDateTimeString

interface ReserveApi {

    suspend fun reserve(departurePoint: DeparturePoint, reserveAt: ReserveDateTimeString, dueAt: ReserveDateTimeString): ReserveSlotResponse
}
