package app.data.repository

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import places.SuggestedPlaces

/**
 * The map page's use case: the stored favourites as they change, the suggested pickup places
 * around a point, and the favourite nearest to a point.
 */
interface SearchMapPointUseCase {

	/**
	 * 保存済みのお気に入り地点の変更を流すフローを返す。
	 *
	 * @return 変更イベントが流れるフロー
	 */
	fun observeFavoritePlaces(): Flow<List<FavoritePlace>>

	/**
	 * 緯度、経度の近くにある乗車地候補を取得する
	 *
	 * @param target 緯度経度の値
	 */
	suspend fun findSuggestedPlaces(target: LatLng): SuggestedPlaces

	/**
	 * 緯度、経度から近くにあるお気に入り地点を取得する
	 *
	 * @param latitude 緯度
	 * @param longitude 経度
	 */
	suspend fun loadNearbyFavoritePlaces(latitude: Double, longitude: Double): Option<FavoritePlace>
}
