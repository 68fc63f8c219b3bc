/*
 * Books a reservation slot by turning a departure point and a start/end time window into form
 * fields and sending them through the Soldario service. The form map is built first, then the app
 * config is loaded, and only then is the service call run inside handleError, itself wrapped by
 * retryIO. The base-system services and the three stores are never called here directly; they are
 * injected only to be forwarded to retryIO alongside the config and the Moshi instance.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.booking.data.DeparturePoint as DeparturePoint2
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.request.DeparturePointRequestParam
import jp.soldario.userapp.data.api.soldario.request.ReserveSlotRequestParam
import jp.soldario.userapp.data.api.soldario.response.ReserveSlotResponse
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import app.request.mapping.ReserveSlotMapperKt.toFormFields
import app.remote.api.ReserveApi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot

class ReserveSlotApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : ReserveApi {

    /**
     * Both times are sent as their toString form, unchanged. A departure point with a null
     * areaSectionId makes checkNotNull throw IllegalStateException before the config fetch or any
     * network call. Coordinates go out as the place's latitude and longitude, while address and
     * pickup location use the Japanese display strings.
     */
    override suspend fun reserve(
        departurePoint: DeparturePoint2,
        startDatetime: ReserveDateTimeString,
        endDatetime: ReserveDateTimeString
    ): ReserveSlotResponse {

        // Form fields without a value are left out of the request
        @Suppress("UNCHECKED_CAST")
        val request = toFormFields(
                ReserveSlotRequestParam(
                    departurePoint = DeparturePointRequestParam(
                        lat = departurePoint.place.coordinate.latitude,
                        lon = departurePoint.place.coordinate.longitude,
                        areaSectionId = checkNotNull(departurePoint.areaSectionId).rawValue,
                        address = departurePoint.place.displayNames.ja.toString(),
                        pickupLocation = departurePoint.place.pickupLocation.ja.toString()
                    ),
                    companySelectList = listOf(),
                    startDatetime = startDatetime.toString(),
                    endDatetime = endDatetime.toString()
                )
                ).filterValues { it != null } as Map<String, String>
        // Loaded after the form map is built and handed to retryIO as appConfig; a null config
        // throws IllegalStateException, so no request is sent.
        val carTypeInfo = checkNotNull(firestoreRepository.fetchAppConfig())

        return retryIO(
            block = {
                handleError(moshi) {
                    // The filtered form map is the first argument; the second is always an empty
                    // list, just as companySelectList in the form is always empty.
                    service.reserveSlot(
                        request,
                        emptyList()
                    )
                }
            },
            appConfig = carTypeInfo,
            moshi = moshi,
            appKeyRepository = appKeyRepository,
            baseSystemApiService = baseSystemApiService,
            baseSystemApiAuthService = baseSystemApiAuthService,
            refreshRepository = refreshRepository,
            userAccessTokenRepository = userAccessTokenRepository
        )
    }
}
