/*
 * Suppresses each landmark id of a chosen place through the view model's suggestion use case; a
 * place with no ids makes no calls.
 */
package jp.soldario.userapp.viewmodel.top.map

import jp.soldario.userapp.domain.model.place.SuggestedPlace

/** 選択した候補を再提示しない設定を保存する */
internal suspend fun doNotSuggestAgain(
    model: MapViewModel,
    place: SuggestedPlace,
) {
    place.landmarkIds.forEach {
        model.suggestionUseCase.suppress(it)
    }
}
