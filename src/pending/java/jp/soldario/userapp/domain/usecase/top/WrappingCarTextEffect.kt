/*
 * Sends a WithText effect carrying the movie URL of the first setting whose wrapping car content
 * id matches the given one.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.WrappingCarContentId

internal suspend fun TopViewActivityUseCaseImpl.wrappingCarTextEffect(contentId: WrappingCarContentId) {
  // If no setting matches, or the match has a null movieUrl, the safe calls stop and no effect is
  // sent.
  appSettingsRepository
    .resetSettings()
    .firstOrNull { it.wrappingCarContentId == contentId }
    ?.movieUrl
    ?.let { url -> effectStore.send { TopViewActivityEffect.WithText(url) } }
}
