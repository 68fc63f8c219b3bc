/*
 * A crash source built from a Map of values and handed to AbstractCrashSource together with a new
 * AppCrashKey.
 */
package app.crash;

import base.AbstractCrashSource;

import kotlin.jvm.internal.Intrinsics;

public final class ValueMapSource extends AbstractCrashSource {
    public ValueMapSource(final java.util.Map values) {
        super(new AppCrashKey(null, 1, null), checkedValues(values), null, 4, null);
    }

    private static java.util.Map checkedValues(final java.util.Map values) {
        // This runs as a constructor argument so that the null check happens before the super
        // call.
        Intrinsics.checkParameterIsNotNull(values, "values");
        return values;
    }
}
