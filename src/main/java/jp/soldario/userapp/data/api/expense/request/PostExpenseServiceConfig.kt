/*
 * Request config holding the language code and the payment methods to send.
 */
package jp.soldario.userapp.data.api.expense.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostExpenseServiceConfig(
    val lang: String,
    val targetPaymentMethods: List<PostExpenseServiceTargetPaymentMethod>
)
