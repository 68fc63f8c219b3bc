/*
 * Returns a copy of the model with only isBlockedUi changed, set to false.
 */
package jp.soldario.userapp.domain.usecase.top

object ClearBlockedUiOnRefreshing :
    (TopDomainModel) -> TopDomainModel {
    override fun invoke(model: TopDomainModel): TopDomainModel {
        return model.copy(isBlockedUi = false)
    }
}
