/*
 * Wraps a status string with value equality, so statuses compare by their text. success and noSlot
 * are shared constants, fromErrorCode uses an error code's name as the text, and toString returns
 * the bare text.
 */
package app.slot

import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode

class SlotStatus(val rawValue: String) {

    companion object {
        val success = SlotStatus("success")
        val noSlot = SlotStatus("no slot")
        fun fromErrorCode(errorCode: SoldarioErrorCode): SlotStatus = SlotStatus(errorCode.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotStatus) return false

        if (rawValue != other.rawValue) return false

        return true
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }
}
