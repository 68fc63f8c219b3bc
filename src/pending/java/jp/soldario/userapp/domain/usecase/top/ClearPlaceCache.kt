/*
 * Clears the cache returned by the use case's placeCache call.
 */
package jp.soldario.userapp.domain.usecase.top

suspend fun TopViewActivityUseCaseImpl.clearPlaceCache() {
    placeCache().clear()
}
