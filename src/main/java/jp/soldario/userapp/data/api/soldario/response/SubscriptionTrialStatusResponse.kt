package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.SubscriptionId

/** サブスクリプションのお試し期間ステータス. */
@JsonClass(generateAdapter = true)
data class SubscriptionTrialStatusResponse(
    /** サブスクリプションID. */
    @Json(name = "subscription_id")
    val subscriptionId: SubscriptionId,
    /** お試し期間のステータスフラグ. */
    @Json(name = "enable")
    val enable: Boolean
)
