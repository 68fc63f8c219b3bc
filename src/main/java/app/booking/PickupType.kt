/*
 * Parses the pickup category from an optional raw string into one of three singletons, or an Other
 * holding the unmatched text; toString returns the raw string, which also keys the lookup map.
 */
package app.booking

/**
 * 迎車種別
 */
sealed class PickupType(private val rawValue: String) {
    /**
     * 未設定
     */
    object Unspecified : PickupType("")

    /**
     * 迎車
     */
    object Pickup : PickupType("pickup")

    /**
     * 送り
     */
    object Dropoff : PickupType("dropoff")

    /**
     * 不明
     */
    data class Other(val rawValue: String) : PickupType(rawValue)

    final override fun toString(): String = rawValue

    companion object {
        private val byRawValue by lazy {
            mapOf(
                Unspecified.toString() to Unspecified,
                Pickup.toString() to Pickup,
                Dropoff.toString() to Dropoff,
            )
        }

        /**
         * rawValue `String` を元に [PickupType] のインスタンスを取得する。
         * null の場合は空文字として扱う。
         * 当てはまるインスタンスがない場合は、rawValue に `String` を渡してnon-nullのマイナーケースとして返す。
         */
        fun of(rawValue: String?): PickupType {
            // Null becomes the same raw value that Unspecified carries, so a missing value
            // resolves to Unspecified rather than Other.
            val value = rawValue ?: ""
            return byRawValue[value] ?: Other(value)
        }
    }
}
