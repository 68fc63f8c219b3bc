package app.viewmodel.premium;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class PremiumJoinSuccessfulActivityViewModelResolver implements Factory {
    /**
     * Returns the class name after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(PremiumJoinSuccessfulActivityViewModelName.getClassName());
    }
}
