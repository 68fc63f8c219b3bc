/*
 * Builds the confirmation panel's display state from a ReserveBeforeOrderConfirmModel. It takes
 * enablement and slide visibility from the search state, header texts for departure and
 * destination, a localized reservation time, and the car, payment and fare sub-models. The
 * defaults describe a disabled panel with placeholders, ready before the first domain model is
 * mapped.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm

import app.ride.map.ButtonItem
import app.ride.map.PaymentSelectedSlidable
import app.ride.map.PaymentSlidable
import java.util.Locale
import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.ui.HeaderState
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.model.ui.toPlaceUiModel
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmAction
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ReserveBeforeOrderConfirmModel
import org.threeten.bp.format.DateTimeFormatter
import app.di2.ResourceIds
import app.core.StringResources
import slide.ReserveSlideState

data class ReserveBeforeOrderConfirmPanelUiModel(
		val isPanelEnabled: Boolean = false,
		val reserveSlideState: ReserveSlideState = ReserveSlideState.Default,
		val slideBarState: ButtonItem = ButtonItem.Default,
		val departurePlaceText: HeaderState = HeaderState.Initial(Text.of(ResourceIds.departurePlaceholder)),
		val destinationPlaceText: HeaderState? = HeaderState.PlaceholderState,
		val destinationPlace: DestinationPlace = NoPlace,
		val departureAreaSectionId: AreaSectionId? = null,
		val reserveTimeText: String = "",
		val car: Car = Car.defaultCar(),
		val payment: Payment = Payment.empty(),
		val fare: Fare = Fare.defaultFare()
) {
	companion object {

		fun of(resources: StringResources, domainModel: ReserveBeforeOrderConfirmModel): ReserveBeforeOrderConfirmPanelUiModel {
			// The two whens below must stay in step. Close, Open, Submit and Cancel give a
			// disabled panel with the slide hidden, while Retry, Refresh and Back enable the panel
			// and show the slide. With no else branch, adding a ConfirmAction subtype fails to
			// compile until both whens are updated.
			return ReserveBeforeOrderConfirmPanelUiModel(
					isPanelEnabled = when (domainModel.searchState) {
						is ConfirmAction.Close -> false
						is ConfirmAction.Open -> false
						is ConfirmAction.Submit -> false
						is ConfirmAction.Cancel -> false
						is ConfirmAction.Retry -> true
						is ConfirmAction.Refresh -> true
						is ConfirmAction.Back -> true
					},
					reserveSlideState = when (domainModel.searchState) {
						is ConfirmAction.Close -> ReserveSlideState.Hidden
						is ConfirmAction.Open -> ReserveSlideState.Hidden
						is ConfirmAction.Submit -> ReserveSlideState.Hidden
						is ConfirmAction.Cancel -> ReserveSlideState.Hidden
						is ConfirmAction.Retry -> ReserveSlideState.Shown
						is ConfirmAction.Refresh -> ReserveSlideState.Shown
						is ConfirmAction.Back -> ReserveSlideState.Shown
					},
					slideBarState = if (domainModel.paymentMethod != null) {
						// A chosen payment method switches the slide bar to its payment-selected
						// variant. Otherwise the bar prompts for one, matching the not-selected
						// payment built below.
						PaymentSelectedSlidable
					} else {
						PaymentSlidable.PaymentMethodSlidable
					},
					departurePlaceText = domainModel.departurePlace.toPlaceUiModel(),
					destinationPlaceText = domainModel.destinationPlace.toPlaceUiModel(),
					destinationPlace = domainModel.destinationPlace,
					departureAreaSectionId = domainModel.areaSectionId,
					reserveTimeText = if (resources.isJapanese) {
						// Japanese output gives month and day without zero padding, then the
						// weekday in full-width parentheses, then 24-hour time.
						DateTimeFormatter.ofPattern("M月d日（E）HH:mm", Locale.JAPAN)
								.format(domainModel.reserveTime.dateTime.toLocalDateTime())
					} else {
						// Other languages put the 24-hour time first, then the abbreviated weekday
						// and the standalone abbreviated month, each followed by a dot, then the
						// unpadded day.
						DateTimeFormatter.ofPattern("HH:mm eee. LLL. d", Locale.US)
								.format(domainModel.reserveTime.dateTime.toLocalDateTime())
					},
					car = Car.of(domainModel.reserveCarType),
					payment = Payment.of(resources, domainModel.paymentMethod?.source),
					fare = Fare.of(domainModel.reserveFareType)
			)
		}

	}
}
