/*
 * Pairs each departure pin kind with the drawable resource for its icon.
 */
package jp.soldario.userapp.view.top.onorder

import androidx.annotation.DrawableRes
import app.di2.ResourceIds2

enum class DeparturePin(@DrawableRes val iconResId: Int) {
  Normal(ResourceIds2.pinNormal), Reserve(ResourceIds2.pinReserve);
}
