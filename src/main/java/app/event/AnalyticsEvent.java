/*
 * Defines the app's analytics events as implementations of one interface. Each event supplies a
 * constant event name and a map of parameters, which EventConverter wraps into a KarteEvent for
 * KarteEventSender to track. Events with parameters are immutable value classes: their
 * constructors reject null reference fields, and their equals, hashCode and toString cover every
 * field. Parameterless events expose a shared INSTANCE and delegate values() to
 * EventValues.values, so they send an empty map.
 */
package app.event;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Map;

import jp.soldario.userapp.analytics.karte.KarteEventOrderType;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import jp.soldario.userapp.domain.model.ReserveNo;
import jp.soldario.userapp.domain.model.SubscriptionId;

public interface AnalyticsEvent {

    /**
     * Each implementation returns a string literal, so every instance of a given class reports the
     * same name.
     */
    String eventName();
    /**
     * Raw Map keyed by snake_case strings; the values mix Strings, Booleans, Integers, Dates and
     * whatever KarteEventOrderType.getValue returns, so consumers cannot rely on one value type.
     */
    Map values();

    /**
     * Default values for events without parameters.
     */
    abstract class EventValues {
        /**
         * Shared default for parameterless events, returning the map built by MapsKt.emptyMap().
         */
        public static Map values(AnalyticsEvent event) {
            // The event argument is ignored, so every singleton that passes itself gets the same
            // result.
            return MapsKt.emptyMap();
        }
    }

    /**
     * Carries only an order number, which values() sends as its toString text under order_no, so
     * the payload format follows OrderNo.toString.
     */
    final class SearchSuccess implements AnalyticsEvent {
        public final OrderNo orderNo;

        public SearchSuccess(OrderNo orderNo) {
            // Fails at construction on null, which lets hashCode and values() dereference orderNo
            // without checks.
            Intrinsics.checkNotNullParameter(orderNo, "orderNo");
            this.orderNo = orderNo;
        }

        @Override
        public String eventName() {
            return "search_success";
        }

        @Override
        public boolean equals(Object o) {
            // Identity shortcut first; the instanceof test that follows also returns false for
            // null, because the class is final and only exact SearchSuccess instances pass it.
            if (this == o) {
                return true;
            }
            if (!(o instanceof SearchSuccess)) {
                return false;
            }
            SearchSuccess other = (SearchSuccess) o;
            return Intrinsics.areEqual(orderNo, other.orderNo);
        }

        @Override
        public int hashCode() {
            // Consistent with equals, which compares only orderNo.
            return orderNo.hashCode();
        }

        @Override
        public String toString() {
            return "SearchSuccess(orderNo=" + orderNo + ")";
        }

        @Override
        public Map values() {
            return MapsKt.mapOf(
                    TuplesKt.to("order_no", orderNo.toString())
            );
        }
    }

    /**
     * Records which tab was chosen, carrying only the subscription flag.
     */
    final class SelectSpotTab implements AnalyticsEvent {
        public final boolean isSubscribed;

        public SelectSpotTab(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }

