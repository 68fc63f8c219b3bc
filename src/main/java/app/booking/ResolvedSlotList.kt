package app.booking

import jp.soldario.userapp.domain.model.ResolvedReserveOrderSlot

/**
 * The reservation slots around a chosen time, each marked in or out of the service area, in start-time order.
 */
class ResolvedSlotList(slots: List<ResolvedReserveOrderSlot>) : List<ResolvedReserveOrderSlot> by slots
