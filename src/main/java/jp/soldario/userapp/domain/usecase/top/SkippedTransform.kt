/*
 * Ignores the incoming state and returns the shared Skipped state instance.
 */
package jp.soldario.userapp.domain.usecase.top

class SkippedTransform {
    fun transform(it: TopState2): TopState2 {
        return TopState2.Skipped.INSTANCE
    }
}
