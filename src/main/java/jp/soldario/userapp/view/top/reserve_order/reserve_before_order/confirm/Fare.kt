/*
 * Maps a ConfirmNavigation value to the icon and name resources shown as the fare choice, with one
 * pair for Next and one for Back.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmNavigation
import res.DrawableIds
import app.di2.ResourceIds

data class Fare(
		@DrawableRes val iconResId: Int,
		@StringRes val nameResId: Int
) {
	companion object {
		fun of(fareType: ConfirmNavigation): Fare = when (fareType) {
			is ConfirmNavigation.Next -> {
				Fare(
						iconResId = DrawableIds.fareTypeNext,
						nameResId = ResourceIds.fareTypeNext
				)
			}
			is ConfirmNavigation.Back -> {
				Fare(
						iconResId = DrawableIds.fareTypeBack,
						nameResId = ResourceIds.fareTypeBack
				)
			}

		}

		/**
		 * Returns the same pair as Next, so the panel shows the Next fare until a domain model
		 * supplies a real value.
		 */
		fun defaultFare() = Fare(
				iconResId = DrawableIds.fareTypeNext,
				nameResId = ResourceIds.fareTypeNext
		)
	}

}
