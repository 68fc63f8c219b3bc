package jp.soldario.userapp.model.datastore.remote.api.v1.user

import json.Json
import json.JsonClass

// リクエストの根っこクラス
@JsonClass(generateAdapter = true)
data class GetUserTotalDistanceRequestParam(
    @Json(name = "GetUserTotalDistance") var GetUserTotalDistance: GetUserTotalDistanceParam? = null
)
