/*
 * Top-level request body that pairs the stored app key with a PostExpenseServiceConfig.
 */
package jp.soldario.userapp.data.api.expense.request

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class PostExpenseServiceRequestParam(
    val appKey: AppKey,
    val config: PostExpenseServiceConfig
)
