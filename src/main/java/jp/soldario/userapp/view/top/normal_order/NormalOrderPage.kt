/*
 * Names the two order-screen pages; fromOrdinal throws for any value outside 0 to 1.
 */
package jp.soldario.userapp.view.top.normal_order

enum class NormalOrderPage {
    // 呼び出し前
    BEFORE_PAGE,
    // 呼び出し済み
    ON_ORDER_PAGE
    ;

    companion object {

        fun fromOrdinal(ordinal: Int) = values()[ordinal]
    }
}
