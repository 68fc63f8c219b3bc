/*
 * Sends the DeleteCabCard POST through Retrofit and returns the parsed DeleteCABCardResponse as an
 * RxJava Single. Each instance builds its Retrofit service once, from the base URL and API version
 * of CABCardAPIRequest. The service uses an error-mapping call adapter, the shared Moshi converter
 * and a client created with this request object. post sets the auth header, serialises the
 * parameter to a JSON body and subscribes on the IO scheduler with limited retries.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import retrofit2.http.POST

import app.core.MoshiJson

import io.reactivex.functions.BiPredicate

import okhttp3.RequestBody

import io.reactivex.schedulers.Schedulers

import io.reactivex.Single

import jp.soldario.userapp.domain.error.InvalidTokenException

import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory.RxErrorHandlingCallAdapterFactory
import jp.soldario.userapp.model.datastore.remote.api.v1.base.CABCardAPIRequest

import java.net.UnknownHostException

import retrofit2.Retrofit

class DeleteCABCardRequest : CABCardAPIRequest() {
    private val service: DeleteCABCardService = Retrofit.Builder()
            .baseUrl(baseUrl() + apiVersion())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addConverterFactory(MoshiJson.instance.createConverterFactory())
            .client(APIClient.createClient(this))
            .build()
            .create(DeleteCABCardService::class.java)

    fun post(auth: String, requestParam: DeleteCABCardRequestParam): Single<DeleteCABCardResponse> {
        // Runs on every post, before the body is built and the call is issued.
        addAuthHeader(auth)
        val body = createJsonRequest(MoshiJson.instance.toJson(DeleteCABCardRequestParam::class.java, requestParam))
        // Retry counts start at 1, so counts 1 to 3 resubscribe and a fourth failure ends the
        // Single: four attempts at most, each resubscribed through subscribeOn.
        return service.post(body)
                .subscribeOn(Schedulers.io())
                // Retries up to three times; unknown hosts and invalid tokens fail at once
                .retry(BiPredicate<Int, Throwable> { retryCount, error ->
                    (error !is UnknownHostException && error !is InvalidTokenException) && retryCount <= 3
                })
    }

    interface DeleteCABCardService {
        @POST("DeleteCabCard")
        fun post(@retrofit2.http.Body body: RequestBody): Single<DeleteCABCardResponse>
    }
}
