/*
 * Ignores the previous state and always yields the shared Refreshing instance.
 */
package jp.soldario.userapp.domain.usecase.top

object RefreshingReducer : (TopState2) -> TopState2 {
    override fun invoke(previous: TopState2): TopState2 {
        return TopState2.Refreshing.INSTANCE
    }
}