        @Override
        public String eventName() {
            return "select_spot_tab";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SelectSpotTab)) {
                return false;
            }
            SelectSpotTab other = (SelectSpotTab) o;
            return isSubscribed == other.isSubscribed;
        }

        @Override
        public int hashCode() {
            // Maps true to 1 and false to 0, the only two possible hashes, which matches equals
            // comparing just this flag.
            return isSubscribed ? 1 : 0;
        }

        @Override
        public String toString() {
            return "SelectSpotTab(isSubscribed=" + isSubscribed + ")";
        }

        @Override
        public Map values() {
            // The boolean is autoboxed, so the map holds a Boolean under is_subscribed rather than
            // a string.
            return MapsKt.mapOf(
                    TuplesKt.to("is_subscribed",isSubscribed)
            );
        }

    }

    /**
     * Spot selection event; the subscription flag, spot id and address all go into both equality
     * and the payload.
     */
    final class SelectSpot implements AnalyticsEvent {
        public final boolean isSubscribed;
        public final String spotId;
        public final String address;

        public SelectSpot(boolean isSubscribed, String spotId, String address) {
            // Only the two String fields are checked; the primitive flag cannot be null.
            Intrinsics.checkNotNullParameter(spotId, "spotId");
            Intrinsics.checkNotNullParameter(address, "address");
            this.isSubscribed = isSubscribed;
            this.spotId = spotId;
            this.address = address;
        }

        @Override
        public String eventName() {
            return "select_spot";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SelectSpot)) {
                return false;
            }
            SelectSpot other = (SelectSpot) o;
            if (isSubscribed != other.isSubscribed) {
                return false;
            }
            if (!Intrinsics.areEqual(spotId, other.spotId)) {
                return false;
            }
            return Intrinsics.areEqual(address, other.address);
        }

        @Override
        public int hashCode() {
            // Combines fields in declaration order with multiplier 31: for true, a spotId hash of
            // 5 and an address hash of 7, the result is (1*31+5)*31+7 = 1123. Large hashes wrap on
            // int overflow.
            return ((isSubscribed ? 1 : 0) * 31 + spotId.hashCode()) * 31 + address.hashCode();
        }

        @Override
        public String toString() {
            return "SelectSpot(isSubscribed=" + isSubscribed + ", spotId=" + spotId + ", address=" + address + ")";
        }

        @Override
        public Map values() {
            return MapsKt.mapOf(
                    TuplesKt.to("is_subscribed", isSubscribed),
                    TuplesKt.to("spot_id", spotId),
                    TuplesKt.to("address", address)
            );
        }
    }

    /**
     * Same fields, null checks, hash formula and map keys as SelectSpot but reported as rate_spot;
     * because equals uses instanceof on its own class, a RateSpot never equals a SelectSpot with
     * identical fields.
     */
    final class RateSpot implements AnalyticsEvent {
        public final boolean isSubscribed;
        public final String spotId;
        public final String address;

        public RateSpot(boolean isSubscribed, String spotId, String address) {
            Intrinsics.checkNotNullParameter(spotId, "spotId");
            Intrinsics.checkNotNullParameter(address, "address");
            this.isSubscribed = isSubscribed;
            this.spotId = spotId;
            this.address = address;
        }

        @Override
        public String eventName() {
            return "rate_spot";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RateSpot)) {
                return false;
            }
            RateSpot other = (RateSpot) o;
            if (isSubscribed != other.isSubscribed) {
                return false;
            }
            if (!Intrinsics.areEqual(spotId, other.spotId)) {
                return false;
            }
            return Intrinsics.areEqual(address, other.address);
        }

        @Override
        public int hashCode() {
            return ((isSubscribed ? 1 : 0) * 31 + spotId.hashCode()) * 31 + address.hashCode();
        }

        @Override
        public String toString() {
            return "RateSpot(isSubscribed=" + isSubscribed + ", spotId=" + spotId + ", address=" + address + ")";
        }

        @Override
        public Map values() {
            return MapsKt.mapOf(
                    TuplesKt.to("is_subscribed", isSubscribed),
                    TuplesKt.to("spot_id", spotId),
                    TuplesKt.to("address", address)
            );
        }
    }

    /**
     * Reported as auto_renewal_off. Equality uses SubscriptionId.equals, while the payload sends
     * the id's numeric value rather than its toString.
     */
    final class StopPremiumAutoRenewal implements AnalyticsEvent {
        public final SubscriptionId subscriptionId;

        public StopPremiumAutoRenewal(SubscriptionId subscriptionId) {
            Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
            this.subscriptionId = subscriptionId;
        }

        @Override
        public String eventName() {
            return "auto_renewal_off";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StopPremiumAutoRenewal)) {
                return false;
            }
            StopPremiumAutoRenewal other = (StopPremiumAutoRenewal) o;
            return Intrinsics.areEqual(subscriptionId, other.subscriptionId);
        }

        @Override
        public int hashCode() {
            return subscriptionId.hashCode();
        }

        @Override
        public String toString() {
            return "StopPremiumAutoRenewal(subscriptionId=" + subscriptionId + ")";
        }

        @Override
        public Map values() {
            // The int cast makes the map hold a boxed Integer under subscription_id.
            return MapsKt.mapOf(
                    TuplesKt.to("subscription_id", (int) subscriptionId.getValue())
            );
        }
    }


    final class SearchFailDialogClose implements AnalyticsEvent {
        /**
         * Shared instance for this parameterless event. The class keeps Object's identity equals,
         * so any separately constructed instance does not equal INSTANCE.
         */
        public static final SearchFailDialogClose INSTANCE = new SearchFailDialogClose();

        @Override
        public String eventName() {
            return "search_fail_dialog_close";
        }

        @Override
        public Map values() {
            // Yields the empty map shared by parameterless events.
            return EventValues.values(this);
        }

    }

    final class LaunchAnimation implements AnalyticsEvent {
        /**
         * Shared instance; as with the other parameterless events, equality is by identity.
         */
        public static final LaunchAnimation INSTANCE = new LaunchAnimation();

        @Override
        public String eventName() {
            return "launch_animation";
        }

        @Override
        public Map values() {
            return EventValues.values(this);
        }
    }


    /**
     * Order event carrying the order type, the subscription flag and the order number, reported as
     * dispatched.
     */
    final class Dispatched implements AnalyticsEvent {
        public final KarteEventOrderType orderType;
        public final boolean isSubscribed;
        public final OrderNo orderNo;

        /**
         * orderType and orderNo must be non-null; the flag is primitive.
         */
        public Dispatched(KarteEventOrderType orderType, boolean isSubscribed, OrderNo orderNo) {
            Intrinsics.checkNotNullParameter(orderType, "orderType");
            Intrinsics.checkNotNullParameter(orderNo, "orderNo");
            this.orderType = orderType;
            this.isSubscribed = isSubscribed;
            this.orderNo = orderNo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Dispatched)) {
                return false;
            }
            Dispatched other = (Dispatched) o;
            // orderType is compared by reference rather than with equals.
            if (orderType != other.orderType) {
                return false;
            }
            if (isSubscribed != other.isSubscribed) {
                return false;
            }
            return Intrinsics.areEqual(orderNo, other.orderNo);
        }

        @Override
        public int hashCode() {
            // The flag sits in the middle of the combination: an orderType hash of 2, true and an
            // orderNo hash of 3 give (2*31+1)*31+3 = 1956.
            return (orderType.hashCode() * 31 + (isSubscribed ? 1 : 0)) * 31 + orderNo.hashCode();
        }

        @Override
        public String toString() {
            // Prints the lowercase event name as its prefix instead of the class name.
            return "dispatched(orderType=" + orderType + ", isSubscribed=" + isSubscribed + ", orderNo=" + orderNo + ")";
        }

        @Override
        public Map values() {
            return MapsKt.mapOf(
                    TuplesKt.to("order_type", orderType.getValue()),
                    TuplesKt.to("is_subscribed", isSubscribed),
                    TuplesKt.to("order_no", orderNo.toString())
            );
        }

        @Override
        public String eventName() {
            return "dispatched";
        }
    }

    /**
     * Mirrors Dispatched field for field, including the null checks, reference comparison of
     * orderType, hash formula and map keys, and differs only in reporting as departured.
     */
    final class Departured implements AnalyticsEvent {
        public final KarteEventOrderType orderType;
        public final boolean isSubscribed;
        public final OrderNo orderNo;

        public Departured(KarteEventOrderType orderType, boolean isSubscribed, OrderNo orderNo) {
            Intrinsics.checkNotNullParameter(orderType, "orderType");
            Intrinsics.checkNotNullParameter(orderNo, "orderNo");
            this.orderType = orderType;
            this.isSubscribed = isSubscribed;
            this.orderNo = orderNo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Departured)) {
                return false;
            }
            Departured other = (Departured) o;
            if (orderType != other.orderType) {
                return false;
            }
            if (isSubscribed != other.isSubscribed) {
                return false;
            }
            return Intrinsics.areEqual(orderNo, other.orderNo);
        }

        @Override
        public int hashCode() {
            return (orderType.hashCode() * 31 + (isSubscribed ? 1 : 0)) * 31 + orderNo.hashCode();
        }

        @Override
        public String toString() {
            return "departured(orderType=" + orderType + ", isSubscribed=" + isSubscribed + ", orderNo=" + orderNo + ")";
        }

        @Override
        public Map values() {
            return MapsKt.mapOf(
                    TuplesKt.to("order_type", orderType.getValue()),
                    TuplesKt.to("is_subscribed", isSubscribed),
                    TuplesKt.to("order_no", orderNo.toString())
            );
        }

        @Override
        public String eventName() {
            return "departured";
        }

    }

    /**
     * Driver rating event reported as rate_driver; the score and five identifying fields all take
     * part in equality and the payload.
     */
    final class DriverRating implements AnalyticsEvent {
        public final int score;
        public final OrderNo orderNo;
        public final String companyName;
        public final String subCompanyName;
        public final String salesOfficeName;
        public final String driverCode;

        public DriverRating(int score, OrderNo orderNo, String companyName, String subCompanyName,
                String salesOfficeName, String driverCode) {
            // All five reference parameters are checked, in declaration order, so the first null
            // one is the one reported in the exception.
            Intrinsics.checkNotNullParameter(orderNo, "orderNo");
            Intrinsics.checkNotNullParameter(companyName, "companyName");
            Intrinsics.checkNotNullParameter(subCompanyName, "subCompanyName");
            Intrinsics.checkNotNullParameter(salesOfficeName, "salesOfficeName");
            Intrinsics.checkNotNullParameter(driverCode, "driverCode");
            this.score = score;
            this.orderNo = orderNo;
            this.companyName = companyName;
            this.subCompanyName = subCompanyName;
            this.salesOfficeName = salesOfficeName;
            this.driverCode = driverCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DriverRating)) {
                return false;
            }
            DriverRating other = (DriverRating) o;
            if (score != other.score) {
                return false;
            }
            if (!Intrinsics.areEqual(orderNo, other.orderNo)) {
                return false;
            }
            if (!Intrinsics.areEqual(companyName, other.companyName)) {
                return false;
            }
            if (!Intrinsics.areEqual(subCompanyName, other.subCompanyName)) {
                return false;
            }
            if (!Intrinsics.areEqual(salesOfficeName, other.salesOfficeName)) {
                return false;
            }
            return Intrinsics.areEqual(driverCode, other.driverCode);
        }

        @Override
        public int hashCode() {
            // Integer.hashCode(score) is the score itself; with score 4 and every other field
            // hashing to 0, the result is 4*31^5 = 114516604.
            return ((((Integer.hashCode(score) * 31 + orderNo.hashCode()) * 31 + companyName.hashCode()) * 31
                    + subCompanyName.hashCode()) * 31 + salesOfficeName.hashCode()) * 31 + driverCode.hashCode();
        }

        @Override
        public String toString() {
            return "DriverRating(score=" + score + ", orderNo=" + orderNo + ", companyName=" + companyName
                    + ", subCompanyName=" + subCompanyName + ", salesOfficeName=" + salesOfficeName
                    + ", driverCode=" + driverCode + ")";
        }

        @Override
        public Map values() {
            return MapsKt.mapOf(
                    TuplesKt.to("score", Integer.valueOf(score)),
                    TuplesKt.to("order_no", orderNo.toString()),
                    TuplesKt.to("company_name", companyName),
                    TuplesKt.to("sub_company_name", subCompanyName),
                    TuplesKt.to("sales_office_name", salesOfficeName),
                    TuplesKt.to("driver_code", driverCode)
            );
        }

        @Override
        public String eventName() {
            return "rate_driver";
        }

    }

    /**
     * Parameterless event with a shared INSTANCE; values() comes from EventValues and is therefore
     * empty.
     */
    final class ReservationAgreement implements AnalyticsEvent {
        public static final ReservationAgreement INSTANCE = new ReservationAgreement();

        @Override
        public Map values() {
            return EventValues.values(this);
        }

        @Override
        public String eventName() {
            return "reservation_agreement";
        }
    }

    /**
     * Reservation event reported as reserve_order_create, carrying the reservation number and the
     * reserved date and time.
     */
    final class CompleteReserveOrder implements AnalyticsEvent {
        public final ReserveNo reserveOrderNo;
        public final ReserveDateTimeString reserveOrderDate;

        /**
         * Both value objects are required, and values() dereferences each of them without further
         * checks.
         */
        public CompleteReserveOrder(ReserveNo reserveOrderNo, ReserveDateTimeString reserveOrderDate) {
            Intrinsics.checkNotNullParameter(reserveOrderNo, "reserveOrderNo");
            Intrinsics.checkNotNullParameter(reserveOrderDate, "reserveOrderDate");
            this.reserveOrderNo = reserveOrderNo;
            this.reserveOrderDate = reserveOrderDate;
        }

        @Override
        public String eventName() {
            return "reserve_order_create";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CompleteReserveOrder)) {
                return false;
            }
            CompleteReserveOrder other = (CompleteReserveOrder) o;
            if (!Intrinsics.areEqual(reserveOrderNo, other.reserveOrderNo)) {
                return false;
            }
            return Intrinsics.areEqual(reserveOrderDate, other.reserveOrderDate);
        }

        @Override
        public int hashCode() {
            // Only the two stored fields are hashed, so the timestamp that values() generates
            // plays no part in equality.
            return reserveOrderNo.hashCode() * 31 + reserveOrderDate.hashCode();
        }

        @Override
        public String toString() {
            return "CompleteReserveOrder(reserveOrderNo=" + reserveOrderNo + ", reserveOrderDate=" + reserveOrderDate + ")";
        }

        @Override
        public Map values() {
            // reserve_create_date is a fresh Date taken on each call, so two calls to values() can
            // differ. reserve_order_date is rebuilt from epoch milliseconds, which drops any
            // precision finer than a millisecond.
            return MapsKt.mapOf(
                    TuplesKt.to("reserve_order_no", reserveOrderNo.toString()),
                    TuplesKt.to("reserve_create_date", new Date()),
                    TuplesKt.to("reserve_order_date", new Date(reserveOrderDate.getDateTime().toInstant().toEpochMilli()))
            );
        }
    }
}
