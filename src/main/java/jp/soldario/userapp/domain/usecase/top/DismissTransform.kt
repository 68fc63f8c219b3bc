/*
 * Ignores the incoming state and returns the shared Dismiss state instance.
 */
package jp.soldario.userapp.domain.usecase.top

class DismissTransform {
    fun transform(it: TopState2): TopState2 {
        return TopState2.Dismiss.INSTANCE
    }
}
