/*
 * Ignores the given state and returns the shared cancelled state instance.
 */
package jp.soldario.userapp.domain.usecase.top

private object CheckOrderSetting2Lambda9 : (TopState2) -> TopState2 {
    override fun invoke(it: TopState2): TopState2 = TopState2.Cancelled.INSTANCE
}
