/*
 * Maps raw status strings to constants. fromRawValue scans the constants in declaration order,
 * returns the first whose rawValue matches, and otherwise falls back to UNKNOWN.
 */
package jp.soldario.userapp.domain.model

enum class FriendReferralExpireStatus(

    private val rawValue: String

) {

    NORMAL("normal"),
    NEAR_EXPIRE("near_expire"),
    EXPIRED("expired"),
    UNKNOWN("");

    /**
     * Returns rawValue, not the constant name, so text built from a status shows the raw string.
     */
    override fun toString(): String {
        return rawValue
    }

    companion object FriendReferralExpireStatusFactory {

        fun fromRawValue(value: String): FriendReferralExpireStatus {

            for (expireStatus in values()) {
                if (expireStatus.rawValue == value) {
                    return expireStatus
                }
            }

            return UNKNOWN

        }

    }

}
