/*
 * Wraps an icon as either a drawable resource id or a possibly null Drawable instance, and the
 * companion factories build each case typed as the base class.
 */
package jp.soldario.userapp.domain.model.ui

sealed class Icon2 {
    data class DrawableRes(@androidx.annotation.DrawableRes val resId: Int) : Icon2()
    data class Drawable(val drawable: android.graphics.drawable.Drawable?) : Icon2()

    companion object {
        fun createResIcon(@androidx.annotation.DrawableRes resId: Int): Icon2 {
            return DrawableRes(resId)
        }

        fun createDrawableIcon(drawable: android.graphics.drawable.Drawable?): Icon2 {
            return Drawable(drawable)
        }
    }
}
