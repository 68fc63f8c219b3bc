/*
 * Asks the favorite place repository to fetch favorite places, suspending until done.
 */
package jp.soldario.userapp.domain.usecase.top

suspend fun TopViewActivityUseCaseImpl.fetchFavoritePlaces() {
    favoritePlaceRepository.fetchFavoritePlaces()
}
