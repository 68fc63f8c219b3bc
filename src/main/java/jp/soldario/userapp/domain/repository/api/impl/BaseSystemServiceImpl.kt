/*
 * Implements the driver route repository against the base system's JSON API, with one method per
 * endpoint. Each public method builds a request body from the cached app key and its arguments,
 * serialized with Moshi. It then sends the body through the Retrofit service and returns a Single
 * with a three-stage chain. First, failed responses are reported to analytics. Next, the payload
 * is unwrapped or the response is turned into a BaseSystemApiException. Last, the chain retries up
 * to three times on server or network errors.
 */
package jp.soldario.userapp.domain.repository.api.impl

import app.core.StringResources
import app.data.remote.DriverRouteRepository
import app.dispatch2.LockedOrderDispatch
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import app.storage.CachedStore
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.domain.model.PredeterminedRouteType
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetAreaInfoResponse as AreaInfoResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.Destination
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetAreaInfoRequestParams
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetOrderHistoryRequestParams
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRoutePathRequestParams
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRouteRequestParams
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetRouteStatusRequestParams
import jp.soldario.userapp.data.api.base_system.response.OrderDispatchResponse
import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse as OrderHistoryResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRoutePathResponse as PredeterminedRoutePathResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetPredeterminedRouteResponse as PredeterminedRouteResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetRouteStatusResponse as RouteStatusResponse
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService
import org.threeten.bp.ZonedDateTime
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * The authentication service and string resources are held here, but none of the methods below
 * reads them.
 */
