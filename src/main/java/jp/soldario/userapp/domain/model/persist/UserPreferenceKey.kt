/*
 * Names the keys for user preference entries, and each constant's string form is its raw key, so
 * DEFAULT_PAYMENT_PREFERENCE prints "defaultPayment". Renaming a constant keeps its key, while
 * changing rawValue changes it.
 */
package jp.soldario.userapp.domain.model.persist

enum class UserPreferenceKey(private val rawValue: String) {
    IS_PREDETERMINED_AGREED("isPredeterminedAgreed"),
    IS_SCHEDULED_ORDER_AGREED("isScheduledOrderAgreed"),
    DEFAULT_PAYMENT_PREFERENCE("defaultPayment"),
    BUSINESS_DEFAULT_PAYMENT("businessDefaultPayment"),
    DEFAULT_MODE_PREFERENCE("defaultMode"),
    CAR_TYPE_PREFERENCE("carTypePreference"),
    RIDE_SHARE_AGREEMENT("isRideShareAgreed"),
    COMPANY_SETTING_V2("companySetting_v2"),
    IS_AUTO_FARE_AGREED("isAutoFareAgreed"),
    DEFAULT_RIDE_MODE("defaultRideMode"),
    ;

    override fun toString(): String = rawValue
}
