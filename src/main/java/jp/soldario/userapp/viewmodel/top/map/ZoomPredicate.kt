package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function as i_2
import com.google.android.gms.maps.model.CameraPosition

/**
 * ZoomPredicate クラスは、カメラのズームレベルとフラグに基づいてズームイン状態を判断します。
 */
class ZoomPredicate(
    private val flag : Boolean
) : i_2<CameraPosition,Boolean> {
    /**
     * ズームイン状態を判断します。
     * @param t カメラの位置情報
     * @return ズームイン状態の場合は true、そうでない場合は false
     */
    override fun apply(t : CameraPosition) =
        t.zoom >= 13.7f && flag
}
