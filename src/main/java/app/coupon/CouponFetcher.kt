/*
 * Supplies the coupon lists in one suspending call.
 */
package app.coupon

import app.booking.CouponLists

interface CouponFetcher {
    suspend fun fetch(): CouponLists
}
