package usecase

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import choice.Choice
import datasource.SrideAppStateDbRepository
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.ReserveShowScreenValue
import jp.soldario.userapp.data.repository.SessionRepository

/**
 * The reservation disclaimer dialog's use case: the dialog's show-screen event (as the date-time and slot dialogs send
 * theirs when they open), the "never ask again" flag that the time-select check reads back through
 * [SessionRepository.refreshSession], and the reservation's move on to the confirm step once the user goes on.
 */
class ReservationDisclaimerUseCaseImpl(
    private val analyticsEventProvider: AnalyticsTracker2,
    private val soldarioAppStateDbRepository: SrideAppStateDbRepository,
    private val reserveOrderRepository: SessionRepository,
) : ReservationDisclaimerUseCase {

    override fun load() {
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.QUICK_RESERVE_SHOW_SCREEN,
                mapOf(EventParamsKey.VALUE to ReserveShowScreenValue.DISCLAIMER)
            )
        )
    }

    override suspend fun saveNeverAsk(isNeverAskIt: Boolean) {
        soldarioAppStateDbRepository.setReservationDisclaimerNeverAsk(isNeverAskIt)
    }

    /** The step the time-select check takes when the disclaimer is not to be shown: the confirm page. */
    override suspend fun clear() {
        reserveOrderRepository.saveAccount(Choice.FirstChoice.INSTANCE)
    }
}
