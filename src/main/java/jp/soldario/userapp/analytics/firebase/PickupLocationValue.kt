/*
 * "true" or "false" strings; callers read value, since toString gives the constant name.
 */
package jp.soldario.userapp.analytics.firebase

enum class PickupLocationValue(var value: String) {
    TRUE("true"),
    FALSE("false");
}
