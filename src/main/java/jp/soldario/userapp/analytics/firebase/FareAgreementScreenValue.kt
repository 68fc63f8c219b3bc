/*
 * One lower-case screen value, "agreement", read through value.
 */
package jp.soldario.userapp.analytics.firebase

enum class FareAgreementScreenValue(var value: String) {
    AGREEMENT("agreement"),
}
