/*
 * Lists card brands with a display name and an icon resource, and toDisplay wraps that icon as a
 * resource image source.
 */
package jp.soldario.userapp.domain.model

import jp.soldario.userapp.domain.model.ui.ImageSource
import app.di2.ResourceIds2

enum class CABCardBrand(
    val brandName: String,
    val iconResId: Int
) {

    CAB_CARD(
        "CAB CARD モバイル決済",
        ResourceIds2.cabCardIcon
    );

    fun toDisplay(): ImageSource = ImageSource.Res(iconResId)
}
