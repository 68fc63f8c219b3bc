/*
 * Decides which dispatch state the map shows by checking three things in order: whether a wrapping
 * car id exists, whether the device is connected, and whether the dispatch mode is Limited. An
 * earlier check wins over a later one. For example, an empty id clears the state even while
 * connected.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function4
import app.map.state.DispatchState
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals

/**
 * 派遣状態の組み合わせを行うクラス。
 * 現在の派遣状態、通信状態、車両ID、派遣モードをもとに表示する派遣状態を決定します。
 */
class StateCombiner : Function4<Option<DispatchState>, Boolean, WrappingCarContentId, AppMode.NormalDispatchMode, Option<DispatchState>> {
    /**
     * 派遣状態を決定する。
     *
     * @param driveState 現在の派遣状態
     * @param connected 接続状態
     * @param wrappingCarId 車両のID
     * @param dispatchMode 派遣モード
     * @return 決定された派遣状態
     */
    override fun apply(
        driveState : Option<DispatchState>,
        connected : Boolean,
        wrappingCarId : WrappingCarContentId,
        dispatchMode : AppMode.NormalDispatchMode
    ) : Option<DispatchState> {

        return driveState
            .let { state ->
                if (wrappingCarId.isEmpty)
                    // An empty car id always gives no state, whatever the connection or mode.
                    Optionals.empty<DispatchState>()
                else if (!connected) {
                    // 値がある場合のみ中心座標を保った Invisible に置き換える
                    if (state is Option.Some) Optionals.of<DispatchState>(DispatchState.Invisible(state.value.center)) else Optionals.empty<DispatchState>()
                }
                else if (dispatchMode !is AppMode.NormalDispatchMode.Limited) {
                    // Any mode other than Limited hides the state the same way a lost connection
                    // does, keeping only the center. The state passes through unchanged only for a
                    // non-empty id, a live connection and Limited mode.
                    if (state is Option.Some) Optionals.of<DispatchState>(DispatchState.Invisible(state.value.center)) else Optionals.empty<DispatchState>()
                }
                else
                    state
            }
    }
}
