/*
 * Dagger provider that returns the name from RegisterCouponCodeViewModelName and throws a
 * NullPointerException if it is null.
 */
package viewmodel.name;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class RegisterCouponCodeViewModelKey implements Provider {
    public static String viewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(RegisterCouponCodeViewModelName.viewModelName());
    }
}
