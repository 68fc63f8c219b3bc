/*
 * Turns friend-referral code calls to the API into Rx Singles. fetchFriendCodeList passes paging
 * straight through. registerFriendCode maps the registration response to one Coupon through
 * toCoupon. toCoupon totals the price over every history in the response. It takes the id, type,
 * expiry, status and order number from the first history, and picks the Japanese and English
 * titles and descriptions by language tag, each defaulting to an empty string. The service holds
 * only the API reference, so its calls share no other state.
 */
package app.coupon.registration;

import app.booking.CaseInsensitiveString;

import app.data.remote.ReserveApi;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import java.util.Iterator;

import jp.soldario.userapp.domain.model.Coupon;
import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString;
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.persist.api.soldario.FriendCodeListResponse;
import jp.soldario.userapp.domain.model.persist.api.soldario.RegisterFriendCodeResponse;
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistory;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CouponRegistrationService {
    /**
     * API client; every network call in this service goes through it.
     */
    public final ReserveApi soldarioService;

    public CouponRegistrationService(ReserveApi soldarioService) {
        Intrinsics.checkNotNullParameter(soldarioService, "soldarioService");
        this.soldarioService = soldarioService;
    }

    /**
     * Returns the API's Single unchanged; page and pageSize are forwarded without any checks.
     */
    public final Single<FriendCodeListResponse> fetchFriendCodeList(int page, int pageSize) {
        return this.soldarioService.friendCodeList(page, pageSize);
    }

    public final Single<Coupon> registerFriendCode(CaseInsensitiveString code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // The mapping runs only when the API Single emits. An API error skips it and is passed on,
        // and an exception thrown in toCoupon, such as one from an empty history list, becomes an
        // error of the returned Single.
        Single<Coupon> result = this.soldarioService.registerFriendCode(code).map(new Function() {
            public final Coupon map(RegisterFriendCodeResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return CouponRegistrationService.toCouponOf(CouponRegistrationService.this, it);
            }

            // The RxJava Function entry point: it casts the untyped value and hands it to map.
            @Override
            public Object apply(Object o) {
                return map((RegisterFriendCodeResponse) o);
            }
        });
        // Fails with an exception if map produced a null Single instead of returning it.
        Intrinsics.checkNotNullExpressionValue(result, "fun registerFriendCode(c\u2026p { it.toCoupon() }\n    }");
        return result;
    }

    /**
     * The caller must pass a response whose history list is non-empty, or building the coupon
     * throws.
     */
    public final Coupon toCoupon(RegisterFriendCodeResponse registerFriendCodeResponse) {
        int total = 0;

        // The discount price is the sum over all histories; the other fields come from the first one.
        for (CouponHistory history : registerFriendCodeResponse.getCouponHistoryList()) {
            Integer price = history.getPrice();
            // A null price counts as 0, so prices 500, null and 300 total 800.
            total += price != null ? price.intValue() : 0;
        }

        // first takes the first element of the list; an empty history list fails here after the loop
        // has already summed nothing.
        CouponHistory couponHistory = CollectionsKt.first(registerFriendCodeResponse.getCouponHistoryList());
        CouponHistoryId idOrCouponHistoryToken = couponHistory.getId();
        CouponDiscountType discountType = couponHistory.getDiscountType();
        // The expiry is kept as the string form of the first history's expire date-time.
        CouponExpireDateTimeString couponExpireDateTimeString = new CouponExpireDateTimeString(couponHistory.getExpireDateTime().toString());
        Boolean isNearExpireDatetime = couponHistory.isNearExpireDatetime();
        // A missing near-expiry flag is treated as false.
        boolean booleanValue = isNearExpireDatetime != null ? isNearExpireDatetime.booleanValue() : false;
        CouponUseStatus status = couponHistory.getStatus();
        OrderNo orderNo = couponHistory.getOrderNo();
        CouponFareDiscountPrice couponFareDiscountPrice = new CouponFareDiscountPrice(total);

        String str = "";

        // Linear search for the first title tagged exactly "ja". Later titles with the same tag
        // are ignored, and if none matches, foundTitleJa stays null.
        Iterator iterator1 = couponHistory.getTitleList().iterator();
        Object foundTitleJa;
        while (true) {
            if (!iterator1.hasNext()) {
                foundTitleJa = null;
                break;
            } else {
                Object next = iterator1.next();
                if (Intrinsics.areEqual(((CouponHistory.Title) next).getLanguage(), "ja")) {
                    foundTitleJa = next;
                    break;
                }
            }
        }
        CouponHistory.Title title = (CouponHistory.Title) foundTitleJa;
        String titleJaTextToRead = title != null ? title.getTitle() : null;
        // A missing Japanese title, or one with null text, becomes an empty string rather than
        // null.
        if (titleJaTextToRead == null) {
            titleJaTextToRead = "";
        }

        // A second pass over the same title list, this time for the first "en" entry, with the
        // same empty-string fallback.
        Iterator iterator2 = couponHistory.getTitleList().iterator();
        Object foundTitleEn;
        while (true) {
            if (!iterator2.hasNext()) {
                foundTitleEn = null;
                break;
            } else {
                Object next = iterator2.next();
                if (Intrinsics.areEqual(((CouponHistory.Title) next).getLanguage(), "en")) {
                    foundTitleEn = next;
                    break;
                }
            }
        }
        CouponHistory.Title title2 = (CouponHistory.Title) foundTitleEn;
        String titleEnTextToRead = title2 != null ? title2.getTitle() : null;
        if (titleEnTextToRead == null) {
            titleEnTextToRead = "";
        }

        // DisplayNames takes the Japanese text first and the English text second; the description
        // pair below uses the same order.
        DisplayNames couponTitleTextToRead = new DisplayNames(titleJaTextToRead, titleEnTextToRead);

        // Descriptions are searched the same way, "ja" and then "en", in two separate passes.
        Iterator iterator3 = couponHistory.getDescriptionList().iterator();
        Object foundDescriptionJa;
        while (true) {
            if (!iterator3.hasNext()) {
                foundDescriptionJa = null;
                break;
            } else {
                Object next = iterator3.next();
                if (Intrinsics.areEqual(((CouponHistory.Description) next).getLanguage(), "ja")) {
                    foundDescriptionJa = next;
                    break;
                }
            }
        }
        CouponHistory.Description descriptionJaTextToRead = (CouponHistory.Description) foundDescriptionJa;
        String descriptionJaTextToRead1 = descriptionJaTextToRead != null ? descriptionJaTextToRead.getDescription() : null;
        if (descriptionJaTextToRead1 == null) {
            descriptionJaTextToRead1 = "";
        }

        Iterator iterator4 = couponHistory.getDescriptionList().iterator();
        Object foundDescriptionEn;
        while (true) {
            if (!iterator4.hasNext()) {
                foundDescriptionEn = null;
                break;
            } else {
                Object next = iterator4.next();
                if (Intrinsics.areEqual(((CouponHistory.Description) next).getLanguage(), "en")) {
                    foundDescriptionEn = next;
                    break;
                }
            }
        }
        CouponHistory.Description originalDescription = (CouponHistory.Description) foundDescriptionEn;
        // str keeps its initial empty string when there is no English description or its text is
        // null.
        if (originalDescription != null) {
            String text = originalDescription.getDescription();
            if (text != null) {
                str = text;
            }
        }

        DisplayNames couponDescriptionTextToRead = new DisplayNames(descriptionJaTextToRead1, str);
        // The last argument is always false for coupons built here.
        return new Coupon(idOrCouponHistoryToken, discountType, couponExpireDateTimeString, booleanValue, status, orderNo, couponFareDiscountPrice, couponTitleTextToRead, couponDescriptionTextToRead, false);
    }

    /**
     * Static bridge that takes the service explicitly; the mapper in registerFriendCode calls it
     * with the enclosing instance.
     */
    public static final Coupon toCouponOf(CouponRegistrationService couponRegistrationService, RegisterFriendCodeResponse registerFriendCodeResponse) {
        return couponRegistrationService.toCoupon(registerFriendCodeResponse);
    }
}
