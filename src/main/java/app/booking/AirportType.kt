/*
 * Models the airport category as a closed set of four known singletons plus an Other wrapper that
 * keeps any unrecognised raw string, so parsing never fails. The raw string is both the
 * constructor argument and the toString result. of() resolves a string through a lazily built map
 * keyed by those toString values.
 */
package app.booking

/**
 * 空港種別
 */
sealed class AirportType(private val rawValue: String) {
    /**
     * 通常
     */
    object Normal : AirportType("normal")

    /**
     * 羽田空港
     */
    object Haneda : AirportType("haneda")

    /**
     * 成田空港
     */
    object Narita : AirportType("narita")

    /**
     * ディズニー
     */
    object Disney : AirportType("disney")

    /**
     * 上記の何れにも当てはまらない
     */
    data class Other(val rawValue: String) : AirportType(rawValue)

    final override fun toString(): String = rawValue

    companion object {
        /**
         * `private` なので、使う場合は [of] を経由して外部から取得する。
         */
        private val byRawValue by lazy {
            mapOf(
                Normal.toString() to Normal,
                Haneda.toString() to Haneda,
                Narita.toString() to Narita,
                Disney.toString() to Disney,
            )
        }

        /**
         * value `String` を元に [AirportType] のインスタンスを取得する。
         * 当てはまるインスタンスがない場合は、rawValue に `String` を渡してnon-nullのマイナーケースとして返す。
         */
        fun of(value: String): AirportType = byRawValue[value] ?: Other(value)
    }
}
