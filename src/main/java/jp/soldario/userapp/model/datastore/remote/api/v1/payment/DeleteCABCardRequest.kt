package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import retrofit2.http.POST as o_2

import app.core.MoshiJson

import io.reactivex.functions.BiPredicate as c_2

import okhttp3.RequestBody as z_2

import io.reactivex.schedulers.Schedulers as a_2

import io.reactivex.Single as r_2

import jp.soldario.userapp.domain.error.InvalidTokenException

import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory.RxErrorHandlingCallAdapterFactory
import jp.soldario.userapp.model.datastore.remote.api.v1.base.CABCardAPIRequest

import java.net.UnknownHostException

import retrofit2.Retrofit as s_2

/**
 * Builds its own service at construction, bound to this request's base URL, API version and
 * client.
 */
class DeleteCABCardRequest : CABCardAPIRequest() {
    private val service: DeleteCABCardService = s_2.Builder()
            .baseUrl(baseUrl() + apiVersion())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addConverterFactory(MoshiJson.instance.createConverterFactory())
            .client(APIClient.createClient(this))
            .build()
            .create(DeleteCABCardService::class.java)

    /**
     * Adds the auth header before encoding, so the body is sent with the given credentials.
     */
    fun post(auth: String, requestParam: DeleteCABCardRequestParam): r_2<DeleteCABCardResponse> {
        addAuthHeader(auth)
        val body = createJsonRequest(MoshiJson.instance.toJson(DeleteCABCardRequestParam::class.java, requestParam))
        return service.post(body)
                .subscribeOn(a_2.io())
                // Retries up to three times; unknown hosts and invalid tokens fail at once
                .retry(c_2<Int, Throwable> { retryCount, error ->
                    (error !is UnknownHostException && error !is InvalidTokenException) && retryCount <= 3
                })
    }

    interface DeleteCABCardService {
        @o_2("DeleteCabCard")
        fun post(@retrofit2.http.Body body: z_2): r_2<DeleteCABCardResponse>
    }
}
