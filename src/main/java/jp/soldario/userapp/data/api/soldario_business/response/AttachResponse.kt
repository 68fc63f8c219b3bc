/*
 * Carries an account id, group name and billing payment id read from JSON. The @Json names bind
 * the snake_case keys, and each property's non-null type makes it required.
 */
package jp.soldario.userapp.data.api.soldario_business.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.business.BusinessPaymentId

@JsonClass(generateAdapter = true)
data class AttachResponse(
    @Json(name = "account_id")
    val accountId: BusinessAccountId,
    @Json(name = "group_name")
    val groupName:String,
    @Json(name = "billing_payment_id")
    val billingPaymentId: BusinessPaymentId
)
