/*
 * Loads service records for an app key from the "service" endpoint and exposes them through
 * getResponse once the listener's onSuccess has been called. get adds the auth header, builds the
 * Retrofit service through the base class and subscribes on the base class's schedulers. The
 * success lambda routes each response to stored data, an invalid-token callback or a generic
 * failure, and the error lambda delegates to onThrowable.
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

class ExpenseServiceGetRequest : ExpenseAPIRequest() {

    private lateinit var responseCallback: ExpenseAPIResponseInterface
    /**
     * Read by getResponse. It keeps its initial empty list, or the last stored list, whenever a
     * success arrives with a null body.
     */
    private var responseData: List<GetExpenseServiceResponse> = emptyList()

    interface ExpenseService {
        @GET("service")
        fun get(
            @Query("appKey") appKey: String
        ): Observable<Response<List<GetExpenseServiceResponse>>>
    }

    fun get(
        auth: String,
        appKey: String) {

        addAuthHeader(auth)

        disposable = super.createService(ExpenseService::class.java)
            .get(appKey)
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

                        when(val expenseError = ExpenseError.getExpenseError(MoshiJson.instance.parse(
                            ExpenseAPIResponse::class.java, errorBody.string())?.type)) {
                            // An error body whose type maps to INVALID_TOKEN gets its own
                            // callback, so the listener can handle a rejected token separately.
                            // Every other value that getExpenseError returns is passed to
                            // onFailure.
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
