/*
 * Sends a PostExpenseServiceRequest as the request body of a POST to "service/{serviceId}" and
 * signals the outcome through the registered ExpenseAPIResponseInterface. Unlike the get requests,
 * it keeps no response data: a successful status only triggers onSuccess, and the
 * PostExpenseServiceResponse body is never read. Callers must register the listener before post
 * completes, because every branch calls it.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST

import logging.ErrorLogger

import app.core.MoshiJson

import io.reactivex.Observable

import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseAPIResponse
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import jp.soldario.userapp.model.datastore.remote.api.v1.base.ExpenseAPIRequest

import retrofit2.Response

class ExpenseServicePostRequest : ExpenseAPIRequest() {

    private lateinit var responseCallback: ExpenseAPIResponseInterface

    interface ExpenseService {
        @POST("service/{serviceId}")
        fun post(
            @Path("serviceId") serviceId: String,
            @Body requestParam: PostExpenseServiceRequest): Observable<Response<PostExpenseServiceResponse>>
    }

    fun post(
        auth: String,
        serviceId: String,
        requestParam: PostExpenseServiceRequest) {

        addAuthHeader(auth)

        // The Retrofit Observable is cold, so nothing is sent until subscribe. The resulting
        // Disposable is assigned to the base class's disposable field, replacing any earlier one
        // held there.
        disposable = super.createService(ExpenseService::class.java)
            .post(serviceId, requestParam)
            .subscribeOn(subscribe)
            .observeOn(observe)
            .retry(3)
            .subscribe({
                ErrorLogger.e("response:${it}")


                if (it.isSuccessful) {
                    responseCallback.onSuccess()
                } else {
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
                // Reached for errors the Observable raises, such as network or conversion
                // failures, once the three retries are used up. HTTP error statuses never arrive
                // here.
                ErrorLogger.f("response throw:${it}")

                onThrowable(it, responseCallback)
            })
    }

    override fun setResponseListener(callback: ExpenseAPIResponseInterface) {
        this.responseCallback = callback
    }
}
