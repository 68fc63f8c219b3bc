/*
 * Asks the server for area information about a pickup point and time, serving as the
 * PickupRequestApi implementation of requestPickup. The request body combines the cached app key,
 * a Point built from the LatLng, the pickup time formatted by BaseSystemDateTimeString, the
 * predetermined flag and the departure address text. The call runs inside retryIO and is checked
 * by BaseSystemResponseHelper.checkResponse under the "GetAreaInfo" label. Unlike the deletion
 * repositories, this one hands the value from processResponse back to its caller.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.GetAreaInfoRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import org.threeten.bp.ZonedDateTime
import api2.PickupRequestApi
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import response.processResponse
import app.storage.CachedStore

class GetAreaInfoApiRepositoryImpl(
    private val service: RetrofitBaseSystemApiService,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker2
) : PickupRequestApi {

    /**
     * Returns Any?, so callers get the unwrapped area-info reply untyped and must know its shape
     * themselves.
     */
    override suspend fun requestPickup(
        lng: LatLng,
        time: ZonedDateTime,
        predetermined: Boolean,
        departureAddress: String
    ): Any? {
        // time is converted with BaseSystemDateTimeString, and predetermined is sent as
        // predetermined along with the address text.
        val body = JsonRequestBody(
            moshi, GetAreaInfoRequestParam(
                GetAreaInfoRequestParam.Body(
                    appKey = appKeyRepository.get(),
                    departurePoint = Point(lng),
                    pickupDate = BaseSystemDateTimeString.fromDateTime(
                        time
                    ),
                    predetermined = predetermined,
                    departureAddress = departureAddress
                )
            )
        )
        // The value of the retry block, which is what processResponse returns, becomes the
        // method's result.
        return retryIO {
            val response = BaseSystemResponseHelper.checkResponse(service.getAreaInfo(body), analyticsEventProvider, "GetAreaInfo")
            response.processResponse()
        }
    }
}
