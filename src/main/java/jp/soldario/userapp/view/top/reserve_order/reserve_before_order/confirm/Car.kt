/*
 * Maps a reservation car type to the icon and name resource pair shown on the confirmation panel.
 * `of` covers every ReserveCarType case, and `defaultCar` gives the All pairing used before any
 * domain model is mapped.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.soldario.userapp.data.repository.state.ReserveCarType
import res.DrawableIds
import app.di2.ResourceIds

data class Car(
		@DrawableRes val iconResId: Int,
		@StringRes val nameResId: Int
) {
	companion object {
		fun of(reserveCarType: ReserveCarType): Car = when (reserveCarType) {
			ReserveCarType.All -> Car(
					iconResId = DrawableIds.carTypeAll,
					nameResId = ResourceIds.carTypeAll
			)
			ReserveCarType.JpnTaxi -> Car(
					iconResId = DrawableIds.carTypeJpnTaxi,
					nameResId = ResourceIds.carTypeJpnTaxi
			)
		}

		fun defaultCar() = Car(
				iconResId = DrawableIds.carTypeAll,
				nameResId = ResourceIds.carTypeAll
		)
	}

}
