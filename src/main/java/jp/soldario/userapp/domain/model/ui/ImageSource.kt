/*
 * Describes an image as none, a drawable resource, or a Uri with placeholder and error resource
 * ids that default to 0.
 */
package jp.soldario.userapp.domain.model.ui

import androidx.annotation.DrawableRes

sealed class ImageSource {
    object NoImage : ImageSource()
    data class Res(@DrawableRes val resId: Int) : ImageSource()
    data class Uri(
        val uri: android.net.Uri,
        @DrawableRes val placeholderResId: Int = 0,
        @DrawableRes val errorResId: Int = 0
    ) : ImageSource()
}
