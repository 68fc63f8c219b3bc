/*
 * Bundles the search-progress view state and the confirmation panel state for the reserve
 * confirmation screen. The default constructor gives the initial state. `of` builds both parts
 * from one ReserveBeforeOrderConfirmModel, so both reflect the same searchState.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm

import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ReserveBeforeOrderConfirmModel
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress.ReserveSearchProgressViewUiModel
import app.core.StringResources

data class ReserveBeforeOrderConfirmFragmentUiModel(
		val searchProgressViewUiModel: ReserveSearchProgressViewUiModel = ReserveSearchProgressViewUiModel(),
		val reserveBeforeOrderConfirmPanelUiModel: ReserveBeforeOrderConfirmPanelUiModel = ReserveBeforeOrderConfirmPanelUiModel()
) {
	companion object {

		/**
		 * Resources go only to the panel, which needs them for the localized time and payment
		 * names.
		 */
		fun of(
				resources: StringResources,
				domainModel: ReserveBeforeOrderConfirmModel
		): ReserveBeforeOrderConfirmFragmentUiModel {
			return ReserveBeforeOrderConfirmFragmentUiModel(
					searchProgressViewUiModel = ReserveSearchProgressViewUiModel.fromSearchState(domainModel.searchState),
					reserveBeforeOrderConfirmPanelUiModel = ReserveBeforeOrderConfirmPanelUiModel.of(resources, domainModel)
			)
		}
	}
}
