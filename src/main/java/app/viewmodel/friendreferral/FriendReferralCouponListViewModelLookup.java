/*
 * Supplies the coupon-list view-model class name through a Dagger check that throws if
 * getClassName returns null.
 */
package app.viewmodel.friendreferral;

public abstract class FriendReferralCouponListViewModelLookup implements dagger.internal.Factory {
    public static String lookupClassName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(FriendReferralCouponListViewModelName.getClassName());
    }
}
