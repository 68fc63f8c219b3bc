/*
 * Models the rows of an app info list: each row carries a title and an image, and the variant
 * decides whether the row is plain text, opens a URL, or opens a screen chosen from
 * LinkScreenType.
 */
package jp.soldario.userapp.view.appinfo.ui_model

import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text

sealed interface AppInfoListUiModel {
    val title: Text
    val imageRes: ImageSource

    data class TextItem(override val title: Text) : AppInfoListUiModel {
        /**
         * Text rows never carry an image.
         */
        override val imageRes: ImageSource
            get() = ImageSource.NoImage
    }

    data class LinkUrlItem(
        override val title: Text,
        override val imageRes: ImageSource,
        val linkUrl: String,
    ) : AppInfoListUiModel

    data class LinkScreenItem(
        override val title: Text,
        override val imageRes: ImageSource,
        val linkScreen: LinkScreenType,
    ) : AppInfoListUiModel

    enum class LinkScreenType {
        Help,
        License,
    }
}
