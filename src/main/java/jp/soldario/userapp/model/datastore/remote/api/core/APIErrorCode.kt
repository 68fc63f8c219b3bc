/*
 * Maps the service's error codes and two HTTP statuses onto error kinds, each carrying a message
 * resource id. Both lookups scan the constants in declaration order and return the first match,
 * falling back to NONE, so where two constants share a code only the earlier one can come out of a
 * lookup. APIResponseInterface.onFailureWithCode reads errorMessageId and posts a dialog only when
 * it is nonzero, so constants holding 0 stay silent under that default handler.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode

/**
 * httpErrorCode is what getHttpStatus compares, and it is 0 in every constant except two;
 * serviceErrorCode is what of compares; errorMessageId is the resource id carried into the error
 * dialog.
 */
enum class APIErrorCode(val httpErrorCode: Int, val serviceErrorCode: String, val errorMessageId: Int) {
    //共通エラー
    NONE(httpErrorCode = 0, serviceErrorCode = "", errorMessageId = app.di2.ResourceIds.noneMessage),

    SYSTEM_MAINTENANCE(httpErrorCode = 0, serviceErrorCode = "E00090", errorMessageId = app.di2.ResourceIds.systemError),

    SYSTEM_ERROR(httpErrorCode = 0, serviceErrorCode = "E00099", errorMessageId = app.di2.ResourceIds.systemError),

    I_F_ERROR(httpErrorCode = 0, serviceErrorCode = "F00091", errorMessageId = app.di2.ResourceIds.interfaceError),

    INVALID_ITEM_VALUE(httpErrorCode = 0, serviceErrorCode = "F00092", errorMessageId = app.di2.ResourceIds.interfaceError),

    NO_RELEVANT_DATA(httpErrorCode = 0, serviceErrorCode = "G00010", errorMessageId = app.di2.ResourceIds.generalError),

    /**
     * Shares G00010 with NO_RELEVANT_DATA, which is declared first, so of never returns this
     * constant; it has to be used by name.
     */
    QR_CODE_SCAN_ERROR(httpErrorCode = 0, serviceErrorCode = "G00010", errorMessageId = app.di2.ResourceIds.qrCodeScanError),

    DUPLICATION_ERROR(httpErrorCode = 0, serviceErrorCode = "G00011", errorMessageId = app.di2.ResourceIds.generalError),

    /**
     * The same applies to G00011: of yields DUPLICATION_ERROR, never this one.
     */
    EMAIL_DUPLICATION_ERROR(httpErrorCode = 0, serviceErrorCode = "G00011", errorMessageId = app.di2.ResourceIds.emailDuplicationError),

    INVALID_STATUS_EXECUTION(httpErrorCode = 0, serviceErrorCode = "G00020", errorMessageId = app.di2.ResourceIds.generalError),

    /**
     * Through of, G00020 resolves to INVALID_STATUS_EXECUTION, not to this constant.
     */
    QR_CAR_STATUS_ERROR(httpErrorCode = 0, serviceErrorCode = "G00020", errorMessageId = app.di2.ResourceIds.qrCarStatusError),

    WITH_ORDER_ITEM(httpErrorCode = 0, serviceErrorCode = "G00021", errorMessageId = app.di2.ResourceIds.withOrderItemError),

    ACCOUNT_RESTRICTION(httpErrorCode = 0, serviceErrorCode = "G00022", errorMessageId = app.di2.ResourceIds.accountRestrictionError),

    QR_ANOTHER_USER_ERROR(httpErrorCode = 0, serviceErrorCode = "G00023", errorMessageId = app.di2.ResourceIds.qrAnotherUserError),

    ACCOUNT_LOCKED_DUE_TO_BLACKLIST(httpErrorCode = 0, serviceErrorCode = "G00024", errorMessageId = app.di2.ResourceIds.accountLockedBlacklistError),

    NOT_REGISTERED_USER(httpErrorCode = 0, serviceErrorCode = "G00025", errorMessageId = app.di2.ResourceIds.generalError),

    SEND_SMS_ERROR(httpErrorCode = 0, serviceErrorCode = "G00026", errorMessageId = app.di2.ResourceIds.generalError),

    SEND_EMAIL_ERROR(httpErrorCode = 0, serviceErrorCode = "G00027", errorMessageId = app.di2.ResourceIds.generalError),

    OUT_OF_SERVICE_AREA(httpErrorCode = 0, serviceErrorCode = "G00032", errorMessageId = app.di2.ResourceIds.outOfServiceAreaError),

    FORBIDDEN_AREA(httpErrorCode = 0, serviceErrorCode = "G00033", errorMessageId = app.di2.ResourceIds.forbiddenAreaError),

