package jp.soldario.userapp.domain.model.ui

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * A text or tint colour as the screens state it: a colour value, a colour resource or a colour-state-list resource
 * (applied by [TextColorBinding]).
 */
sealed class TextColor {
    data class ColorValue(@ColorInt val color: Int) : TextColor()
    data class ColorResource(@ColorRes val colorResId: Int) : TextColor()
    data class ColorStateResource(@ColorRes val colorStateListResId: Int) : TextColor()
}
