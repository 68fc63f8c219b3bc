package app.reservation.order;

import dagger.internal.Factory;

import preconditions.Preconditions;

public abstract class QuickSetupDatetimeViewModelKey implements Factory {
    /**
     * The key is whatever Preconditions.checkObject returns for the quick setup datetime view model class name.
     */
    public static String resolveViewModelKey() {
        return (String) Preconditions.checkObject(QuickSetupDatetimeViewModelClass.viewModelClassName());
    }
}
