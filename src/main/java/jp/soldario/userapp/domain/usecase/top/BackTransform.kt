/*
 * Ignores the incoming state and returns the shared Back state instance.
 */
package jp.soldario.userapp.domain.usecase.top

class BackTransform {
    fun transform(it: TopState2): TopState2 {
        return TopState2.Back.INSTANCE
    }
}