    /**
     * Has its own service code but reuses the forbidden-area message of the entry above.
     */
    FORBIDDEN_AREA_TIME(httpErrorCode = 0, serviceErrorCode = "G00034", errorMessageId = app.di2.ResourceIds.forbiddenAreaError),

    //Zenmedex
    ZENMEDEX_ERROR(httpErrorCode = 0, serviceErrorCode = "G00041", errorMessageId = app.di2.ResourceIds.zenmedexError),

    INVALID_ROUTE_RANGE(httpErrorCode = 0, serviceErrorCode = "G00081", errorMessageId = app.di2.ResourceIds.invalidRouteRangeError),

    TEXT_MESSAGE_NOT_AVAILABLE(httpErrorCode = 0, serviceErrorCode = "G00082", errorMessageId = app.di2.ResourceIds.generalError),

    DESTINATION_SETTING_IMPOSSIBLE(httpErrorCode = 0, serviceErrorCode = "G00083", errorMessageId = app.di2.ResourceIds.generalError),

    SYSTEM_MAINTENANCE_DEPRECATED(httpErrorCode = 0, serviceErrorCode = "I00090", errorMessageId = app.di2.ResourceIds.systemError),

    // 共通エラー - 事前確定エラー
    PREDETERMINED_DEPARTURE_AREA_ERROR(httpErrorCode = 0, serviceErrorCode = "G00070", errorMessageId = app.di2.ResourceIds.predeterminedDepartureAreaError),

    PREDETERMINED_DESTINATION_AREA_ERROR(httpErrorCode = 0, serviceErrorCode = "G00071", errorMessageId = app.di2.ResourceIds.predeterminedDestinationAreaError),

    PREDETERMINED_DEPARTURE_PROHIBITED_AREA(httpErrorCode = 0, serviceErrorCode = "G00072", errorMessageId = app.di2.ResourceIds.predeterminedDepartureProhibitedAreaError),

    PREDETERMINED_DESTINATION_PROHIBITED_AREA(httpErrorCode = 0, serviceErrorCode = "G00073", errorMessageId = app.di2.ResourceIds.predeterminedDestinationProhibitedAreaError),

    PREDETERMINED_PROHIBITED_DATE(httpErrorCode = 0, serviceErrorCode = "G00074", errorMessageId = app.di2.ResourceIds.predeterminedProhibitedDateError),

    PREDETERMINED_ROUTE_RANGE_ERROR(httpErrorCode = 0, serviceErrorCode = "G00075", errorMessageId = app.di2.ResourceIds.predeterminedRouteRangeError),

    PREDETERMINED_NO_INFO_ERROR(httpErrorCode = 0, serviceErrorCode = "G00076", errorMessageId = app.di2.ResourceIds.predeterminedNoInfoError),

    PREDETERMINED_EXPIRED_ERROR(httpErrorCode = 0, serviceErrorCode = "G00077", errorMessageId = app.di2.ResourceIds.predeterminedExpiredError),

    /**
     * Its serviceErrorCode equals NONE's, and NONE comes first, so of cannot return it.
     */
    PREDETERMINED_ERROR(httpErrorCode = 0, serviceErrorCode = "", errorMessageId = app.di2.ResourceIds.predeterminedError),

    /**
     * Unlike the coded entries, these three carry plain identifiers as serviceErrorCode; of still
     * returns them only if a BaseSystemErrorCode name is exactly that text.
     */
    ZENMEDEX_INPUTERROR(httpErrorCode = 0, serviceErrorCode = "eScootInputError", errorMessageId = app.di2.ResourceIds.zenmedexInputError),

    ZENMEDEX_CARDERROR(httpErrorCode = 0, serviceErrorCode = "zenmeDexCardError", errorMessageId = app.di2.ResourceIds.zenmedexCardError),

    ZENMEDEX_EXCEPTOPM(httpErrorCode = 0, serviceErrorCode = "zenmeDexException", errorMessageId = app.di2.ResourceIds.zenmedexException),

    /**
     * The three card errors here have errorMessageId 0, so the default onFailureWithCode posts no
     * dialog for them; any message has to come from the listener's own override.
     */
    ZENMEDEX_CARD_ERROR_PARAMETER(httpErrorCode = 0, serviceErrorCode = "G00042", errorMessageId = 0),

    ZENMEDEX_CARD_ERROR_NOT_EXPIRED(httpErrorCode = 0, serviceErrorCode = "G00043", errorMessageId = 0),

    ZENMEDEX_CARD_ERROR_EXPIRED(httpErrorCode = 0, serviceErrorCode = "G00044", errorMessageId = 0),

