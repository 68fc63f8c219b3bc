/*
 * Whatever Option it receives, it only hands InitializeProcessingMapper, which always yields
 * Processing, to the use case's effectStore.update.
 */
package jp.soldario.userapp.domain.usecase.message

import jp.soldario.userapp.util.Option

internal class InitializeProcessingUpdater(private val impl: MessageActivityUseCaseImpl) : Updater<Option<Long?>> {
    override suspend fun invoke(option: Option<Long?>) {
        impl.effectStore.update(InitializeProcessingMapper)
    }
}
