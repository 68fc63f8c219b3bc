package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function4
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.state.OrderType
import places.SuggestedPlaces

/**
 * 場所の更新を結合するためのクラス。
 * 予約表示状態、オーダータイプと座標情報、お気に入りの場所、提案された場所の結果から PlaceUpdate を生成します。
 */
class PlaceUpdateCombiner : Function4<Boolean, Pair<OrderType, LatLng>, List<*>, SuggestedPlaces, PlaceUpdate> {
    /**
     * 場所情報を結合して PlaceUpdate を生成します。
     * 
     * @param isReserveShown 予約が表示されているかどうか
     * @param orderTypeAndCoordinate オーダータイプと座標情報
     * @param favoritePlaces お気に入りの場所
     * @param suggestedPlaces 提案された場所の結果
     * @return PlaceUpdate オブジェクト
     */
    override fun apply(
        isReserveShown : Boolean,
        orderTypeAndCoordinate : Pair<OrderType, LatLng>,
        favoritePlaces : List<*>,
        suggestedPlaces : SuggestedPlaces
    ) = PlaceUpdate(orderTypeAndCoordinate.first, orderTypeAndCoordinate.second, isReserveShown, favoritePlaces, suggestedPlaces)
}
