package jp.soldario.userapp.domain.usecase.top

/**
 * Unblocks the UI when the before state has no order model to hand on.
 */
object ClearBlockedUiOnEmpty : (TopDomainModel) -> TopDomainModel {
    override fun invoke(p1: TopDomainModel): TopDomainModel {
        return p1.copy(isBlockedUi = false)
    }
}
