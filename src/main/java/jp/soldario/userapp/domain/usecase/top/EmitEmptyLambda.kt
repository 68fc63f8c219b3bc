/*
 * Replaces any top state with the Started singleton, ignoring the input.
 */
package jp.soldario.userapp.domain.usecase.top

object EmitEmptyLambda : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 {
        return TopState2.Started.INSTANCE
    }

}
