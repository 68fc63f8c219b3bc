/*
 * Wraps a non-null map of values in ValueMapBase, together with a newly built BusinessRepository.
 */
package app.mellato;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import values.ValueMapBase;

public final class ValueMapHolder extends ValueMapBase {
    public ValueMapHolder(Map values) {
        super(new BusinessRepository(null, 1, null), values, null, 4, null);
        Intrinsics.checkNotNullParameter(values, "values");
    }
}
