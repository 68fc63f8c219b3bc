/*
 * Builds a ReserveOrder from a ReserveOrderResponse in one pass, wrapping raw ids, numbers and
 * strings in their value types. Nested points go through DeparturePointMapperKt and
 * DestinationPointMapperKt, subscription discounts through SubscriptionDiscountMapper, and
 * payments through ReservePaymentMapper. Raw payment type, payment status and reserve status
 * values are resolved by the companions' fromRawValue. Depending on the field, optional values are
 * either defaulted to an empty string or empty list, or left null, and every result is passed by
 * position to the ReserveOrder constructor.
 */
package mapper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.mapper.reserve.ReservePaymentMapper;
import app.mapper.reserve.SubscriptionDiscountMapper;

import jp.soldario.userapp.data.api.soldario.response.DestinationPointResponse;
import jp.soldario.userapp.data.api.soldario.response.ReserveOrderResponse;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CouponReserveSystemFeeDiscountPrice;
import jp.soldario.userapp.domain.model.DeparturePoint;
import jp.soldario.userapp.domain.model.DestinationPoint;
import jp.soldario.userapp.domain.model.EncryptedPaymentValue;
import jp.soldario.userapp.domain.model.FirestoreMessageKey;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.PaymentStatus;
import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import jp.soldario.userapp.domain.model.ReserveFee;
import jp.soldario.userapp.domain.model.ReserveNo;
import jp.soldario.userapp.domain.model.ReserveOrder;
import jp.soldario.userapp.domain.model.ReserveOrderId;
import jp.soldario.userapp.domain.model.ReservePaymentType;
import jp.soldario.userapp.domain.model.ReserveStatus;
import jp.soldario.userapp.domain.model.ReserveTypeId;
import jp.soldario.userapp.domain.model.UserSubscriptionId;
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.ReservePayment;
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.SubscriptionDiscount;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see ReserveOrderResponse
 * @see ReserveOrder
 */
