package app.reservation.order;

import dagger.internal.Factory;

import preconditions.Preconditions;

public abstract class ReservationDisclaimerViewModelKey implements Factory {
    /**
     * The key is whatever Preconditions.checkObject returns for the disclaimer view model class name.
     */
    public static String resolveViewModelKey() {
        return (String) Preconditions.checkObject(ReservationDisclaimerViewModelClass.viewModelClassName());
    }
}
