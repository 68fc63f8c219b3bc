package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import retrofit2.http.POST as o_2
import okhttp3.RequestBody as z_2
import io.reactivex.schedulers.Schedulers as a_2
import io.reactivex.Single as r_2
import java.net.UnknownHostException
import app.core.MoshiJson
import jp.soldario.userapp.domain.error.InvalidTokenException
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory.RxErrorHandlingCallAdapterFactory
import jp.soldario.userapp.model.datastore.remote.api.v1.base.CABCardAPIRequest
import retrofit2.Retrofit as s_2

class AddCABCardRequest : CABCardAPIRequest() {

  private val service: AddCABCardService = s_2.Builder()
      .baseUrl(baseUrl() + apiVersion())
      .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
      .addConverterFactory(MoshiJson.instance.createConverterFactory())
      .client(APIClient.createClient(this))
      .build()
      .create(AddCABCardService::class.java)

  /**
   * auth is attached as a header before the body is serialised and sent.
   */
  fun post(auth: String, requestParam: AddCABCardRequestParam): r_2<AddCABCardResponse> {

    addAuthHeader(auth)

    return service
        .post(createJsonRequest(MoshiJson.instance.toJson(AddCABCardRequestParam::class.java, requestParam)))
        .subscribeOn(a_2.io())
        .retry { co, e ->
          when {
            // Returning false ends the attempts; a host lookup failure or an invalid token is not
            // tried again.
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
    @o_2("AddCabCard")
    fun post(@retrofit2.http.Body body: z_2): r_2<AddCABCardResponse>
  }

}
