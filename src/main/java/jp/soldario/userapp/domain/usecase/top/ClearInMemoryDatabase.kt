/*
 * Empties the use case's in-memory database by delegating to its clearAll.
 */
package jp.soldario.userapp.domain.usecase.top

suspend fun TopViewActivityUseCaseImpl.clearInMemoryDatabase() {
    inMemoryAppDatabase.clearAll()
}
