/*
 * Lists the coupon usage statuses used in requests. toString gives each raw string, and toList
 * returns all three constants in declaration order.
 */
package jp.soldario.userapp.domain.model

/**
 * クーポン利用状況のリクエストステータス
 */
enum class CouponUseRequestStatus(val rawValue: String) {
    AVAILABLE("available"),
    USING("using"),
    LATEST_EXPIRED("latest_expired");

    override fun toString(): String = rawValue

    companion object {
        fun toList(): List<CouponUseRequestStatus> = CouponUseRequestStatus.values().toList()
    }
}
