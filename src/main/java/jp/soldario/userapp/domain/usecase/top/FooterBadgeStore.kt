/*
 * Holds one flag per footer tab (menu, normal, reservation) in a MutableStateFlow; setBadge
 * changes one flag, and collectors of status see the new value.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.FooterBadgeStatus
import jp.soldario.userapp.domain.model.FooterBadgeType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The badges of the top screen's footer tabs; [status] holds the latest, starting with none.
 */
class FooterBadgeStore {

    private val mutableStatus = MutableStateFlow(FooterBadgeStatus.createDefault())
    val status: StateFlow<FooterBadgeStatus> = mutableStatus

    fun setBadge(footerBadgeType: FooterBadgeType, hasBadge: Boolean) {
        // update retries if the value changed meanwhile, so concurrent calls for different tabs
        // keep each other's flag; a StateFlow does not emit a value equal to the current one.
        mutableStatus.update {
            when (footerBadgeType) {
                FooterBadgeType.MENU -> it.copy(menu = hasBadge)
                FooterBadgeType.NORMAL -> it.copy(normal = hasBadge)
                FooterBadgeType.RESERVATION -> it.copy(reservation = hasBadge)
            }
        }
    }
}
