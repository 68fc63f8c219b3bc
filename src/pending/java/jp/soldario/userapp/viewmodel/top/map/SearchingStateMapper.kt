/*
 * Maps an order status and choice to a flag that is true only for a normal order in SEARCHING.
 * Every other case gives false, except a normal order in RESERVING, which throws.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function as i_2
import choice.Choice
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType

/**
 * 注文の状態から検索状態を判定するマッパー。
 * 注文状態および選択肢に基づいて検索状態を決定します。
 */
object SearchingStateMapper : i_2<Pair<OrderStatus2, Choice>, Boolean> {
    /**
     * 注文の状態から検索状態を判定します。
     * 予約注文の場合は常に検索状態ではありません。
     *
     * @param pair 注文状態と選択肢のペア
     * @return 検索状態かどうか
     */
    override fun apply(pair : Pair<OrderStatus2, Choice>) =
        with(pair) {
            when (first.orderType) {
                OrderType.NORMAL ->
                    when (first.orderState) {
                        OrderState.UNKNOWN,
                        OrderState.BEFORE,
                        OrderState.WAITING,
                        OrderState.RIDING -> false

                        OrderState.SEARCHING -> true

                        // Throwing inside an Rx map ends the stream with an error instead of
                        // emitting a flag.
                        OrderState.RESERVING ->
                            throw IllegalStateException()
                    }

                // Each choice gives false, so for reservations the result never depends on the
                // choice.
                OrderType.RESERVATION -> when (second) {
                    Choice.FirstChoice -> false
                    Choice.SecondChoice -> false
                    Choice.ThirdChoice -> false
                }
            }
        }
}
