package reserve

import choice.Choice

/**
 * The reservation flow's state as the reserve-order screen reads it: which of its three steps the order is at.
 */
data class ReserveDomainModel(val choice: Choice)
