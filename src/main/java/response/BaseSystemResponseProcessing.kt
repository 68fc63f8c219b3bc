package response

import analytics.AnalyticsTracker2
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemResponse

/**
 * The call-chain form of BaseSystemResponseHelper used by the base-system API repositories:
 * `service.call(body).processRequestAnalytics(tracker, "Name").processResponse()`.
 */
fun <T : BaseSystemResponse> T.processRequestAnalytics(
    analyticsEventProvider: AnalyticsTracker2,
    serviceName: String,
): T = BaseSystemResponseHelper.checkResponse(this, analyticsEventProvider, serviceName)

/**
 * The payload of a successful response; a failure throws BaseSystemApiException.
 */
fun <T : Any> BaseSystemResponse.WithPayload<T>.processResponse(): T =
    BaseSystemResponseHelper.unwrapPayload(this)

/**
 * Throws BaseSystemApiException when the response reports no success.
 */
fun BaseSystemResponse.Basic.processResponse() = BaseSystemResponseHelper.checkBasic(this)
