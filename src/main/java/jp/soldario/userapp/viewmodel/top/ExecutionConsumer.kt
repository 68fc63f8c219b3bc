/*
 * Adapts a plain Kotlin callback into an RxJava Consumer, passing each OrderState it receives
 * unchanged to that callback.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Consumer
import jp.soldario.userapp.state.OrderState

/**
 * 処理を行うクラス。
 *
 * このクラスは、受け取った `OrderState` を `execution` に渡します。
 *
 */
class ExecutionConsumer(private val execution: (OrderState)->Unit): Consumer<OrderState> {
    override fun accept(t: OrderState) {
        execution(t)
    }
}
