package jp.soldario.userapp.data.api.base_system.response

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemResponse

/**
 * Checks of a BaseSystem API response shared by the API repositories: a failure that carries an
 * error code is reported to analytics under the service name, and a failed response becomes a
 * BaseSystemApiException (E00099 with an empty message when the server gave no code).
 */
object BaseSystemResponseHelper {

    /**
     * Reports a failure to analytics and passes the response on unchanged.
     */
    fun <T : BaseSystemResponse> checkResponse(
        response: T,
        analyticsEventProvider: AnalyticsTracker2,
        serviceName: String
    ): T {
        val errorCode = when (response) {
            is BaseSystemResponse.Basic -> response.errorCode.takeIf { !response.success }
            // A success without a payload counts as a failure too, as unwrapPayload cannot return it.
            is BaseSystemResponse.WithPayload<*> ->
                response.errorCode.takeIf { !response.success || response.response == null }
            is BaseSystemResponse.MessageOnly -> null
        }
        if (errorCode != null) {
            analyticsEventProvider.track(
                AnalyticsData(
                    AnalyticsEventType.API_ERROR,
                    mapOf(
                        EventParamsKey.API.value to serviceName,
                        EventParamsKey.ERROR_CODE.value to errorCode.name
                    )
                )
            )
        }
        return response
    }

    /**
     * The payload of a successful response; a failure throws BaseSystemApiException and a success
     * without a payload throws IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> unwrapPayload(response: BaseSystemResponse.WithPayload<*>): T {
        if (!response.success) throw failure(response.errorCode, response.errorMessage)
        return checkNotNull(response.response) as T
    }

    /**
     * Throws BaseSystemApiException when the response reports no success.
     */
    fun checkBasic(response: BaseSystemResponse.Basic) {
        if (!response.success) throw failure(response.errorCode, response.errorMessage)
    }

    private fun failure(errorCode: BaseSystemErrorCode?, errorMessage: String?): BaseSystemApiException =
        errorCode?.let { BaseSystemApiException(it, errorMessage ?: "") }
            ?: BaseSystemApiException(BaseSystemErrorCode.E00099, "")
}
