/*
 * Offers a shared flow of TimeSelectState and a nullable model flow; schedule takes a
 * ZonedDateTime and returns an Int, and reschedule accepts a possibly null PickupTime.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.time_select

import kotlinx.coroutines.flow.SharedFlow
import app.ports.ReserveBeforeOrderTimeSelectFragmentDomainModel as ReserveBeforeOrderTimeSelectState
import app.booking.data.PickupTime
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime

interface ReserveBeforeOrderTimeSelectFragmentUseCase {
    val secondary: SharedFlow<TimeSelectState>

    val domainModelObserver: Flow<ReserveBeforeOrderTimeSelectState?>

    suspend fun schedule(dateTime: ZonedDateTime): Int

    suspend fun checkSlotData()

    suspend fun reschedule(pickup: PickupTime?)
}
