package jp.soldario.userapp.domain.model.notification

data class ReserveRawValue(
    private val rawValue: String
): CharSequence by rawValue {
    /**
     * Set once in init from the pattern match, so event never re-runs the regex.
     */
    private val isUnknown: Boolean

    val event: ReserveNotificationEvent
        get() = if (isUnknown) {
            ReserveNotificationEvent.UNKNOWN
        } else {
            // Only the text after the last '#' is passed on, e.g. "reserve#a#b" gives "b".
            ReserveNotificationEvent.fromRawValue(rawValue.substringAfterLast('#'))
        }

    override fun toString(): String {
        return rawValue
    }

    companion object {
        /**
         * matches needs the whole string to fit: "reserve#" alone, or anything not starting with
         * "reserve#", counts as unknown.
         */
        val reservePattern = "reserve#.+".toRegex()
    }

    init {
        this.isUnknown = !reservePattern.matches(rawValue)
    }
}
