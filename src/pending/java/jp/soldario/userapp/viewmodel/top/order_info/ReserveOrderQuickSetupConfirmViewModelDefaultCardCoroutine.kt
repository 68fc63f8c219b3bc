package jp.soldario.userapp.viewmodel.top.order_info

import entity.AlertType

/**
 * Returns NONE when the use case reports true, otherwise NO_DEFAULT_CARD.
 */
@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun ReserveOrderQuickSetupConfirmViewModel.hasDefaultCard(): AlertType {
    return if (useCase.hasDefaultCard()) {
        AlertType.NONE
    } else {
        AlertType.NO_DEFAULT_CARD
    }
}
