/*
 * Returns a copy of the model with isBlockedUi cleared, other fields unchanged.
 */
package jp.soldario.userapp.domain.usecase.top

object ResetStateLambda : (TopDomainModel) -> TopDomainModel {
    override fun invoke(model: TopDomainModel): TopDomainModel {
        return model.copy(isBlockedUi = false)
    }

}
