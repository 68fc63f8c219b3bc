package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import com.google.android.gms.maps.model.CameraPosition

/**
 * ZoomPredicate クラスは、カメラのズームレベルとフラグに基づいてズームイン状態を判断します。
 */
class ZoomPredicate(
    private val flag : Boolean
) : Function<CameraPosition,Boolean> {
    /**
     * ズームイン状態を判断します。
     * @param t カメラの位置情報
     * @return ズームイン状態の場合は true、そうでない場合は false
     */
    override fun apply(t : CameraPosition) =
        t.zoom >= 13.7f && flag
}
