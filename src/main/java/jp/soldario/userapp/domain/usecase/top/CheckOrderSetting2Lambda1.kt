/*
 * Ignores the given state and returns a loading state set to true.
 */
package jp.soldario.userapp.domain.usecase.top

internal object CheckOrderSetting2Lambda1 : (TopState2) -> TopState2 {
    override fun invoke(it: TopState2): TopState2 = TopState2.Loading(true)
}
