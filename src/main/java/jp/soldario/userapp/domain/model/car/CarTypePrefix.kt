/*
 * Identifies the category of a car type string by its leading code followed by an underscore.
 * toString returns that code, which CarTypeCode uses when building its strings. A string that
 * matches no prefix, such as "jtx0001" with no underscore, falls back to SEDAN.
 */
package jp.soldario.userapp.domain.model.car

/**
 * 車種コードのプレフィックス
 */
enum class CarTypePrefix(
        /** code */
        private val code: String) {
    JTX(code = "jtx"),          // 標準車
    WAGON(code = "wagon"),      // ワゴン車
    SEDAN(code = "sedan"),      // セダン車
    WRAPPING(code = "wrp"),     // ラッピング
    WAGON_MODE(code = "wmode"), // ワゴンモード
    RIDE_SHARE(code = "nrs");   // Ride Share

    companion object {
        /** 車種コードからインスタンス取得 */
        fun fromCarTypeCode(
                carTypeCode: String
        ): CarTypePrefix = values()
                .find {
                    carTypeCode.startsWith(it.code + "_")
                } ?: SEDAN

    }
    override fun toString(): String {
        return code
    }
}
