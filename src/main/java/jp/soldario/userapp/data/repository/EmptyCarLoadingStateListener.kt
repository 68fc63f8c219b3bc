/*
 * Function object that hands each empty-car loading state it receives to the repository's setter.
 */
package jp.soldario.userapp.data.repository

internal class EmptyCarLoadingStateListener(
    private val repository: NormalOrderRepositoryImpl
) : (EmptyCarLoadingState) -> Unit {
    override fun invoke(state: EmptyCarLoadingState) {
        repository.setEmptyCarLoadingState(state)
    }
}
