/*
 * Suspend-style contract for reading the default mode preference and for setting it with an
 * optional business account. Each method takes a Kotlin Continuation and returns Object, meaning
 * either the result or the coroutine suspension marker.
 */
package jp.soldario.userapp.data.api.base_system.repository;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;
import jp.soldario.userapp.domain.model.business.DefaultMode;

import kotlin.coroutines.Continuation;

public interface BaseSystemRepository {

    Object getDefaultModePreference(Continuation<? super jp.soldario.userapp.data.api.base_system.response.DefaultModeResponse> continuation);

    Object setDefaultModePreference(DefaultMode mode, BusinessAccountId businessAccountId, Continuation<? super kotlin.Unit> continuation);

    /**
     * Emulates a Kotlin default argument for setDefaultModePreference: when the bit with value 2
     * is set in defaultsMask, businessAccountId is treated as omitted and replaced with null
     * before the call is delegated.
     */
    public abstract static class DefaultImpls {
        public static Object setDefaultModePreference(
                BaseSystemRepository repository, DefaultMode mode, BusinessAccountId businessAccountId,
                Continuation continuation, int defaultsMask, Object superCall) {
            // A non-null superCall marks a super call with default arguments, which this path
            // always rejects.
            if (superCall != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: setDefaultModePreference");
            } else {
                if ((defaultsMask & 2) != 0) {
                    businessAccountId = null;
                }

                return repository.setDefaultModePreference(mode, businessAccountId, continuation);
            }
        }
    }
}
