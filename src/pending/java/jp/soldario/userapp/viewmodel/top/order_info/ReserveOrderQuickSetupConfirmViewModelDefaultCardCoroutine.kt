package jp.soldario.userapp.viewmodel.top.order_info

import entity.AlertType

/**
 * Returns NO_DEFAULT_CARD when the use case reports true, otherwise EMPTY.
 */
@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun ReserveOrderQuickSetupConfirmViewModel.hasDefaultCard(): AlertType {
    return if (useCase.hasDefaultCard()) {
        AlertType.NO_DEFAULT_CARD
    } else {
        AlertType.EMPTY
    }
}
