package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** サブスクリプションのお試し期間ステータスリストのレスポンス. */
@JsonClass(generateAdapter = true)
data class SubscriptionTrialStatusListResponse(
    /** サブスクリプションのお試し期間ステータスリスト. */
    @Json(name = "subscription_trial_status_list")
    val subscriptionTrialStatuses: List<SubscriptionTrialStatusResponse>
)
