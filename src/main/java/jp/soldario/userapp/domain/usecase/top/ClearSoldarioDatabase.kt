/*
 * Empties the use case's soldarioAppDatabase through its clearAll, as a suspending extension.
 */
package jp.soldario.userapp.domain.usecase.top

suspend fun TopViewActivityUseCaseImpl.clearSoldarioDatabase() {
    soldarioAppDatabase.clearAll()
}
