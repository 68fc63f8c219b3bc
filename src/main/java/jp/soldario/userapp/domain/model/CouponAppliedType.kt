/*
 * Two ways a coupon can be applied: automatically or by user selection.
 */
package jp.soldario.userapp.domain.model

enum class CouponAppliedType {
  AUTO_APPLIED, USER_SELECTED;
}
