package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * クレジットカード削除
 */
@JsonClass(generateAdapter = true)
data class DeleteCreditCardRequestParam(
    @Json(name = "DeleteCreditCard")
    val body: DeleteCreditCardParam
)
