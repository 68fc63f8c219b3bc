package jp.soldario.userapp.viewmodel.top.map

import app.booking.DriveCarData
import com.google.android.gms.maps.model.LatLng
import places.HasCoordinate

/**
 * マップ上の車両データを表すデータクラス。
 * [HasCoordinate] を実装しており、車両の座標情報が必須。
 */
data class CarData(
    val data : DriveCarData
) : HasCoordinate {
    // 座標がない場合は IllegalStateException を投げる
    override val coordinate : LatLng
        get() = checkNotNull(data.latLng)
}
