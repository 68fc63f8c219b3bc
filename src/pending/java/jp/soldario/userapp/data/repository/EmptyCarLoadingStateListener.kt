package jp.soldario.userapp.data.repository

/**
 * Function-object form of the loader callback, forwarding every state unchanged.
 */
private class EmptyCarLoadingStateListener(
    private val repository: NormalOrderRepositoryImpl
) : (NormalOrderRepositoryImpl.EmptyCarLoadingState) -> Unit {
    override fun invoke(state: NormalOrderRepositoryImpl.EmptyCarLoadingState) {
        repository.updateEmptyCarLoadingState(state)
    }
}
