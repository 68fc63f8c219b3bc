/*
 * Builds the list of quick departure date-time candidates for a reserve order and publishes it to
 * subscribers. Each call to updateSetupDateTimeCandidates starts a coroutine that loads the launch
 * config, reads the current time and pushes one result into a serialized processor.
 * getSetupDateTimeCandidates exposes that processor. A PublishProcessor keeps no last value, so a
 * subscriber only receives results emitted after it subscribes.
 */
package jp.soldario.userapp.domain.service.impl

import app.booking.ReserveLaunchConfig
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.domain.model.ui.ReserveOrderQuickDepartureDateTimeCandidates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import jp.soldario.userapp.domain.service.ReserveOrderQuickDateTimeSlotsDomainService
import time.SystemTimeProvider

class ReserveOrderQuickDateTimeSlotsDomainServiceImpl(
    private val scope: CoroutineScope,
    private val systemTimeProvider: SystemTimeProvider,
    private val reserveRepository: ReserveOrderListRepository,
    private val appConfigRepository: AppSettingsRepository
) : ReserveOrderQuickDateTimeSlotsDomainService {

    private val setupDateTimeSlotList =
        PublishProcessor.create<List<ReserveOrderQuickDepartureDateTimeCandidates>>().toSerialized()

    private val setupDateTimeCandidatesProcessor =
        PublishProcessor.create<ReserveOrderQuickDepartureDateTimeCandidates>().toSerialized()

    override fun updateSetupDateTimeCandidates() {
        scope.launch {
            // If the fetch returns null, the coroutine ends and nothing is emitted, so subscribers
            // keep the last result they saw.
            val launchConfig = reserveRepository.fetchReserveOrders() ?: return@launch
            val nowTime = systemTimeProvider.now()
            setupDateTimeCandidatesProcessor.onNext(
                createNewReserveDepartureDateTimeCandidates(
                    launchConfig,
                    nowTime
                )
            )
        }
    }

    /**
     * Consecutive equal candidate results are dropped, so an update that yields the same periods
     * as the previous one reaches no subscriber.
     */
    override fun getSetupDateTimeCandidates() = setupDateTimeCandidatesProcessor.distinctUntilChanged()

    private suspend fun createNewReserveDepartureDateTimeCandidates(
        launchConfig: ReserveLaunchConfig,
        nowTime: ZonedDateTime
    ): ReserveOrderQuickDepartureDateTimeCandidates {
        // Clears seconds and nanos, so 10:15:42.5 becomes 10:15:00. The zone is then dropped,
        // keeping the wall-clock time.
        val roundedDateTime = nowTime.withSecond(0).withNano(0).toLocalDateTime()
        // Whatever saveNotificationSettings returns is passed as the offset for the
        // available-period calculation.
        val offset = appConfigRepository.saveNotificationSettings()
        val dateRanges = launchConfig.user.getAvailablePeriodLocal(offset, roundedDateTime)

        return ReserveOrderQuickDepartureDateTimeCandidates(
            dateRanges
        )
    }

    companion object
}
