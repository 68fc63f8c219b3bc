/*
 * Folds the missing-id and empty-id cases into one check, so callers can test both with a single
 * call.
 */
package app.booking;

import jp.soldario.userapp.domain.model.WrappingCarContentId;

import org.jetbrains.annotations.Nullable;

public abstract class WrappingCarContentIdUtilsKt {

    /**
     * nullもしくは空の[WrappingCarContentId]だった場合はtrue
     */
    public static final boolean isNullOrInvalid(@Nullable WrappingCarContentId value) {
        return value == null || value.isEmpty();
    }

}
