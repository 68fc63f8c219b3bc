package app.viewmodel.premium;

import dagger.internal.Factory;

import preconditions.Preconditions;

public abstract class PremiumViewModelResolver implements Factory {
    /**
     * Returns the class name after passing it through Preconditions.checkObject.
     */
    public static String resolveClassName() {
        return (String) Preconditions.checkObject(PremiumViewModelName.getClassName());
    }
}
