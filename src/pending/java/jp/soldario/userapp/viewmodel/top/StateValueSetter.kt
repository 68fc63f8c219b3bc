package jp.soldario.userapp.viewmodel.top

import aj.StateEvents.StateUpdate
import io.reactivex.rxjava3.functions.Consumer

/**
 * State updateイベントに基づいて、ViewModelの対応する状態へ値を設定するクラス。
 *
 * このクラスは `StateUpdate` イベントを受け取り、その値を `TopViewActivityModel` 内の `serviceStatusState` に設定します。
 */
class StateValueSetter(private val model: TopViewActivityModel): Consumer<StateUpdate> {
    /**
     * Passes the event's value() straight through to serviceStatusState, with no filtering or null
     * check.
     */
    private fun updateValue(it: StateUpdate) {
        model.serviceStatusState.set(it.value())
    }

    /**
     * StateUpdateイベントを受け取り、ViewModelの内部状態を更新するメソッド。
     *
     * @param t StateUpdateイベント
     */
    override fun accept(t: StateUpdate) {
        updateValue(t)
    }
}
