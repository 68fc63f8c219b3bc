/*
 * Request body for adding a favorite location, keyed by the JSON name in each @Json annotation.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind

/**
 * Every property is required except pickupLocation, which may be null or absent in JSON.
 */
@JsonClass(generateAdapter = true)
data class AddFavoriteLocationParam(
  // アプリキー
  @param:Json(name = "appKey")
  val appKey: AppKey,
  // 住所種別
  @param:Json(name = "kind")
  val kind: FavoritePlaceKind,
  // 名称
  @param:Json(name = "name")
  val name: String,
  // 住所
  @param:Json(name = "address")
  val address: String,
  // 迎車位置
  @param:Json(name = "pickupLocation")
  val pickupLocation: String?,
  // お気に入り地点
  @param:Json(name = "favoritePoint")
  val favoritePoint: AddFavoriteLocationFavoritePoint
)
