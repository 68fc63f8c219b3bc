/*
 * Clears the stored favorite places through favoritePlaceRepository; the scope argument goes
 * unused.
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.CoroutineScope

private suspend fun TopViewActivityUseCaseImpl.clearFavoritePlacesStep(scope: CoroutineScope) =
  favoritePlaceRepository.clearFavoritePlaces()
