/*
 * Describes each tap on the top screen as a value implementing TopViewClickEvent, so a single
 * parameter or stream can carry any of them. Taps with no data are shared INSTANCE singletons
 * without an equals override, so they match only by identity. Taps tied to data hold it in public
 * final fields and define equals, hashCode and toString from those fields. That data is a dialog's
 * phone number, an order number with its type, a banner's TopNavigationEvent, or a Choice for
 * reservation state. In these classes equals uses Objects.equals and accepts nulls, while hashCode
 * calls hashCode on the fields directly and throws on null.
 */
package jp.soldario.userapp.view.top.view_model;

import choice.Choice;
import java.util.Objects;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.state.OrderType;

public interface TopViewClickEvent {

    /**
     * Like every no-data event here, this class gets an implicit public constructor. Equality
     * checks therefore work only when callers pass INSTANCE rather than a new object.
     */
    public static final class ClickWalletTab implements TopViewClickEvent {
        public static final ClickWalletTab INSTANCE = new ClickWalletTab();
    }
    public static final class ClickFavoriteSetting implements TopViewClickEvent {
        public static final ClickFavoriteSetting INSTANCE = new ClickFavoriteSetting();
    }
    public static final class ClickAppInfoNews implements TopViewClickEvent {
        public static final ClickAppInfoNews INSTANCE = new ClickAppInfoNews();
    }
    public static final class ClickAppVersion implements TopViewClickEvent {
        public static final ClickAppVersion INSTANCE = new ClickAppVersion();
    }
    public static final class ClickChangeReservation implements TopViewClickEvent {
        public static final ClickChangeReservation INSTANCE = new ClickChangeReservation();
    }
    public static final class ClickCabMobileReserveAreaErrorDialogPositive implements TopViewClickEvent {
        public static final ClickCabMobileReserveAreaErrorDialogPositive INSTANCE = new ClickCabMobileReserveAreaErrorDialogPositive();
    }
    public static final class ClickCouponDispatchErrorDialogFragmentRetry implements TopViewClickEvent {
        public static final ClickCouponDispatchErrorDialogFragmentRetry INSTANCE = new ClickCouponDispatchErrorDialogFragmentRetry();
    }
    public static final class ClickCreditCardAuthErrorPositive implements TopViewClickEvent {
        public static final ClickCreditCardAuthErrorPositive INSTANCE = new ClickCreditCardAuthErrorPositive();
    }
    public static final class ClickCreditCardExpiredErrorDialogNeutral implements TopViewClickEvent {
        public static final ClickCreditCardExpiredErrorDialogNeutral INSTANCE = new ClickCreditCardExpiredErrorDialogNeutral();
    }
    /**
     * This class and the next are kept as separate types rather than one class with a button
     * field. Each is therefore matched by its own class, and neither can equal the other.
     */
    public static final class ClickNotExistsInAreaForCreditCardDialogNegative implements TopViewClickEvent {
        public static final ClickNotExistsInAreaForCreditCardDialogNegative INSTANCE = new ClickNotExistsInAreaForCreditCardDialogNegative();
    }
    public static final class ClickNotExistsInAreaForCreditCardDialogNeutral implements TopViewClickEvent {
        public static final ClickNotExistsInAreaForCreditCardDialogNeutral INSTANCE = new ClickNotExistsInAreaForCreditCardDialogNeutral();
    }
    public static final class ClickPredeterminedRouteNotAvailableDialogNegative implements TopViewClickEvent {
        public static final ClickPredeterminedRouteNotAvailableDialogNegative INSTANCE = new ClickPredeterminedRouteNotAvailableDialogNegative();
    }
    /**
     * Pairs with the negative variant above in the same way. The two never compare equal because
     * they are distinct classes with identity equality.
     */
    public static final class ClickPredeterminedRouteNotAvailableDialogPositive implements TopViewClickEvent {
        public static final ClickPredeterminedRouteNotAvailableDialogPositive INSTANCE = new ClickPredeterminedRouteNotAvailableDialogPositive();
    }
    public static final class ClickReserveSlotFailureDialogNegativeClose implements TopViewClickEvent {
        public static final ClickReserveSlotFailureDialogNegativeClose INSTANCE = new ClickReserveSlotFailureDialogNegativeClose();
    }
    public static final class ClickRetryCreateReserveOrderWithoutCoupon implements TopViewClickEvent {
        public static final ClickRetryCreateReserveOrderWithoutCoupon INSTANCE = new ClickRetryCreateReserveOrderWithoutCoupon();
    }
    public static final class ClickScheduledOrderAgreedErrorPositive implements TopViewClickEvent {
        public static final ClickScheduledOrderAgreedErrorPositive INSTANCE = new ClickScheduledOrderAgreedErrorPositive();
    }
    public static final class ClickCouponReferral implements TopViewClickEvent {
        public static final ClickCouponReferral INSTANCE = new ClickCouponReferral();
    }
    public static final class ClickMenuTab implements TopViewClickEvent {
        public static final ClickMenuTab INSTANCE = new ClickMenuTab();
    }
    public static final class ClickMessageDialogMessageReplay implements TopViewClickEvent {
        public static final ClickMessageDialogMessageReplay INSTANCE = new ClickMessageDialogMessageReplay();
    }
    public static final class ClickNormalTab implements TopViewClickEvent {
        public static final ClickNormalTab INSTANCE = new ClickNormalTab();
    }
    public static final class ClickOrderHistory implements TopViewClickEvent {
        public static final ClickOrderHistory INSTANCE = new ClickOrderHistory();
    }
    public static final class ClickPaymentSetting implements TopViewClickEvent {
        public static final ClickPaymentSetting INSTANCE = new ClickPaymentSetting();
    }
    public static final class ClickBraneMex implements TopViewClickEvent {
        public static final ClickBraneMex INSTANCE = new ClickBraneMex();
    }
    public static final class ClickPointTab implements TopViewClickEvent {
        public static final ClickPointTab INSTANCE = new ClickPointTab();
    }
    public static final class ClickProfile implements TopViewClickEvent {
        public static final ClickProfile INSTANCE = new ClickProfile();
    }
    public static final class ClickReservationEula implements TopViewClickEvent {
        public static final ClickReservationEula INSTANCE = new ClickReservationEula();
    }
    public static final class ClickReservationTab implements TopViewClickEvent {
        public static final ClickReservationTab INSTANCE = new ClickReservationTab();
    }
    public static final class ClickReserveErrorNotification implements TopViewClickEvent {
        public static final ClickReserveErrorNotification INSTANCE = new ClickReserveErrorNotification();
    }
    public static final class ClickService implements TopViewClickEvent {
        public static final ClickService INSTANCE = new ClickService();
    }
    public static final class ClickUserGuide implements TopViewClickEvent {
        public static final ClickUserGuide INSTANCE = new ClickUserGuide();
    }
    public static final class ClickVtsSpot implements TopViewClickEvent {
        public static final ClickVtsSpot INSTANCE = new ClickVtsSpot();
    }
    /**
     * The number is carried as a raw String and compared exactly. A null value passes equals but
     * makes hashCode throw NullPointerException.
     */
    public static final class ClickAirPortFlatRateNotFoundDialogPhoneNumber implements TopViewClickEvent {
        public final String phoneNumber;

