package jp.soldario.userapp.domain.model

enum class TimeType(
    val rawValue: String
) {
    MIDNIGHT("midnight"),
    NORMAL("normal"),

    UNDEFINED("");

    companion object {
        // An empty raw value never matches; unmatched values map to UNDEFINED.
        fun fromRawValue(value: String): TimeType {

            for (current in values()) {
                if (current.rawValue.length > 0 && current.rawValue == value) {
                    return current
                }
            }

            return UNDEFINED
        }
    }
}
