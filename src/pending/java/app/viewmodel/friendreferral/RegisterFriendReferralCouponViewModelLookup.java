package app.viewmodel.friendreferral;

public abstract class RegisterFriendReferralCouponViewModelLookup implements k7.a_2 {
    public static String lookupClassName() {
        // The result is cast to String, so c must return a String for this name.
        return (String) w5.c_2.c(RegisterFriendReferralCouponViewModelName.getClassName());
    }
}
