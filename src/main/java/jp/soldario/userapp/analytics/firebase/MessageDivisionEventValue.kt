/*
 * Four PascalCase message kind strings; callers read value, not toString.
 */
package jp.soldario.userapp.analytics.firebase

enum class MessageDivisionEventValue(var value: String) {
    TEMPLATE_MESSAGE("TemplateMessage"),
    DETAIL_LOCATION("DetailLocation"),
    CALL_CENTER("CallCenter"),
    CALL("Call");
}
