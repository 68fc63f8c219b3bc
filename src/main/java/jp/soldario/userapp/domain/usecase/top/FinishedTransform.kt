/*
 * Ignores the incoming state and returns the shared Finished state instance.
 */
package jp.soldario.userapp.domain.usecase.top

class FinishedTransform {
    fun transform(it: TopState2): TopState2 {
        return TopState2.Finished.INSTANCE
    }
}
