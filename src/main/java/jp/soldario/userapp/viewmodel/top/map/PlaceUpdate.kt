package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.state.OrderType
import places.SuggestedPlaces

/**
 * 場所の位置情報更新を表すクラス。
 * 
 * @property orderType 現在の注文タイプ
 * @property coordinate 場所の座標情報
 * @property isReserveShown 予約が表示されているかどうか
 * @property favoritePlaces お気に入りの場所のリスト
 * @property suggestedPlaces 提案された場所の結果
 */
data class PlaceUpdate(
    val orderType : OrderType,
    val coordinate : LatLng,
    val isReserveShown : Boolean,
    val favoritePlaces : List<*>,
    val suggestedPlaces : SuggestedPlaces
)
