/*
 * Fetches receipt records for the given order numbers from the "receipt" endpoint and reports the
 * outcome through an ExpenseAPIResponseInterface listener rather than a return value.
 * setResponseListener must run before get. get adds the auth header, subscribes to the Retrofit
 * call, stores a successful body in responseData and then fires onSuccess, after which getResponse
 * hands that list back. Error bodies are mapped to an ExpenseError.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import retrofit2.http.GET
import retrofit2.http.Query

import logging.ErrorLogger

import app.core.MoshiJson

import io.reactivex.Observable

import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseAPIResponse
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import jp.soldario.userapp.model.datastore.remote.api.v1.base.ExpenseAPIRequest

import retrofit2.Response

class ExpenseReceiptGetRequest : ExpenseAPIRequest() {

    private lateinit var responseCallback : ExpenseAPIResponseInterface
    /**
     * Holds the last successful body. It stays an empty list until then, and a success with a null
     * body leaves the earlier value in place while onSuccess still fires.
     */
    private var responseData : List<GetExpenseReceiptResponse> = emptyList()

    interface ExpenseReceipt {
        @GET("receipt")
        fun get(
            @Query("appKey") appKey: String,
            @Query("orderNo") orderNos: String
        ): Observable<Response<List<GetExpenseReceiptResponse>>>
    }

    fun get(
        auth : String,
        appKey: String,
        orderNos: String
    ) {

        addAuthHeader(auth)

        // Because the call yields a Response wrapper, HTTP error statuses arrive in the success
        // lambda. retry(3) resubscribes, sending the request again, only when the Observable
        // itself errors, up to three more times before the error lambda runs.
        disposable = super
            .createService(ExpenseReceipt::class.java)
            .get(appKey, orderNos)
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3)
            .subscribe({
                ErrorLogger.e("response:${it}")

                if (it.isSuccessful) {
                    it.body()?.let { response ->
                        responseData = response
                    }

                    responseCallback.onSuccess()
                } else {
                    it.errorBody()?.let { errorBody ->

                        when (val expenseError = ExpenseError.getExpenseError(MoshiJson.instance.parse(
                            ExpenseAPIResponse::class.java, errorBody.string())?.type)) {
                            ExpenseError.INVALID_TOKEN -> {
                                responseCallback.onInvalidToken()
                            }

                            else -> {
                                responseCallback.onFailure(expenseError)
                            }
                        }

                    }
                }}, {
                    ErrorLogger.f("response throw:${it}")

                    onThrowable(it, responseCallback)
            })
    }

    // ４．レスポンス
    fun getResponse() = responseData

    override fun setResponseListener(callback: ExpenseAPIResponseInterface) {
        this.responseCallback = callback
    }
}