internal class BaseSystemServiceImpl(
    private val resources: StringResources,
    private val moshi: Moshi,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val authService: RetrofitBaseSystemAuthService,
    private val service: RetrofitBaseSystemService,
    private val appKeyRepository: CachedStore<AppKey>
) : DriverRouteRepository {

    override fun fetchRouteDetail(routeId: String): Single<PredeterminedRoutePathResponse> {
        // The app key is read once when the method is called, not on subscription, so retries
        // resend the same key and body.
        val json = JsonRequestBody(
            moshi,
            GetPredeterminedRoutePathRequestParams(
                body = GetPredeterminedRoutePathRequestParams.Body(appKeyRepository.get(), routeId)
            )
        )
        // Logging must run before unwrapping, because unwrapping replaces a failed response with
        // an error and the response fields would no longer be visible. Retry sits last so that
        // each retry resubscribes the whole chain. That repeats the network call and may track the
        // same API error again.
        return service.getPredeterminedRoutePath(json)
            .logErrorResponses("GetPredeterminedRoutePath")
            .unwrapPayload()
            .autoRetry()
    }

    /**
     * Destinations are forwarded to the request unchanged.
     */
    override fun fetchRouteEstimate(
        departurePoint: LatLng,
        destinations: List<Destination>,
        pickupDate: ZonedDateTime,
        routeType: PredeterminedRouteType
    ): Single<PredeterminedRouteResponse> {
        // The departure LatLng is wrapped in a Point, and the pickup time is formatted as the base
        // system's date-time string.
        val json = JsonRequestBody(
            moshi,
            GetPredeterminedRouteRequestParams(
                body = GetPredeterminedRouteRequestParams.Body(
                    appKeyRepository.get(),
                    Point(departurePoint),
                    destinations,
                    BaseSystemDateTimeString.fromDateTime(pickupDate),
                    routeType
                )
            )
        )
        return service.getPredeterminedRoute(json)
            .logErrorResponses("GetPredeterminedRoute")
            .unwrapPayload()
            .autoRetry()
    }

    override fun fetchRouteCandidates(
        page: Int,
        count: Int,
        includingOrderStatuses: List<OrderStatus>
    ): Single<OrderHistoryResponse> {
        // The arguments are passed in a different order from the method signature (statuses, page,
        // count), so positional arguments must match the Body constructor.
        val json = JsonRequestBody(
            moshi,
            GetOrderHistoryRequestParams(
                body = GetOrderHistoryRequestParams.Body(
                    appKeyRepository.get(), includingOrderStatuses, page, count
                )
            )
        )
        return service.getOrderHistory(json)
            .logErrorResponses("GetOrderHistory")
            .unwrapPayload()
            .autoRetry()
    }

    /**
     * The toll-road and discount options are integer flags that are forwarded to the request as
     * given.
     */
    override fun fetchRouteOptions(
        departurePoint: LatLng,
        destinations: List<Destination>,
        pickupDate: ZonedDateTime,
        isShowTollRoad: Int,
        isCalculateDiscount: Int
    ): Single<RouteStatusResponse> {
        val json = JsonRequestBody(
            moshi,
            GetRouteStatusRequestParams(
                body = GetRouteStatusRequestParams.Body(
                    appKeyRepository.get(),
                    Point(departurePoint),
                    destinations,
                    BaseSystemDateTimeString.fromDateTime(pickupDate),
                    isShowTollRoad,
                    isCalculateDiscount
                )
            )
        )
        return service.getRouteStatus(json)
            .logErrorResponses("GetRouteStatus")
            .unwrapPayload()
            .autoRetry()
    }

    override fun fetchRouteForReservation(
        departurePoint: LatLng,
        pickupDate: ZonedDateTime,
        isOnErrorIgnored: Boolean,
        isDeveloper: String?
    ): Single<AreaInfoResponse> {
        // The isOnErrorIgnored and isDeveloper values go into the request body unchanged; a null
        // isDeveloper is handed to the Body as null.
        val json = JsonRequestBody(
            moshi,
            GetAreaInfoRequestParams(
                body = GetAreaInfoRequestParams.Body(
                    appKeyRepository.get(),
                    Point(departurePoint),
                    BaseSystemDateTimeString.fromDateTime(pickupDate),
                    isOnErrorIgnored,
                    isDeveloper
                )
            )
        )
        return service.getAreaInfo(json)
            .logErrorResponses("GetAreaInfo")
            .unwrapPayload()
            .autoRetry()
    }

    /**
     * retry(3, …) resubscribes at most three times, so a request can run up to four times in
     * total. With the default retryOn, base-system error codes are never retried, and every call
     * in this class uses that default.
     */
    private fun <T : Any> Single<T>.autoRetry(
        retryOn: (BaseSystemErrorCode) -> Boolean = { false }
    ) = this.retry(3, RetryOnErrorPredicate(retryOn))

    /**
     * Records one API_ERROR event whose parameters are the endpoint tag and the error code's enum
     * name.
     */
    private fun trackApiError(tracker: AnalyticsTracker2, apiName: String?, code: BaseSystemErrorCode) {
        tracker.track(
            AnalyticsData(
                AnalyticsEventType.API_ERROR,
                mapOf(
                    EventParamsKey.API.value to apiName,
                    EventParamsKey.ERROR_CODE.value to code.name
                )
            )
        )
    }

    /**
     * Only observes successful emissions and passes the response through unchanged, so it never
     * alters the result or the errors.
     */
    private fun <T : BaseSystemResponse> Single<T>.logErrorResponses(tag: String): Single<T> {
        return this.doOnSuccess(Consumer { response ->
            when (response) {
                is BaseSystemResponse.MessageOnly -> {
                }
                is BaseSystemResponse.Basic -> {
                    // A Basic response is reported only when it failed and carries an error code.
                    // A failure without a code is not tracked.
                    if (!response.success && response.errorCode != null) trackApiError(
                        analyticsEventProvider,
                        tag,
                        response.errorCode
                    )
                }
                is BaseSystemResponse.WithPayload<*> -> {
                    // A payload response is also reported when it claims success but has no
                    // payload, as long as an error code is present.
                    if ((!response.success || response.response == null) && response.errorCode != null) {
                        trackApiError(analyticsEventProvider, tag, response.errorCode)
                    }
                }
            }
        })
    }

    /**
     * Decides per thrown error whether autoRetry should resubscribe; returning false lets the
     * error reach the subscriber.
     */
    class RetryOnErrorPredicate(
        private val retryOn: (BaseSystemErrorCode) -> Boolean
    ) : Predicate<Throwable> {

        private fun shouldRetry(e: Throwable): Boolean {
            // Case order matters: UnknownHostException is an IOException, so it must be checked
            // before the IOException case. For example, an HTTP 503 is retried, a 404 is not, and
            // an IllegalStateException from unwrapPayload falls to else and is not retried.
            return when (e) {
                is HttpException -> e.code() in 500..599
                is BaseSystemApiException -> retryOn(e.errorCode)
                is UnknownHostException,
                is JsonDataException,
                is JsonEncodingException -> false
                is IOException -> true
                else -> false
            }
        }

        override fun test(t: Throwable): Boolean {
            return shouldRetry(t)
        }
    }

    /**
     * Turns a payload envelope into either its payload or a BaseSystemApiException that carries
     * the server's code and message.
     */
    private fun <T : Any> Single<BaseSystemResponse.WithPayload<T>>.unwrapPayload(): Single<T> {
        return flatMap { t ->
            if (t.success) {
                // A success flag with a null payload throws IllegalStateException inside flatMap,
                // which arrives as an error and is not retried.
                Single.just(checkNotNull(t.response))
            } else {
                val e = t.errorCode?.let { errorCode ->
                    when (errorCode) {
                        // For this code, the payload is read as an order-dispatch response and
                        // converted into a LockedOrderDispatch that is attached to the exception,
                        // so callers can inspect the locked order.
                        BaseSystemErrorCode.G00121 -> {
                            val dispatchResponse = t.response as OrderDispatchResponse
                            BaseSystemApiException(errorCode, t.errorMessage ?: "", LockedOrderDispatch.fromResponse(dispatchResponse))
                        }
                        else -> {
                            // A missing error message becomes an empty string rather than null.
                            BaseSystemApiException(errorCode, t.errorMessage ?: "")
                        }
                    }
                } ?: run {
                    // エラーコードが返らなかった場合
                    BaseSystemApiException(BaseSystemErrorCode.E00099, "")
                }
                // The exception is emitted as the Single's error rather than thrown.
                Single.error<T>(e)
            }
        }
    }

    companion object

}
