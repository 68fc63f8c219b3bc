/*
 * Posts the serialized param to the "GetOrderHistory" endpoint on the base class's subscribe and
 * observe schedulers. The raw response string then goes to responseCodeParser with the stored
 * callback, and failures go to onThrowable. setResponseListener must run before either fetch,
 * because the handlers read the lateinit responseCallback. The two fetches differ only in apiId
 * and retry behaviour. setResponse stores a parsed result, which getResponse hands back.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import io.reactivex.Single as s_2
import logging.ErrorLogger
import okhttp3.RequestBody as c0_2
import okhttp3.ResponseBody as e0_2
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.base.MTAPIRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import app.core.MoshiJson
import retrofit2.HttpException as j_2
import network.isNotRetryable
import java.io.IOException
import java.net.UnknownHostException

class GetOrderHistoryRequest : MTAPIRequest() {

    /**
     * Starts as an empty list, so getResponse returns a value before any response arrives.
     */
    private var responseData: GetOrderHistoryResponse = GetOrderHistoryResponse(emptyList())

    init {
        apiId = ApiId.NONE
    }

    fun getFromIndex(auth: String, requestParam: GetOrderHistoryRequestParam) {
        // A missing GetOrderHistory or pagingIndex counts as page 1. For example, pagingIndex 3
        // leaves apiId unchanged, which is NONE unless this instance set it earlier.
        val index = requestParam.GetOrderHistory?.pagingIndex ?: 1

        if (index <= 1){
            apiId = ApiId.GET_ORDER_HISTORY_LIST
        }

        addAuthHeader(auth)

        setDisposable(createService(GetOrderHistoryService::class.java)
            .get(createJsonRequest(MoshiJson.instance.toJson(GetOrderHistoryRequestParam::class.java, requestParam)))
            .subscribeOn(subscribe)
            .observeOn(observe)
            .subscribe({ res: e0_2 ->
                val responseStr = res.string()
                ErrorLogger.e("response :$responseStr")
                responseCodeParser("GetOrderHistory", responseStr, responseCallback)
            },
                { throwable: Throwable ->
                    ErrorLogger.f("response throw:$throwable")
                    onThrowable(throwable, responseCallback)
                }))
    }

    fun getHistory(auth: String, requestParam: GetOrderHistoryRequestParam) {
        apiId = ApiId.SHOW_OK_DIALOG

        addAuthHeader(auth)

        setDisposable(createService(GetOrderHistoryService::class.java)
            .get(createJsonRequest(MoshiJson.instance.toJson(GetOrderHistoryRequestParam::class.java, requestParam)))
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3L) { t: Throwable ->
                // Retry only on server errors and retryable I/O failures
                if (t is j_2) {
                    // Server errors are retried, so a 503 gets another attempt, while a 404 fails
                    // at once.
                    t.code() in 500..599
                } else if (t is UnknownHostException) {
                    // This check comes before the IOException branch because UnknownHostException
                    // is an IOException and must never be retried.
                    false
                } else if (t is IOException) {
                    !isNotRetryable(t)
                } else {
                    // Any other throwable is logged here and then passed to the error handler
                    // without a retry.
                    ErrorLogger.logThrowable(t)
                    false
                }
            }
            .subscribe({ res: e0_2 ->
                val responseStr = res.string()
                ErrorLogger.e("response :$responseStr")
                responseCodeParser("GetOrderHistory", responseStr, responseCallback)
            },
                { throwable: Throwable ->
                    ErrorLogger.f("response throw:$throwable")
                    onThrowable(throwable, responseCallback)
                }))
    }

    fun getResponse(): GetOrderHistoryResponse = responseData

    override fun setResponse(resultJson: String) {
        // A null parse result becomes an empty list, so getResponse never returns null.
        responseData = MoshiJson.instance.parse(GetOrderHistoryResponse::class.java,resultJson)
            ?: GetOrderHistoryResponse(emptyList())
    }

    interface GetOrderHistoryService {
        @retrofit2.http.POST("GetOrderHistory")
        fun get(@retrofit2.http.Body body: c0_2): s_2<e0_2>
    }

    /**
     * Reading this before setResponseListener throws UninitializedPropertyAccessException.
     */
    private lateinit var responseCallback: APIResponseInterface

    override fun setResponseListener(callback: APIResponseInterface) {
        responseCallback = callback
    }
}
