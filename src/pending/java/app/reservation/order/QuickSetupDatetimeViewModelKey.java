package app.reservation.order;

import k7.a_2;

import w5.c_2;

public abstract class QuickSetupDatetimeViewModelKey implements a_2 {
    /**
     * The key is whatever c_2.c returns for the quick setup datetime view model class name.
     */
    public static String resolveViewModelKey() {
        return (String) c_2.c(QuickSetupDatetimeViewModelClass.viewModelClassName());
    }
}
