/*
 * Replaces any incoming state with an error state carrying the cancelled error instance.
 */
package jp.soldario.userapp.domain.usecase.top

internal object CheckOrderSetting2Lambda3 : (TopState2) -> TopState2 {
    override fun invoke(it: TopState2): TopState2 = TopState2.Error(TopError.Cancelled.Instance)
}
