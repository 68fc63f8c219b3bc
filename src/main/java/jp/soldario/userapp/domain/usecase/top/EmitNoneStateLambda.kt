/*
 * Replaces any top state with an Error wrapping the Refreshed error instance.
 */
package jp.soldario.userapp.domain.usecase.top

object EmitNoneStateLambda : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 {
        return TopState2.Error(TopError.Refreshed.Instance)
    }

}
