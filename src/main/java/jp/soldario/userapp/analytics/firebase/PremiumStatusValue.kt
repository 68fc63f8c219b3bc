/*
 * Three premium subscription states as strings, readable only through toString because value is
 * private.
 */
package jp.soldario.userapp.analytics.firebase

enum class PremiumStatusValue(private val value: String) {
    NOT_SUBSCRIBED("NotSubscribed"),
    TRIAL_PERIOD("TrialPeriod"),
    SUBSCRIBING("Subscribing"),
    ;

    override fun toString(): String = value
}
