/*
 * Deletes one service by id with a DELETE to "service/{serviceId}", passing the app key as a query
 * parameter, and reports the result only through the registered ExpenseAPIResponseInterface. The
 * caller sets the listener first, then calls delete. A successful status triggers onSuccess
 * without reading the body. Any other status has its error body parsed into an ExpenseError.
 * Errors raised by the Observable go to onThrowable.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Query

import logging.ErrorLogger

import app.core.MoshiJson

import io.reactivex.Observable

import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseAPIResponse
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import jp.soldario.userapp.model.datastore.remote.api.v1.base.ExpenseAPIRequest

import retrofit2.Response

class ExpenseServiceDeleteRequest : ExpenseAPIRequest() {

    private lateinit var responseCallback: ExpenseAPIResponseInterface

    interface ExpenseService {
        @DELETE("service/{serviceId}")
        fun delete(
            @Path("serviceId") serviceId : String,
            @Query("appKey") appKey: String
        ): Observable<Response<DeleteExpenseServiceResponse>>
    }

    fun delete(
        auth: String,
        appKey: String,
        serviceId: String) {

        addAuthHeader(auth)

        // The Retrofit method takes serviceId first and appKey second, matching the interface
        // order. Swapping them would send the app key as the path segment.
        disposable = super.createService(ExpenseService::class.java)
            .delete(serviceId, appKey)
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3)
            .subscribe({
                ErrorLogger.e("response:${it}")

                if (it.isSuccessful) {
                    responseCallback.onSuccess()
                } else {
                    // errorBody.string() consumes the body, so it is read only once here. The
                    // parsed type field decides whether the invalid-token branch or the generic
                    // failure branch runs.
                    it.errorBody()?.let { errorBody ->
                        when(val expenseError = ExpenseError.getExpenseError(MoshiJson.instance.parse(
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

    override fun setResponseListener(callback: ExpenseAPIResponseInterface) {
        this.responseCallback = callback
    }
}
