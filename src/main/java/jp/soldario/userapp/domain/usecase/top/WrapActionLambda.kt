/*
 * Replaces any top state with an Error wrapping the not-found error given at construction.
 */
package jp.soldario.userapp.domain.usecase.top

class WrapActionLambda(private val error: TopError.NotFoundError) : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 {
        return TopState2.Error(error)
    }

}
