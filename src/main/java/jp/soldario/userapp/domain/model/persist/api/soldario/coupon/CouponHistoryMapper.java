/*
 * Builds a domain Coupon from a CouponHistory API record. Id, discount type, status and order
 * number are copied as they are, and the rest is wrapped in domain value types. The expiry time is
 * passed on as its toString text. A null near-expiry flag falls back to the caller's default, and
 * a null price means no discount price. The Japanese and English title and description are each
 * found by a separate linear scan of the record's lists.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.coupon;

import java.util.Iterator;
import java.util.Objects;

import jp.soldario.userapp.domain.model.Coupon;
import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString;
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.OrderNo;

public abstract class CouponHistoryMapper {
    /**
     * defaultNearExpire is used twice: as the fallback when the record has no near-expiry flag,
     * and unchanged as the final Coupon argument.
     */
    public static final Coupon toCoupon(CouponHistory couponHistory, boolean defaultNearExpire) {
        // These are declared up front because each search loop below assigns its match in both
        // branches before breaking out.
        Object enDescriptionMatch;
        CouponFareDiscountPrice discountPrice;
        String jaTitle;
        Object jaDescriptionMatch;
        String enTitle;
        Object enTitleMatch;
        Object jaTitleMatch;
        CouponHistoryId id = couponHistory.getId();
        CouponDiscountType discountType = couponHistory.getDiscountType();
        CouponExpireDateTimeString expireDateTime = new CouponExpireDateTimeString(couponHistory.getExpireDateTime().toString());
        Boolean isNearExpireDatetime = couponHistory.isNearExpireDatetime();
        // For example, a null flag with defaultNearExpire true gives true, while an explicit false
        // from the record stays false.
        boolean nearExpire = isNearExpireDatetime != null ? isNearExpireDatetime.booleanValue() : defaultNearExpire;
        CouponUseStatus status = couponHistory.getStatus();
        OrderNo orderNo = couponHistory.getOrderNo();
        Integer price = couponHistory.getPrice();
        // A missing price leaves discountPrice null instead of creating a zero amount.
        if (price != null) {
            discountPrice = new CouponFareDiscountPrice(couponHistory.getPrice().intValue());
        } else {
            discountPrice = null;
        }
        // Titles and descriptions are picked per language; a missing entry becomes an empty string.
        Iterator jaTitleIterator = couponHistory.getTitleList().iterator();
        // Stops at the first entry whose language is exactly "ja", ignoring later entries with
        // that language; running off the end of the list leaves the match null.
        while (true) {
            if (jaTitleIterator.hasNext()) {
                jaTitleMatch = jaTitleIterator.next();
                // Objects.equals lets an entry with a null language be skipped instead of
                // throwing.
                if (Objects.equals(((CouponHistory.Title) jaTitleMatch).getLanguage(), "ja")) {
                    break;
                }
            } else {
                jaTitleMatch = null;
                break;
            }
        }
        CouponHistory.Title jaTitleEntry = (CouponHistory.Title) jaTitleMatch;
        // An entry that exists but has a null title is treated the same as a missing entry.
        if (jaTitleEntry == null || (jaTitle = jaTitleEntry.getTitle()) == null) {
            jaTitle = "";
        }
        Iterator enTitleIterator = couponHistory.getTitleList().iterator();
        while (true) {
            if (enTitleIterator.hasNext()) {
                enTitleMatch = enTitleIterator.next();
                if (Objects.equals(((CouponHistory.Title) enTitleMatch).getLanguage(), "en")) {
                    break;
                }
            } else {
                enTitleMatch = null;
                break;
            }
        }
        CouponHistory.Title enTitleEntry = (CouponHistory.Title) enTitleMatch;
        // Both names are always non-null; for example, a title list holding only an "en" entry
        // "Sale" gives ja "" and en "Sale".
        DisplayNames displayNames = new DisplayNames(jaTitle, (enTitleEntry == null || (enTitle = enTitleEntry.getTitle()) == null) ? "" : enTitle);
        Iterator jaDescriptionIterator = couponHistory.getDescriptionList().iterator();
        while (true) {
            if (jaDescriptionIterator.hasNext()) {
                jaDescriptionMatch = jaDescriptionIterator.next();
                if (Objects.equals(((CouponHistory.Description) jaDescriptionMatch).getLanguage(), "ja")) {
                    break;
                }
            } else {
                jaDescriptionMatch = null;
                break;
            }
        }
        CouponHistory.Description jaDescriptionEntry = (CouponHistory.Description) jaDescriptionMatch;
        String jaDescription = jaDescriptionEntry != null ? jaDescriptionEntry.getDescription() : null;
        if (jaDescription == null) {
            jaDescription = "";
        }
        Iterator enDescriptionIterator = couponHistory.getDescriptionList().iterator();
        while (true) {
            if (enDescriptionIterator.hasNext()) {
                enDescriptionMatch = enDescriptionIterator.next();
                if (Objects.equals(((CouponHistory.Description) enDescriptionMatch).getLanguage(), "en")) {
                    break;
                }
            } else {
                enDescriptionMatch = null;
                break;
            }
        }
        CouponHistory.Description enDescriptionEntry = (CouponHistory.Description) enDescriptionMatch;
        String enDescription = enDescriptionEntry != null ? enDescriptionEntry.getDescription() : null;
        // Descriptions go into a second DisplayNames with the same empty-string fallback, and
        // defaultNearExpire is passed as given, whatever flag the record carried.
        return new Coupon(id, discountType, expireDateTime, nearExpire, status, orderNo, discountPrice, displayNames, new DisplayNames(jaDescription, enDescription != null ? enDescription : ""), defaultNearExpire);
    }
}
