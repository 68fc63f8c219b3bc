package viewmodel.name;

import factory.DependencyProvider;

import dagger.internal.Preconditions;

public abstract class CouponReferralViewModelKey implements DependencyProvider {
    /**
     * Provides the coupon referral view model key, rejecting a null name.
     */
    public static String viewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(CouponReferralViewModelName.viewModelName());
    }
}
