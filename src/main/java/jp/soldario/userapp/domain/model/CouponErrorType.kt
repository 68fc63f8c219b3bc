/*
 * Lists the two coupon error categories, with no raw values or JSON adapter.
 */
package jp.soldario.userapp.domain.model

/**
 * クーポンのエラータイプ
 */
enum class CouponErrorType {
    INVALID_COUPON,
    TEMPORARY_UNAVAILABLE;
}
