/*
 * Contract for a coupon-list screen model: LiveData for coupons, error, loading, message,
 * registered and success, plus refresh.
 */
package app.viewmodel.friendreferral;

import androidx.lifecycle.LiveData;

public interface FriendReferralCouponListViewModel2 {
    LiveData getCoupons();

    LiveData getError();

    LiveData getLoading();

    LiveData getMessage();

    LiveData getRegistered();

    LiveData getSuccess();

    void refresh();
}
