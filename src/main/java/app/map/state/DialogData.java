/*
 * Holds what a dialog needs: a DialogType, a message resource id and the ApiId of the call it
 * refers to. The error-code constructor derives both the type and the message from an
 * APIErrorCode. equals, hashCode and toString give value semantics over the three fields.
 */
package app.map.state;

import jp.soldario.userapp.domain.model.ui.DialogType;
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode;
import jp.soldario.userapp.model.datastore.remote.index.ApiId;

public final class DialogData {
    public final DialogType type;
    public final int messageId;
    public final ApiId apiId;

    /**
     * Chains to the main constructor, with typeOf choosing the dialog type and the error code
     * supplying the message id. errorCode must be non-null, or the switch in typeOf throws
     * NullPointerException.
     */
    public DialogData(APIErrorCode errorCode, ApiId apiId) {
        this(typeOf(errorCode), errorCode.getErrorMessageId(), apiId);
    }

    public DialogData(DialogType type, int messageId, ApiId apiId) {
        this.type = type;
        this.messageId = messageId;
        this.apiId = apiId;
    }

    public final ApiId getApiId() {
        return apiId;
    }

    public final int getMessageId() {
        return messageId;
    }

    public final DialogType getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DialogData)) {
            return false;
        }

        final DialogData o = (DialogData) other;

        if (type != o.type) {
            return false;
        }

        if (messageId != o.messageId) {
            return false;
        }

        return apiId == o.apiId;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiplier 31; type and apiId must be non-null
        // here.
        int result = type.hashCode();
        result = 31 * result + Integer.hashCode(messageId);
        result = 31 * result + apiId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DialogData(type=" + type + ", messageId=" + messageId + ", apiId=" + apiId + ")";
    }

    /**
     * Maps an error code to a dialog type: NONE yields RETRY, the three system maintenance and
     * error codes yield MAINTENANCE, and every other code yields NORMAL. For example, SYSTEM_ERROR
     * gives MAINTENANCE.
     */
    private static DialogType typeOf(APIErrorCode errorCode) {
        switch (errorCode) {
            case NONE:
                return DialogType.RETRY;
            case SYSTEM_MAINTENANCE:
            case SYSTEM_ERROR:
            case SYSTEM_MAINTENANCE_DEPRECATED:
                return DialogType.MAINTENANCE;
            default:
                return DialogType.NORMAL;
        }
    }
}
