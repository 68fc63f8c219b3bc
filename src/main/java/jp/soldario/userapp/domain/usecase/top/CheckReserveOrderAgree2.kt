/*
 * Ignores the incoming state and returns the shared reset state instance.
 */
package jp.soldario.userapp.domain.usecase.top

internal object CheckReserveOrderAgree2 : (TopState2) -> TopState2 {
    override fun invoke(it: TopState2): TopState2 = TopState2.Reset.INSTANCE
}
