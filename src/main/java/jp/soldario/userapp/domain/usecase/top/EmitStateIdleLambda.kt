/*
 * Replaces any top state with an Error wrapping the Unauthorized error instance.
 */
package jp.soldario.userapp.domain.usecase.top

object EmitStateIdleLambda : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 {
        return TopState2.Error(TopError.Unauthorized.Instance)
    }

}
