/*
 * Replaces any cancel state with a plain Error, not CancelError, wrapping the throwable.
 */
package jp.soldario.userapp.domain.usecase.message

internal class FetchMessageListError(private val error: Throwable) : Mapper {
    override fun invoke(state: CancelState): CancelState {
        return CancelState.Error(error)
    }
}
