package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** ユーザ契約済みサブスクリプションリストのレスポンス. */
@JsonClass(generateAdapter = true)
data class UserSubscriptionListResponse(
    /** ユーザ契約済みサブスクリプションリスト. */
    @Json(name = "user_subscription_list")
    val subscriptions: List<UserSubscriptionResponse>
)
