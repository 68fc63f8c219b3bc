package jp.soldario.userapp.model.datastore.local.config

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.CarType

/**
 * 車種プリファレンス
 */
@JsonClass(generateAdapter = true)
data class CarTypePreference(
    var preferredCarType: CarType? = null,
    var isNoticeAlreadyRead: Boolean = true
)
