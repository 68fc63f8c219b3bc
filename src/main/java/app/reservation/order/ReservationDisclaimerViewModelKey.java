package app.reservation.order;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class ReservationDisclaimerViewModelKey implements Factory {
    /**
     * The key is whatever Preconditions.checkNotNullFromProvides returns for the disclaimer view model class name.
     */
    public static String resolveViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(ReservationDisclaimerViewModelClass.viewModelClassName());
    }
}
