package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// リクエストの根っこクラス
@JsonClass(generateAdapter = true)
data class GetUserTotalDistanceRequestParam(
    @Json(name = "GetUserTotalDistance") var GetUserTotalDistance: GetUserTotalDistanceParam? = null
)
