package jp.soldario.userapp.domain.service

import io.reactivex.rxjava3.core.Flowable
import jp.soldario.userapp.domain.model.ui.ReserveOrderQuickDepartureDateTimeCandidates

/**
 * Departure date-time candidates for the quick reservation setup.
 */
interface ReserveOrderQuickDateTimeSlotsDomainService {

    fun updateSetupDateTimeCandidates()

    fun getSetupDateTimeCandidates(): Flowable<ReserveOrderQuickDepartureDateTimeCandidates>
}
