package jp.soldario.userapp.domain.usecase.message

/**
 * The pair argument is never read; any input moves effectStore to Cancelling.
 */
internal class InitializeCancellingUpdater(private val impl: MessageActivityUseCaseImpl) : Updater<Pair<String?, Long?>> {
    override suspend fun invoke(pair: Pair<String?, Long?>) {
        impl.effectStore.update(InitializeCancellingMapper)
    }
}
