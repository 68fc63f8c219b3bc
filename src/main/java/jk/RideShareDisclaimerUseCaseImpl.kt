package jk

import api2.ReservationSettingApi
import app.datasource.MailSettingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The ride share disclaimer's use case over the stores the top screen's ride share agreement uses
 * (`NormalBeforeOrderFragmentUseCaseImpl.agreeRideShareTerms`): the local flag is read first, and a confirmation sends
 * the agreement to the back end only when it is not yet stored locally, then stores it locally.
 */
class RideShareDisclaimerUseCaseImpl(
    private val isRideShareAgreedDbRepository: MailSettingSource,
    private val rideShareAgreementApiRepository: ReservationSettingApi,
) : RideShareDisclaimerUseCase {

    private val results = MutableSharedFlow<RideShareResult>(extraBufferCapacity = 1)

    override fun observe(): Flow<RideShareResult> = flow {
        emit(result { isRideShareAgreedDbRepository.fetchSetting() })
        emitAll(results)
    }

    override suspend fun confirm() {
        results.emit(result {
            if (isRideShareAgreedDbRepository.fetchSetting().not()) {
                rideShareAgreementApiRepository.setReservationEnabled(true)
            }
            isRideShareAgreedDbRepository.saveSetting(true)
            true
        })
    }

    private inline fun result(block: () -> Boolean): RideShareResult = try {
        RideShareResult.Success(block())
    } catch (e: Exception) {
        RideShareResult.Failure(e)
    }
}
