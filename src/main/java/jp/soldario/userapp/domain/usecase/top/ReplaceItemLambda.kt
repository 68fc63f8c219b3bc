/*
 * An update function that ignores the current model and always returns the item it was built with.
 */
package jp.soldario.userapp.domain.usecase.top

internal class ReplaceItemLambda(private val item: TopDomainModel) : (TopDomainModel) -> TopDomainModel {
  override fun invoke(it: TopDomainModel): TopDomainModel = item
}
