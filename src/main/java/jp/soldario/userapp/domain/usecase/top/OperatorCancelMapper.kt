/*
 * Maps every TopState2 to the single TopState2.Retry instance and ignores the input state.
 */
package jp.soldario.userapp.domain.usecase.top

internal object OperatorCancelMapper :
    Function1<TopState2, TopState2> {
    override fun invoke(it: TopState2): TopState2 = toCancelState(it)

    fun toCancelState(it: TopState2): TopState2 {
        return TopState2.Retry.INSTANCE
    }


}
