package app.booking

import jp.soldario.userapp.domain.model.ResolvedReserveOrderSlot

/**
 * The reservation slots offered around a desired time, each with whether it lies in the service
 * area, as the slot repository resolves them and the slot dialog shows them.
 */
data class ResolvedSlotList(private val slots: List<ResolvedReserveOrderSlot>) : List<ResolvedReserveOrderSlot> by slots
