/*
 * Sends a bulk subscription receipt mail request. It takes a name, address and date range from an
 * update parameter and builds a JSON request body for the receipt service. The dates become
 * midnight datetimes in the device zone and are formatted by ReserveDateTimeString. The send runs
 * inside handleError, nested in retryIO. retryIO also gets the base-system auth services, the app
 * key, refresh token and access token stores from the constructor, and the app config, which is
 * fetched on every call.
 */
package jp.soldario.userapp.data.api.soldario.repository

import com.squareup.moshi.Moshi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioReceiptApiService
import jp.soldario.userapp.data.api.soldario.request.SendBulkSubscriptionReceiptMailRequestParam
import jp.soldario.userapp.data.api.soldario.response.SendBulkSubscriptionReceiptMailResponse
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot

/**
 * Implements SoldarioUpdateRepository and keeps no state beyond the injected collaborators, so
 * each submitUpdate call builds its request from scratch.
 */
class SendBulkSubscriptionReceiptApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioReceiptApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot
) : SoldarioUpdateRepository {

    /**
     * Returns whatever retryIO yields for the send. The request body is built first; if
     * fetchAppConfig then returns null, checkNotNull throws IllegalStateException before retryIO
     * runs.
     */
    override suspend fun submitUpdate(parameter: SoldarioUpdateRepository.UpdateParameter): SendBulkSubscriptionReceiptMailResponse {
        val name = parameter.name
        val mailAddress = parameter.mailAddress
        // The start date is pinned to midnight in the device's default zone, so the sent
        // datetime depends on where the device is set.
        val startDate = ZonedDateTime.of(parameter.startDateTime, LocalTime.MIDNIGHT, ZoneId.systemDefault())
        val startDatetime = ReserveDateTimeString.fromDateTime(startDate).toString()
        // the end date is shifted forward by one before conversion
        val endDate = ZonedDateTime.of(parameter.endDateTime.plusDays(1), LocalTime.MIDNIGHT, ZoneId.systemDefault())
        // A range ending on the 10th is sent with an end of 00:00 on the 11th in the device zone.
        val endDatetime = ReserveDateTimeString.fromDateTime(endDate).toString()
        val param = SendBulkSubscriptionReceiptMailRequestParam(
            recipientName = name,
            email = mailAddress,
            startDatetime = startDatetime,
            endDatetime = endDatetime
        )
        // The body is built once, outside the block, so if retryIO runs the block more than once,
        // each run sends this same instance.
        val requestBody = JsonRequestBody(moshi, param)

        return retryIO(
            moshi = moshi,
            appConfig = checkNotNull(firestoreRepository.fetchAppConfig()),
            baseSystemApiAuthService = baseSystemApiAuthService,
            baseSystemApiService = baseSystemApiService,
            appKeyRepository = appKeyRepository,
            refreshRepository = refreshRepository,
            userAccessTokenRepository = userAccessTokenRepository,
            block = {
                handleError(moshi) {
                    service.sendBulkSubscriptionReceipt(requestBody)
                }
            }
        )
    }
}