public abstract class ReserveOrderMapper {
    public static final ReserveOrder toReserveOrder(final ReserveOrderResponse $this$toReserveOrder) {
        final List list6;
        // Throws at once on a null response, so no nested mapper runs.
        Intrinsics.checkNotNullParameter($this$toReserveOrder, "<this>");
        final ReserveOrderId reserveOrderId = new ReserveOrderId($this$toReserveOrder.getReserveOrderId());
        final ReserveNo reserveNo = new ReserveNo($this$toReserveOrder.getReserveNo());
        final String orderNoValue = $this$toReserveOrder.getOrderNo();
        // A missing order number becomes an empty OrderNo rather than null.
        final OrderNo orderNo = new OrderNo(orderNoValue != null ? orderNoValue : "");
        final ReserveDateTimeString reserveDateTimeString = new ReserveDateTimeString($this$toReserveOrder.getReserveDatetime());
        // The departure point is required: a null response here makes toDeparturePoint throw.
        final DeparturePoint departurePoint = DeparturePointMapperKt.toDeparturePoint($this$toReserveOrder.getDeparturePointResponse());
        final DestinationPointResponse destinationPointResponse = $this$toReserveOrder.getDestinationPointResponse();
        DestinationPoint destinationPoint;
        // The destination is optional and stays null when the response has none.
        if (destinationPointResponse != null) {
            destinationPoint = DestinationPointMapperKt.toDestinationPoint(destinationPointResponse);
        } else {
            destinationPoint = null;
        }
        final Iterable<String> iterable = $this$toReserveOrder.getCompanyCodeList();
        // The capacity is the source size when the source is a Collection, otherwise 10, so the
        // list rarely grows while it fills.
        final ArrayList<CompanyCode> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // The company code list is read without a null check, so the response must supply one; the
        // codes keep their order.
        final Iterator<String> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            collection.add(new CompanyCode(iterator.next()));
        }
        // The type id and system fee are wrapped without any null handling here.
        final ReserveTypeId reserveTypeId = new ReserveTypeId($this$toReserveOrder.getReserveTypeId());
        final ReserveFee reserveFee = new ReserveFee($this$toReserveOrder.getSystemFee());
        final CouponReserveSystemFeeDiscountPrice couponReserveSystemFeeDiscountPrice;
        // The discount is wrapped only when present; otherwise the order carries null. The getter
        // is read twice, once for the test and once for the value.
        if ($this$toReserveOrder.getCouponReserveDiscountFee() != null) {
            couponReserveSystemFeeDiscountPrice = new CouponReserveSystemFeeDiscountPrice($this$toReserveOrder.getCouponReserveDiscountFee());
        } else {
            couponReserveSystemFeeDiscountPrice = null;
        }
        final CouponHistoryId couponHistoryId;
        // Same pattern: an absent coupon history id maps to null.
        if ($this$toReserveOrder.getCouponHistoryId() != null) {
            couponHistoryId = new CouponHistoryId($this$toReserveOrder.getCouponHistoryId());
        } else {
            couponHistoryId = null;
        }
        final List<Long> list = $this$toReserveOrder.getUserSubscriptionIdList();
        ArrayList<UserSubscriptionId> list2;
        // A null subscription id list stays null. This differs from the discount, payment and car
        // type lists below, which fall back to CollectionsKt.emptyList().
        if (list != null) {
            final Iterable<Long> iterable2 = list;
            final Collection<UserSubscriptionId> collection2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (final Object next2 : iterable2) {
                // Each boxed id is unboxed through Number before it is wrapped.
                final long n = ((Number) next2).longValue();
                collection2.add(new UserSubscriptionId(n));
            }
            // The cast holds because collection2 was created as an ArrayList.
            list2 = (ArrayList<UserSubscriptionId>) collection2;
        } else {
            list2 = null;
        }
        final List<SubscriptionDiscount> list3 = $this$toReserveOrder.getSubscriptionDiscountList();
        List list4;
        if (list3 != null) {
            final Iterable<SubscriptionDiscount> iterable3 = list3;
            final Collection collection3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
            for (final Object next3 : iterable3) {
                // Each discount goes through SubscriptionDiscountMapper.toSubscriptionDiscount,
                // keeping source order.
                collection3.add(SubscriptionDiscountMapper.toSubscriptionDiscount((SubscriptionDiscount) next3));
            }
            list4 = (List) collection3;
        } else {
            list4 = CollectionsKt.emptyList();
        }
        // Payment type and status are passed to fromRawValue as received, with no defaulting here,
        // unlike the reserve status below.
        final ReservePaymentType fromRawValue = ReservePaymentType.Companion.fromRawValue($this$toReserveOrder.getPaymentType());
        final PaymentStatus fromRawValue2 = PaymentStatus.Companion.fromRawValue($this$toReserveOrder.getPaymentStatus());
        final EncryptedPaymentValue encryptedPaymentValue = new EncryptedPaymentValue($this$toReserveOrder.getEncryptedPaymentValue());
        final ReserveStatus.Companion companion = ReserveStatus.Companion;
        final String reserveStatus = $this$toReserveOrder.getReserveStatus();
        String s;
        // A missing reserve status becomes an empty string before fromRawValue, so that method
        // never receives null from here.
        if (reserveStatus != null) {
            s = reserveStatus;
        } else {
            s = "";
        }
        // Whatever fromRawValue returns for an empty string is what an order without a status
        // gets.
        final ReserveStatus fromRawValue3 = companion.fromRawValue(s);
        final List<ReservePayment> list5 = $this$toReserveOrder.getReservePaymentList();
        List list7;
        if (list5 != null) {
            final Iterable<ReservePayment> iterable5 = list5;
            final Collection collection5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable5, 10));
            for (final Object next4 : iterable5) {
                // Each payment is converted with ReservePaymentMapper.toServiceFeePayment, keeping
                // its order.
                collection5.add(ReservePaymentMapper.toServiceFeePayment((ReservePayment) next4));
            }
            list7 = (List) collection5;
        } else {
            list7 = CollectionsKt.emptyList();
        }
        final List carTypeCodeList = $this$toReserveOrder.getCarTypeCodes();
        // Car type codes are not rebuilt: the response's own list is handed to the order, or an
        // empty list when it is absent.
        if (carTypeCodeList != null) {
            list6 = carTypeCodeList;
        } else {
            list6 = CollectionsKt.emptyList();
        }
        // The arguments are positional and must match the ReserveOrder constructor order. The
        // message key is wrapped inline, and the company codes go in as the ArrayList filled
        // above.
        return new ReserveOrder(reserveOrderId, reserveNo, orderNo, reserveDateTimeString, departurePoint, destinationPoint, collection, reserveTypeId, reserveFee, couponReserveSystemFeeDiscountPrice, couponHistoryId, list2, list4, fromRawValue, fromRawValue2, encryptedPaymentValue, fromRawValue3, list7, new FirestoreMessageKey($this$toReserveOrder.getMessageKey()), list6);
    }
}
