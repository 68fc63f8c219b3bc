package jp.soldario.userapp.viewmodel.top

import bi.Options
import bi.StateOption
import io.reactivex.rxjava3.functions.Consumer

/**
 * StateOptionイベントに基づいて、ViewModelのNullable LiveDataへ値を設定するクラス。
 *
 * このクラスは `StateOption` イベントを受け取り、有効な場合はその値を、そうでない場合は null を
 * `TopViewActivityModel` 内の `reserveLiveData` に設定します。
 */
class NullableStateSetter(private val model: TopViewActivityModel): Consumer<StateOption> {
    /**
     * StateOptionイベントを受け取り、ViewModelの内部状態を更新するメソッド。
     *
     * @param t StateOptionイベント
     */
    override fun accept(t: StateOption) {
        // An invalid option clears the LiveData to null instead of keeping the previous value.
        model.reserveLiveData.value = if (Options.isValid(t)) t else null
    }
}
