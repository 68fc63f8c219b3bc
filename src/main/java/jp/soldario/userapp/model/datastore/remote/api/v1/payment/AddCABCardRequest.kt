/*
 * Sends an add-CAB-card request as a POST with a JSON body to AddCabCard under the base URL and
 * API version, and returns the parsed response as a Single. The body is serialized with the shared
 * MoshiJson instance. The call runs on the IO scheduler, and failures are retried within limits.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import retrofit2.http.POST
import okhttp3.RequestBody
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import java.net.UnknownHostException
import app.core.MoshiJson
import jp.soldario.userapp.domain.error.InvalidTokenException
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory.RxErrorHandlingCallAdapterFactory
import jp.soldario.userapp.model.datastore.remote.api.v1.base.CABCardAPIRequest
import retrofit2.Retrofit

class AddCABCardRequest : CABCardAPIRequest() {

  /**
   * The service is built once per request object, and its client is created from this instance.
   */
  private val service: AddCABCardService = Retrofit.Builder()
      .baseUrl(baseUrl() + apiVersion())
      .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
      .addConverterFactory(MoshiJson.instance.createConverterFactory())
      .client(APIClient.createClient(this))
      .build()
      .create(AddCABCardService::class.java)

  fun post(auth: String, requestParam: AddCABCardRequestParam): Single<AddCABCardResponse> {

    addAuthHeader(auth)

    return service
        .post(createJsonRequest(MoshiJson.instance.toJson(AddCABCardRequestParam::class.java, requestParam)))
        .subscribeOn(Schedulers.io())
        .retry { co, e ->
          when {
            // Unknown-host and invalid-token errors stop the retries at once.
            e is UnknownHostException -> {
              false
            }

            e is InvalidTokenException -> {
              false
            }

            // 3回まで
            co > 3 -> {
              false
            }

            else -> {
              true
            }
          }
        }
  }

  interface AddCABCardService {
    @POST("AddCabCard")
    fun post(@retrofit2.http.Body body: RequestBody): Single<AddCABCardResponse>
  }

}
