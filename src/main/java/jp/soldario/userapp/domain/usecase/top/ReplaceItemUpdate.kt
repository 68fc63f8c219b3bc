/*
 * Replaces the whole UI state with the given item through ReplaceItemLambda.
 */
package jp.soldario.userapp.domain.usecase.top

internal suspend fun TopViewActivityUseCaseImpl.replaceItemUpdate(item: TopDomainModel) {
  uiStateHolder.update(ReplaceItemLambda(item))
}
