/*
 * Maps car colors to hex color-code strings: toString returns the code, and fromColorCode reverses
 * the mapping. The lookup compares strings exactly, so "#ffffff" or any unlisted code yields
 * BLACK.
 */
package jp.soldario.userapp.domain.model.car

/**
 * 車色（列挙型）
 */
enum class CarColor(
        /** カラーコード */
        private val colorCode: String) {
    BLACK("#000000"),
    BLUE("#0088FF"),
    DARK_RED("#BA2E42"),
    GREEN("#13ECD2"),
    ORANGE("#F6921E"),
    SILVER("#C0C0C0"),
    WHITE("#FFFFFF"),
    WHITE_GREEN("#808080"),
    YELLOW("#F1CE5E");
    companion object {
        /** カラーコードからインスタンス取得 */
        fun fromColorCode(
                colorCode: String
        ): CarColor = values()
                .find {
                    it.colorCode == colorCode
                } ?: BLACK
    }
    override fun toString(): String {
        return colorCode
    }
}
