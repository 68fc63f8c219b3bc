/*
 * Reducer over TopDomainModel that returns a copy with isBlockedUi set to false.
 */
package jp.soldario.userapp.domain.usecase.top

object ClearBlockedUiOnEmpty : (TopDomainModel) -> TopDomainModel {
    override fun invoke(model: TopDomainModel): TopDomainModel {
        return model.copy(isBlockedUi = false)
    }
}