        public ClickAirPortFlatRateNotFoundDialogPhoneNumber(String phoneNumber) {
            super();
            this.phoneNumber = phoneNumber;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof ClickAirPortFlatRateNotFoundDialogPhoneNumber that)) return false;
            if (!Objects.equals(this.phoneNumber, that.phoneNumber)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.phoneNumber.hashCode();
        }

        public String toString() {
            return "ClickAirPortFlatRateNotFoundDialogPhoneNumber(phoneNumber=" + this.phoneNumber + ")";
        }

    }
    public static final class ClickBanner implements TopViewClickEvent {
        /**
         * Holds a TopNavigationEvent, a different type from TopNavigation. Equality and hashing
         * hand off to that object, so its own equals and hashCode decide whether two banner taps
         * match.
         */
        public final TopNavigationEvent banner;

        public ClickBanner(TopNavigationEvent banner) {
            super();
            this.banner = banner;
        }

        public final TopNavigationEvent getBanner() {
            return this.banner;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof ClickBanner that)) return false;
            if (!Objects.equals(this.banner, that.banner)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.banner.hashCode();
        }

        public String toString() {
            return "ClickBanner(banner=" + this.banner + ")";
        }

    }
    /**
     * The order number and the order type together identify which order the tap refers to. orderNo
     * is compared with Objects.equals and orderType by reference.
     */
    public static final class ClickOperatorCancelClose implements TopViewClickEvent {
        public final OrderNo orderNo;
        public final OrderType orderType;

        public ClickOperatorCancelClose(OrderNo orderNo, OrderType orderType) {
            super();
            this.orderNo = orderNo;
            this.orderType = orderType;
        }

        public final OrderNo getOrderNo() {
            return this.orderNo;
        }

        public final OrderType getOrderType() {
            return this.orderType;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof ClickOperatorCancelClose that)) return false;
            if (!Objects.equals(this.orderNo, that.orderNo)) {
                return false;
            }
            // orderType is compared with ==, so two events are equal only when they hold the very
            // same OrderType object, not merely equivalent ones.
            if (!(this.orderType == (that.orderType))) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            // Example: if orderNo hashes to 10 and orderType to 3, the result is 10 * 31 + 3 =
            // 313, and large values wrap on int overflow. Throws NullPointerException if either
            // field is null, even though equals accepts nulls.
            return (this.orderNo.hashCode() * 31) + this.orderType.hashCode();
        }

        public String toString() {
            return "ClickOperatorCancelClose(orderNo=" + this.orderNo + ", orderType=" + this.orderType + ")";
        }

    }
    /**
     * Has the same fields and the same equals and hashCode rules as ClickOperatorCancelClose.
     * Because equals checks the class first, an instance of one never equals an instance of the
     * other, even with identical fields.
     */
    public static final class ClickOperatorCancelPayment implements TopViewClickEvent {
        public final OrderNo orderNo;
        public final OrderType orderType;

        public ClickOperatorCancelPayment(OrderNo orderNo, OrderType orderType) {
            super();
            this.orderNo = orderNo;
            this.orderType = orderType;
        }

        public final OrderNo getOrderNo() {
            return this.orderNo;
        }

        public final OrderType getOrderType() {
            return this.orderType;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof ClickOperatorCancelPayment that)) return false;
            if (!Objects.equals(this.orderNo, that.orderNo)) {
                return false;
            }
            if (!(this.orderType == (that.orderType))) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return (this.orderNo.hashCode() * 31) + this.orderType.hashCode();
        }

        public String toString() {
            return "ClickOperatorCancelPayment(orderNo=" + this.orderNo + ", orderType=" + this.orderType + ")";
        }

    }
    public static final class ClickReserveOrderCreationGeneralErrorClose implements TopViewClickEvent {
        /**
         * Choice is the type imported from the choice package. Equality and hashing rely wholly on
         * its equals and hashCode, and a null value makes hashCode throw.
         */
        public final Choice reserveState;

        public ClickReserveOrderCreationGeneralErrorClose(Choice reserveState) {
            super();
            this.reserveState = reserveState;
        }

        public final Choice getReserveState() {
            return this.reserveState;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof ClickReserveOrderCreationGeneralErrorClose that)) return false;
            if (!Objects.equals(this.reserveState, that.reserveState)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.reserveState.hashCode();
        }

        public String toString() {
            return "ClickReserveOrderCreationGeneralErrorClose(reserveState=" + this.reserveState + ")";
        }

    }
    public static final class ClickSearchCancel implements TopViewClickEvent {
        /**
         * Only the order number identifies this tap. Two events for equal OrderNo values compare
         * equal and hash alike, which matters when they are stored in hash-based collections.
         */
        public final OrderNo orderNo;

        public ClickSearchCancel(OrderNo orderNo) {
            super();
            this.orderNo = orderNo;
        }

        public final OrderNo getOrderNo() {
            return this.orderNo;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof ClickSearchCancel that)) return false;
            if (!Objects.equals(this.orderNo, that.orderNo)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.orderNo.hashCode();
        }

        public String toString() {
            return "ClickSearchCancel(orderNo=" + this.orderNo + ")";
        }

    }
}
