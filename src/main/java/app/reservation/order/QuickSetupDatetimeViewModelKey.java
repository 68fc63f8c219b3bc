package app.reservation.order;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class QuickSetupDatetimeViewModelKey implements Factory {
    /**
     * The key is whatever Preconditions.checkNotNullFromProvides returns for the quick setup datetime view model class name.
     */
    public static String resolveViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(QuickSetupDatetimeViewModelClass.viewModelClassName());
    }
}
