package jp.soldario.userapp.data.api.base_system.request

import json.Json
import json.JsonClass

/**
 * クレジットカード削除
 */
@JsonClass(generateAdapter = true)
data class DeleteCreditCardRequestParam(
    @Json(name = "DeleteCreditCard")
    val body: DeleteCreditCardParam
)
