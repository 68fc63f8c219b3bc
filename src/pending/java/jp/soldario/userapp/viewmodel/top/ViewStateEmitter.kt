package jp.soldario.userapp.viewmodel.top

import jp.soldario.userapp.state.OrderState

/**
 * `driveStateLiveData` に `OrderState` を流すクラス。
 *
 * 渡された `OrderState` を `driveStateLiveData` に流します。
 */
class ViewStateEmitter(private val model: TopViewActivityModel): Function1<OrderState, Unit> {
    override operator fun invoke(it: OrderState) {
        // setValue requires the main thread, so callers must invoke this there.
        model.driveStateLiveData.setValue(it)
    }
}
