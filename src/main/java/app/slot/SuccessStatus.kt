/*
 * Wraps a status string compared by its text, with success as a shared constant. fromErrorCode
 * makes a status whose text is the error code's name, and toString returns the bare text, so a
 * status prints as that string alone.
 */
package app.slot

import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode

/**
 * 成功を意味する status
 * 失敗のステータスは [SoldarioErrorCode] で表す
 * */
class SuccessStatus(val rawValue: String) {
    companion object {
        val success: SuccessStatus = SuccessStatus("success")
        fun fromErrorCode(errorCode: SoldarioErrorCode): SuccessStatus = SuccessStatus(errorCode.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessStatus) return false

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
