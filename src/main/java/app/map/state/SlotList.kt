package app.map.state

import jp.soldario.userapp.domain.model.ui.ReserveSlotItem

/**
 * The rows of the reserve slot dialog, one per offered slot, as its view model builds them and
 * its adapter shows them.
 */
data class SlotList(private val items: List<ReserveSlotItem>) : List<ReserveSlotItem> by items