    /**
     * One of the two constants with a nonzero httpErrorCode: getHttpStatus(400) returns it, and
     * getHttpStatus(403) returns the next one.
     */
    LOGIN_BAD_REQUEST(httpErrorCode = 400, serviceErrorCode = "loginBadRequestError", errorMessageId = app.di2.ResourceIds.loginBadRequestError),

    LOGIN_ACCOUNT_LOCK(httpErrorCode = 403, serviceErrorCode = "loginAccountLockError", errorMessageId = app.di2.ResourceIds.loginAccountLockError),

    /**
     * It has the same service code as NONE, as PREDETERMINED_ERROR does, so of never resolves to
     * it.
     */
    REVERSE_GEOCODE_ERROR(httpErrorCode = 0, serviceErrorCode = "", errorMessageId = app.di2.ResourceIds.reverseGeocodeError),

    NOT_REGISTERED_MASTER(httpErrorCode = 0, serviceErrorCode = "E00010", errorMessageId = app.di2.ResourceIds.zenmedexError),

    FAILURE_DETAILS_IN_PROCESS(httpErrorCode = 0, serviceErrorCode = "E00020", errorMessageId = app.di2.ResourceIds.zenmedexError),

    INVALID_DYNAMICS_PAYMENT_CHANGE(httpErrorCode = 0, serviceErrorCode = "E00021", errorMessageId = app.di2.ResourceIds.zenmedexError),

    FAILURE_ACQUIRE_DYNAMICS(httpErrorCode = 0, serviceErrorCode = "E00022", errorMessageId = app.di2.ResourceIds.zenmedexError),

    FAILURE_CHANGE_PAYMENT_METHOD(httpErrorCode = 0, serviceErrorCode = "G00037", errorMessageId = app.di2.ResourceIds.generalError),

    NOT_RIDING(httpErrorCode = 0, serviceErrorCode = "G01040", errorMessageId = app.di2.ResourceIds.zenmedexError),

    NOT_LOGGED_IN(httpErrorCode = 0, serviceErrorCode = "G01041", errorMessageId = app.di2.ResourceIds.zenmedexError),

    INVALID_ORDER_NUMBER(httpErrorCode = 0, serviceErrorCode = "G01042", errorMessageId = app.di2.ResourceIds.generalError),

    UNAVAILABLE_PAYMENT_METHOD(httpErrorCode = 0, serviceErrorCode = "G01043", errorMessageId = app.di2.ResourceIds.zenmedexError),

    /**
     * G00083 also belongs to DESTINATION_SETTING_IMPOSSIBLE, declared earlier, so of returns that
     * one; with message id 0 this constant also posts no default dialog.
     */
    SOLDARIO_SERVER_AUTH_ERROR(httpErrorCode = 0, serviceErrorCode = "G00083", errorMessageId = 0),

    /**
     * The coupon errors carry message id 0, so no default dialog is shown for them.
     */
    COUPON_VALID_ERROR(httpErrorCode = 0, serviceErrorCode = "G00101", errorMessageId = 0),

    COUPON_EXPIRED_ERROR(httpErrorCode = 0, serviceErrorCode = "G00102", errorMessageId = 0),

    COUPON_USE_START_ERROR(httpErrorCode = 0, serviceErrorCode = "G00103", errorMessageId = 0),

    CARD_USED_FOR_SOLDARIO_PREMIUM_ERROR(httpErrorCode = 0, serviceErrorCode = "G00114", errorMessageId = app.di2.ResourceIds.cardUsedForPremiumError);

    companion object {

        /**
         * Returns the first constant, in declaration order, whose httpErrorCode equals the status.
         * Example: 400 gives LOGIN_BAD_REQUEST, 0 gives NONE because NONE is declared first with
         * 0, and an unlisted status such as 500 finds nothing and also gives NONE.
         */
        fun getHttpStatus(httpStatus: Int): APIErrorCode {
            val arr = values()
            val list: MutableList<APIErrorCode> = mutableListOf()
            // map runs only for its side effect of collecting every match; its own result is
            // thrown away.
            arr.map {
                if (httpStatus == it.httpErrorCode) {
                    list.add(it)
                }
            }
            if (list.isNotEmpty()) {
                return list.first()
            }
            return NONE
        }

        fun of(errorCode: BaseSystemErrorCode): APIErrorCode {
            // Compares the code's name with serviceErrorCode; when nothing matches, for example a
            // code this enum does not list, the result is NONE.
            return values().firstOrNull { it.serviceErrorCode == errorCode.name } ?: NONE
        }
    }
}
