/*
 * Holds a raw notification id and splits it at the first '#' into a group (before) and a key
 * (after).
 */
package jp.soldario.userapp.domain.model.notification

data class NotificationIdentifier(
    private val rawValue: String
) {

    companion object {
        val groupPattern = "(${SoldarioNotificationGroup.values().joinToString("|")})#([a-z_]+)".toRegex()
    }

    // MARK: GETTER

    fun getKey(): String {
        // An id without '#' gives an empty key.
        return rawValue.substringAfter('#', "")
    }

    fun getGroup(): SoldarioNotificationGroup {
        return SoldarioNotificationGroup.fromRawValue(rawValue.substringBefore('#'))
    }

    override fun toString(): String {
        return rawValue
    }
}
