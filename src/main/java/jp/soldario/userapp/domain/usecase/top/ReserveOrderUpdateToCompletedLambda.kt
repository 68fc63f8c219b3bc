package jp.soldario.userapp.domain.usecase.top


/**
 * Ignores its input and always yields Completed.
 */
internal object ReserveOrderUpdateToCompletedLambda : (TopState2) -> TopState2 {
    override fun invoke(previous: TopState2): TopState2 {
        return TopState2.Completed.INSTANCE
    }
}
