/*
 * Drops the given state and yields a loading state with the flag set false.
 */
package jp.soldario.userapp.domain.usecase.top

internal object CheckOrderSetting2Lambda8 : (TopState2) -> TopState2 {
    override fun invoke(it: TopState2): TopState2 = TopState2.Loading(false)
}
