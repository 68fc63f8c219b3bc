package jp.soldario.userapp.model.datastore.remote.api.core.json_adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import jp.soldario.userapp.domain.model.ui.BannerRequestParamType

object BannerRequestParamTypeJsonAdapter {
    @FromJson
    fun fromJson(value: String): BannerRequestParamType {
        return BannerRequestParamType.fromRawValue(value)
    }

    @ToJson
    fun toJson(requestId: BannerRequestParamType): String {
        // This writes toString(), so reading it back relies on fromRawValue accepting that same
        // text.
        return requestId.toString()
    }
}
