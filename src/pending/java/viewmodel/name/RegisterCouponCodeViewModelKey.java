package viewmodel.name;

import factory.DependencyProvider;

import dagger.internal.Preconditions;

public abstract class RegisterCouponCodeViewModelKey implements DependencyProvider {
    /**
     * Provides the register coupon code view model key, rejecting a null name.
     */
    public static String viewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(RegisterCouponCodeViewModelName.viewModelName());
    }
}
