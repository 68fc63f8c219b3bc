/*
 * Sends a bulk receipt-mail request for a user over a date range. The stored app key and user
 * access token are read once, combined with the caller's name, mail address and the range bounds
 * into a request param, and serialized with Moshi into a JSON body. The call goes through the
 * receipt service inside handleError, and that call is wrapped in retryIO. retryIO is given the
 * auth services and the key, refresh-token and access-token stores. An app config must be
 * available, or the method throws before any request is sent.
 */
package jp.soldario.userapp.data.api.soldario.repository

import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioReceiptApiService
import jp.soldario.userapp.data.api.soldario.request.SendBulkReceiptMailRequestParam
import jp.soldario.userapp.data.api.soldario.response.SendBulkReceiptMailResponse
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import app.storage.CachedStore
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot

class SendBulkOrderReceiptApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioReceiptApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot
) : SoldarioRepository {
    /**
     * Sends every order receipt in the date range to the given mail address and reports the
     * service's response, which counts the receipts sent.
     */
    override suspend fun submitParameter(
        parameter: SoldarioRepository.UserParameter
    ): SendBulkReceiptMailResponse {
        // The key and token are read once here and stored in the body, so every attempt the block
        // makes sends these same values.
        val key = appKeyRepository.get()
        val userToken = userAccessTokenRepository.get()
        val name = parameter.name
        val mailAddress = parameter.mailAddress
        // ZonedDateTime.of joins the start day with 00:00 in the device's default zone. For start
        // day D and end day E, the range runs from D 00:00 up to E+1 00:00 local time.
        val startDateTimeString = ReserveDateTimeString.fromDateTime(
            ZonedDateTime.of(
                parameter.startDateTime,
                LocalTime.MIDNIGHT,
                ZoneId.systemDefault(),
            )
        ).toString()
        // The range ends at the start of the day after endDateTime.
        val endDateTimeString = ReserveDateTimeString.fromDateTime(
            ZonedDateTime.of(
                parameter.endDateTime.plusDays(1),
                LocalTime.MIDNIGHT,
                ZoneId.systemDefault(),
            )
        ).toString()
        // Arguments are positional, so their order must match the param's constructor.
        return SendBulkReceiptMailRequestParam(
            key, userToken, name, mailAddress,
            startDateTimeString, endDateTimeString
        ).run {
            // Inside run, this is the param, and the resulting body becomes it in the let block.
            JsonRequestBody(moshi, this)
        }.let {
            // checkNotNull throws IllegalStateException when fetchAppConfig returns null.
            val carTypeCode = checkNotNull(firestoreRepository.fetchAppConfig())
            // retryIO's result is returned as the method's response.
            retryIO(
                moshi = moshi,
                appConfig = carTypeCode,
                baseSystemApiAuthService = baseSystemApiAuthService,
                baseSystemApiService = baseSystemApiService,
                appKeyRepository = appKeyRepository,
                refreshRepository = refreshRepository,
                userAccessTokenRepository = userAccessTokenRepository,
                block = {
                    handleError(moshi) {
                        // Here it is the JSON body from the enclosing let.
                        service.sendBulkOrderReceipt(it)
                    }
                }
            )
        }
    }
}
