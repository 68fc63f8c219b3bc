package jp.soldario.userapp.domain.usecase.top

/**
 * Clears isBlockedUi, the model's first flag, leaving every other field as it was.
 */
internal object ResetLocationState : (TopDomainModel) -> TopDomainModel {
    override fun invoke(state: TopDomainModel): TopDomainModel = resetState(state)

    // Only the first flag is cleared; every other field keeps its current value.
    private fun resetState(state: TopDomainModel): TopDomainModel {
        return state.copy(
            isBlockedUi = false
        )
    }
}
