package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import retrofit2.http.POST as o_2

import app.core.MoshiJson

import app.functional.c_2

import okhttp3.RequestBody as z_2

import h7.a_2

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
            .d(baseUrl() + apiVersion())
            .a(RxErrorHandlingCallAdapterFactory.create())
            .b(MoshiJson.instance.createConverterFactory())
            .g(APIClient.createClient(this))
            .e()
            .c(DeleteCABCardService::class.java)

    /**
     * Adds the auth header before encoding, so the body is sent with the given credentials.
     */
    fun post(auth: String, requestParam: DeleteCABCardRequestParam): r_2<DeleteCABCardResponse> {
        addAuthHeader(auth)
        val body = createJsonRequest(MoshiJson.instance.toJson(DeleteCABCardRequestParam::class.java, requestParam))
        return service.post(body)
                .w(a_2.b())
                // Retries up to three times; unknown hosts and invalid tokens fail at once
                .t(c_2<Int, Throwable> { retryCount, error ->
                    (error !is UnknownHostException && error !is InvalidTokenException) && retryCount <= 3
                })
    }

    interface DeleteCABCardService {
        @o_2("DeleteCabCard")
        fun post(@retrofit2.http.Body body: z_2): r_2<DeleteCABCardResponse>
    }
}
