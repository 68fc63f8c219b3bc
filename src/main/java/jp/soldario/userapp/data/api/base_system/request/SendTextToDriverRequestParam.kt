/*
 * Describes this request for Moshi: the Body is nested under the key "SendTextToDriver", and every
 * nested class is marked for its own Moshi adapter. messageId is the only nullable field in Body.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

/**
 * 乗客からドライバーへのメッセージ送信のリクエスト情報
 */
@JsonClass(generateAdapter = true)
data class SendTextToDriverRequestParam(
  @Json(name = "SendTextToDriver") val body: Body
) {

  @JsonClass(generateAdapter = true)
  data class Body(
    val appKey: AppKey,
    val orderNo: OrderNo,
    val companyCode: CompanyCode,
    val radioNo: String,
    val messageId: MessageId?,
    val messageText: String,
    val parameters: List<Param>,
    val languageCode: LanguageCode
  ) {

    /**
     * Each list entry serialises as {"parameter":{"index":...,"value":...}}, so the Param layer
     * wraps every index/value pair in a "parameter" key.
     */
    @JsonClass(generateAdapter = true)
    data class Param(
      val parameter: Parameter
    )

    @JsonClass(generateAdapter = true)
    data class Parameter(
      val index: Int,
      val value: String
    )
  }
}
