/*
 * Maps error code strings from the service to enum constants, each paired with a message resource
 * id from ResourceIds. getRideProgramError resolves a code by exact match on serviceErrorCode.
 * When nothing matches it falls back to SYSTEM_ERR, so an unknown code still yields a constant
 * with a message id. Several constants share a message id with another constant.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

import resources.ResourceIds

enum class RideProgramError (val serviceErrorCode: String, val errorMessageId: Int) {
    INVALID_TOKEN(serviceErrorCode = "ErrInvalidToken", errorMessageId = 0),
    NOT_FOUND(serviceErrorCode = "ErrNotFound", errorMessageId = 0),
    SYSTEM_MAINTENANCE(serviceErrorCode = "ErrSystemMaintenance", errorMessageId = ResourceIds.SYSTEM_MAINTENANCE),
    BAD_REQUEST(serviceErrorCode = "ErrBadRequest", errorMessageId = ResourceIds.BAD_REQUEST),
    SYSTEM_ERR(serviceErrorCode = "Internal Server Error", errorMessageId = ResourceIds.SYSTEM_ERR),
    CONNECTION_ERR(serviceErrorCode = "Connection Error", errorMessageId = ResourceIds.CONNECTION_ERR),
    NONE(serviceErrorCode = "", errorMessageId = ResourceIds.NONE),

    INVALID_REQUEST(serviceErrorCode = "E00001", errorMessageId = 0),
    ITEM_VALUE_INVALID(serviceErrorCode = "E00002", errorMessageId = 0),
    NO_APPLICABLE_DATA(serviceErrorCode = "E00003", errorMessageId = 0),

    NO_TICKET_ERR(serviceErrorCode = "E00004", errorMessageId = ResourceIds.NO_TICKET_ERR),
    NO_PRIZE_DATA_ERR(serviceErrorCode = "E00005", errorMessageId = ResourceIds.NO_PRIZE_DATA_ERR),
    NO_PRIZE_HAVE_ERR(serviceErrorCode = "E00006", errorMessageId = ResourceIds.NO_PRIZE_HAVE_ERR),
    PRIZE_EXCHANGED(serviceErrorCode = "E00007", errorMessageId = ResourceIds.PRIZE_EXCHANGED),
    EXPIRED(serviceErrorCode = "E00008", errorMessageId = ResourceIds.EXPIRED),
    /**
     * Reuses the SYSTEM_ERR message id, so this code shows the same message as an internal server
     * error.
     */
    INVALID_D_TOKEN(serviceErrorCode = "E00009", errorMessageId = ResourceIds.SYSTEM_ERR),
    EGIFT_ISSUE_ERR(serviceErrorCode = "E00010", errorMessageId = ResourceIds.EGIFT_ISSUE_ERR),
    ;

    companion object {
        fun getRideProgramError(type: String): RideProgramError {
            // Every serviceErrorCode in the list is distinct, so the filtered list holds at most
            // one entry. For example "E00007" gives PRIZE_EXCHANGED, and "E99999" gives SYSTEM_ERR
            // through the empty-list branch.
            return values().filter { it.serviceErrorCode == type }.let {
                if (it.isEmpty()) SYSTEM_ERR else it.first()
            }
        }
    }
}
