package jp.soldario.userapp.viewmodel.top.order_info

import entity.AlertType

/**
 * Returns EMPTY when the use case reports true, otherwise NO_DEFAULT_CARD.
 */
@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun ReserveOrderQuickSetupConfirmViewModel.hasDefaultCard(): AlertType {
    return if (useCase.hasDefaultCard()) {
        AlertType.EMPTY
    } else {
        AlertType.NO_DEFAULT_CARD
    }
}
