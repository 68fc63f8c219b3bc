/*
 * Reduces a triple to its leading (order type, departure place) pair. It turns the place into an
 * optional coordinate, so later steps get the order type together with a coordinate only when a
 * real departure point is set. The second and third triple elements are ignored.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.isUnset
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals

/**
 * 出発場所のマッピングを行うシングルトンobject。
 * 事前の Triple をもとに、出発場所の情報を含む Pair を生成します。
 */
object TriplePlaceMapper : Function<Triple<Pair<OrderType, DeparturePlace>, *, *>, Pair<OrderType, Option<LatLng>>> {
    /**
     * マッピング処理。
     * 与えられた Triple をもとに、注文タイプと出発場所の情報を含むペアを生成します。
     * 出発場所が NoPlace でなく座標が設定されている場合のみ座標を含めます。
     *
     * @param triple 注文タイプと出発場所情報を含む Triple。
     * @return 注文タイプと出発場所情報のペア。
     */
    override fun apply(triple : Triple<Pair<OrderType, DeparturePlace>, *, *>) =
        with(triple) {
            // Inside this scope, first is the order type and second is the departure place,
            // shadowing the triple's own components.
            with(first) {
                if (second !is NoPlace && !second.isUnset)
                    first to Optionals.of(second.coordinate)
                else
                    first to Optionals.empty<LatLng>()
            }
        }
}
