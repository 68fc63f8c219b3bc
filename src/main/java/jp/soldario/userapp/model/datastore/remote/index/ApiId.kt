/*
 * Identifiers naming API operations and a dialog action, handed with an error code to failure
 * callbacks such as onFailureWithCode.
 */
package jp.soldario.userapp.model.datastore.remote.index

enum class ApiId {
    NONE,
    SHOW_OK_DIALOG,
    ORDER_DISPATCH,
    SET_DESTINATIONS,
    GET_USER,
    PAYMENT_QR,
    REGISTER_CREDIT_CARD,
    GET_COMPANY_LIST,
    ADD_FAVORITE_LOCATION,
    UPDATE_FAVORITE_LOCATION,
    SET_DRIVER_RATE,
    SET_USER_PREFERENCE,
    GET_USER_PREFERENCE,
    GET_ORDER_HISTORY_LIST,
    UPDATE_PHONE_NUMBER,
    REGISTER_USER,
    UPDATE_USER,
    SEND_RESET_PASSWORD_MAIL,
    ;

}
