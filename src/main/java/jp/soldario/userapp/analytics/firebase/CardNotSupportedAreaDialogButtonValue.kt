/*
 * Read through value. If the entry itself is passed, the default toString sends its name, such as
 * CHANGE_DEFAULT, not "ChangeDefault".
 */
package jp.soldario.userapp.analytics.firebase

enum class CardNotSupportedAreaDialogButtonValue(var value: String) {
    CHANGE_DEFAULT("ChangeDefault"),
    CHANGE_TO_IN_CAR("ChangeToInCar"),
    CLOSE("Close"),
}
