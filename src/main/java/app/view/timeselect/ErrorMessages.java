/*
 * Maps a throwable to a message string for the user. toErrorMessage sorts the error by kind: API
 * errors go to toApiErrorMessage, which picks a resource by SoldarioErrorCode, while invalid-token
 * errors and IOExceptions get fixed messages. Any other throwable is rethrown unchanged rather
 * than turned into a message.
 */
package app.view.timeselect;

import java.io.IOException;

import jp.soldario.userapp.domain.error.InvalidTokenException;
import jp.soldario.userapp.domain.error.SoldarioApiException;
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode;

import kotlin.NoWhenBranchMatchedException;

import app.core.StringResources;
import app.di2.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorMessages {
    public static final String toErrorMessage(Throwable th, StringResources stringResources) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(stringResources, "resources");
        // The API error check runs first, so a SoldarioApiException always gets its code-specific
        // message, before the token and I/O checks.
        if (th instanceof SoldarioApiException) {
            return toApiErrorMessage((SoldarioApiException) th, stringResources);
        }
        if (th instanceof InvalidTokenException) {
            return stringResources.getString(ResourceIds.invalidTokenErrorMessage);
        }
        if (!(th instanceof IOException)) {
            // Errors outside the three known kinds are not mapped: rethrow throws the original
            // throwable, checked or not, and the throw keyword only satisfies the compiler,
            // because rethrow never returns.
            throw rethrow(th);
        }
        // Any IOException, such as a socket timeout or a dropped connection, maps to the generic
        // network message.
        return stringResources.getString(ResourceIds.networkErrorMessage);
    }

    public static final String toApiErrorMessage(SoldarioApiException soldarioApiException, StringResources stringResources) {
        SoldarioErrorCode code = soldarioApiException.getError();
        // Each error code maps to one string resource; large groups share a generic message, while
        // a few codes have their own.
        switch (code) {
            case E00001:
            case E00002:
            case E00003:
            case E00009:
            case E00012:
            case E00015:
            case E00016:
            case E00019:
            case E00023:
            case E00024:
            case E00040:
            case E00041:
            case E00044:
            case E00045:
            case E00046:
                // Every code in this group gets the generic request-error message.
                return stringResources.getString(ResourceIds.apiRequestErrorMessage);
            case E00011:
            case E00017:
            case E00022:
            case E00025:
            case E00026:
            case E00027:
            case E00028:
            case E00029:
            case E00030:
            case E00031:
            case E00032:
            case E00033:
            case E00034:
            case E00036:
            case E00038:
            case E00039:
            case E00048:
            case E00054:
            case E00055:
            case E00056:
            case E00057:
            case E00058:
            case E00060:
            case E00061:
            case E00062:
            case E00063:
            case UNKNOWN:
                // UNKNOWN shares the unexpected-error message with the codes listed above it.
                return stringResources.getString(ResourceIds.unexpectedErrorMessage);
            case E00013:
                return stringResources.getString(ResourceIds.errorMessageE00013);
            case E00014:
                return stringResources.getString(ResourceIds.errorMessageE00014);
            case E00018:
                return stringResources.getString(ResourceIds.errorMessageE00018);
            case E00020:
                return stringResources.getString(ResourceIds.errorMessageE00020);
            case E00021:
                return stringResources.getString(ResourceIds.errorMessageE00021);
            case E00035:
            case E00037:
                // E00037 reuses the message resource of E00035.
                return stringResources.getString(ResourceIds.errorMessageE00035);
            // Reached only for a code listed in no case; a null code fails earlier with
            // NullPointerException at the switch. Placing default before E00047 does not change
            // which case matches.
            default:
                throw new NoWhenBranchMatchedException();
            case E00047:
                return stringResources.getString(ResourceIds.errorMessageE00047);
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is, while the
        // compiler treats the call as throwing nothing checked.
        throw (T) thrown;
    }
}
