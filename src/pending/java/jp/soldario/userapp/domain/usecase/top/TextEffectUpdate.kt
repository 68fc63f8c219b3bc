package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.view.top.view_model.TopViewEffect

/**
 * Update that replaces the current effect with a text effect carrying [text].
 */
internal class TextEffectUpdate(private val text: String) : (TopViewEffect) -> TopViewEffect {
    /**
     * The previous effect is discarded whatever it was.
     */
    override fun invoke(input: TopViewEffect): TopViewEffect = TopViewEffect.Text(text)
}
