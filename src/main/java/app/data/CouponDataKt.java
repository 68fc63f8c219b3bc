/*
 * Converts a CouponBaseWithHistory into the booking layer's CouponLists by mapping each of its
 * three record lists with a separate toCoupon function, keeping list order. The base entity itself
 * is not read.
 */
package app.data;

import app.booking.CouponLists;
import app.entity.CouponAvailableEntity;
import app.entity.CouponFromEntityKt;
import app.entity.CouponFromHistoryKt;
import app.entity.CouponLatestExpiredEntity;
import app.entity.CouponMapper;
import app.entity.CouponUsingEntity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class CouponDataKt {
    /**
     * Builds three ArrayLists sized to their source lists; collectionSizeOrDefault falls back to
     * 10 only for iterables that are not Collections. They are passed to CouponLists in the order
     * available, latest expired, using. An empty source list yields an empty result list, not
     * null.
     */
    public static final CouponLists toDomain(CouponBaseWithHistory couponBaseWithHistory) {
        Intrinsics.checkNotNullParameter(couponBaseWithHistory, "<this>");
        Iterable iterable = (Iterable) couponBaseWithHistory.getCouponAvailableEntityList();
        ArrayList availableCoupons = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each element is cast to the entity type of its list, so an element of another type
            // throws ClassCastException here.
            availableCoupons.add(CouponMapper.toCoupon((CouponAvailableEntity) it.next()));
        }
        Iterable iterable2 = (Iterable) couponBaseWithHistory.getCouponLatestExpiredEntityList();
        ArrayList latestExpiredCoupons = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            latestExpiredCoupons.add(CouponFromHistoryKt.toCoupon((CouponLatestExpiredEntity) it2.next()));
        }
        Iterable iterable3 = (Iterable) couponBaseWithHistory.getCouponUsingEntityList();
        ArrayList usingCoupons = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
        Iterator it3 = iterable3.iterator();
        while (it3.hasNext()) {
            usingCoupons.add(CouponFromEntityKt.toCoupon((CouponUsingEntity) it3.next()));
        }
        return new CouponLists(availableCoupons, latestExpiredCoupons, usingCoupons);
    }
}
