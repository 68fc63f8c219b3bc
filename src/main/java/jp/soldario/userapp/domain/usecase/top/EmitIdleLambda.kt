/*
 * Replaces any top state with the Refreshed singleton, ignoring the input.
 */
package jp.soldario.userapp.domain.usecase.top

object EmitIdleLambda : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 {
        return TopState2.Refreshed.INSTANCE
    }

}
