/*
 * One payment method entry; detail is null for Apple Pay entries.
 */
package jp.soldario.userapp.data.api.expense.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostExpenseServiceTargetPaymentMethod(
    val type: String,
    val detail: String?
)
