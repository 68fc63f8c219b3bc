package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function4
import jp.soldario.userapp.state.ViewStates
import jp.soldario.userapp.util.OrderResult
import pl.CombinedState

/**
 * ViewStates, OrderResult, および2つの Boolean を結合して、新しい CombinedState を作成するクラス。
 *
 * このクラスは、指定された ViewStates, OrderResult, および Boolean の値を受け取り、
 * 新しい CombinedState インスタンスを作成して返します。
 *
 * @param viewStates ViewStates オブジェクト
 * @param driveService OrderResult オブジェクト
 * @param flag Boolean 値
 * @param extraFlag Boolean 値
 * @return 結合された状態を持つ CombinedState オブジェクト
 */
object ViewStateCombiner : Function4<ViewStates, OrderResult, Boolean, Boolean, CombinedState<ViewStates, OrderResult, Boolean, Boolean>> {
    /**
     * The argument order fixes the component order. DriveServiceActivePredicate and
     * ViewStateTripletMapper destructure by position, so it must not change.
     */
    override fun apply(
        viewStates: ViewStates,
        driveService: OrderResult,
        flag: Boolean,
        extraFlag: Boolean
    ): CombinedState<ViewStates, OrderResult, Boolean, Boolean> {
        return CombinedState(viewStates, driveService, flag, extraFlag)
    }
}
