package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function4
import choice.Choice
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.util.extentions.Quadruple

/**
 * 4つのパラメータを組み合わせて Quadruple を生成するクラス。
 * 引数を受け取り、新しい4つの要素からなる Quadruple オブジェクトを作成します。
 */
class QuadrupleCombiner : Function4<PlaceUpdate, OrderStatus2, OrderStatus2, Choice, Quadruple<PlaceUpdate, OrderStatus2, OrderStatus2, Choice>> {
    /**
     * PlaceUpdate、2つの OrderStatus2 オブジェクト、および Choice を受け取り、それらを Quadruple として返します。
     *
     * @param placeUpdate 場所の更新
     * @param orderStatusMagnet 1つ目の注文状態
     * @param orderStatus 2つ目の注文状態
     * @param choice 選択
     * @return 新しく作成された Quadruple オブジェクト
     */
    override fun apply(
        placeUpdate : PlaceUpdate,
        orderStatusMagnet : OrderStatus2,
        orderStatus : OrderStatus2,
        choice : Choice
    ) = Quadruple(placeUpdate, orderStatusMagnet, orderStatus, choice)
}
