package jp.soldario.userapp.view.top.view_model;

import choice.Choice;
import java.util.Objects;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.state.OrderType;

/**
 * Marker type for clicks on the top screen. Each nested class is one of two kinds. The first kind
 * is a field-less singleton. The second is an immutable value holder whose equals compares every
 * field.
 */
public interface TopViewClickEvent {

    /**
     * The singleton click types override neither equals nor hashCode, so equality is identity. The
     * implicit public constructor can still create fresh instances, and those never equal
     * INSTANCE. Always pass INSTANCE and match with instanceof or ==.
     */
    public static final class FirstClick implements TopViewClickEvent {
        public static final FirstClick INSTANCE = new FirstClick();
    }
    public static final class SecondClick implements TopViewClickEvent {
        public static final SecondClick INSTANCE = new SecondClick();
    }
    public static final class ThirdClick implements TopViewClickEvent {
        public static final ThirdClick INSTANCE = new ThirdClick();
    }
    public static final class FourthClick implements TopViewClickEvent {
        public static final FourthClick INSTANCE = new FourthClick();
    }
    public static final class FifthClick implements TopViewClickEvent {
        public static final FifthClick INSTANCE = new FifthClick();
    }
    public static final class SixthClick implements TopViewClickEvent {
        public static final SixthClick INSTANCE = new SixthClick();
    }
    public static final class SeventhClick implements TopViewClickEvent {
        public static final SeventhClick INSTANCE = new SeventhClick();
    }
    public static final class EighthClick implements TopViewClickEvent {
        public static final EighthClick INSTANCE = new EighthClick();
    }
    public static final class NinthClick implements TopViewClickEvent {
        public static final NinthClick INSTANCE = new NinthClick();
    }
    public static final class TenthClick implements TopViewClickEvent {
        public static final TenthClick INSTANCE = new TenthClick();
    }
    public static final class EleventhClick implements TopViewClickEvent {
        public static final EleventhClick INSTANCE = new EleventhClick();
    }
    public static final class TwelfthClick implements TopViewClickEvent {
        public static final TwelfthClick INSTANCE = new TwelfthClick();
    }
    public static final class ThirteenthClick implements TopViewClickEvent {
        public static final ThirteenthClick INSTANCE = new ThirteenthClick();
    }
    public static final class FourteenthClick implements TopViewClickEvent {
        public static final FourteenthClick INSTANCE = new FourteenthClick();
    }
    public static final class FifteenthClick implements TopViewClickEvent {
        public static final FifteenthClick INSTANCE = new FifteenthClick();
    }
    public static final class SixteenthClick implements TopViewClickEvent {
        public static final SixteenthClick INSTANCE = new SixteenthClick();
    }
    public static final class SeventeenthClick implements TopViewClickEvent {
        public static final SeventeenthClick INSTANCE = new SeventeenthClick();
    }
    public static final class EighteenthClick implements TopViewClickEvent {
        public static final EighteenthClick INSTANCE = new EighteenthClick();
    }
    public static final class NineteenthClick implements TopViewClickEvent {
        public static final NineteenthClick INSTANCE = new NineteenthClick();
    }
    public static final class TwentiethClick implements TopViewClickEvent {
        public static final TwentiethClick INSTANCE = new TwentiethClick();
    }
    public static final class TwentyFirstClick implements TopViewClickEvent {
        public static final TwentyFirstClick INSTANCE = new TwentyFirstClick();
    }
    public static final class TwentySecondClick implements TopViewClickEvent {
        public static final TwentySecondClick INSTANCE = new TwentySecondClick();
    }
    public static final class TwentyThirdClick implements TopViewClickEvent {
        public static final TwentyThirdClick INSTANCE = new TwentyThirdClick();
    }
    public static final class TwentyFourthClick implements TopViewClickEvent {
        public static final TwentyFourthClick INSTANCE = new TwentyFourthClick();
    }
    public static final class TwentyFifthClick implements TopViewClickEvent {
        public static final TwentyFifthClick INSTANCE = new TwentyFifthClick();
    }
    public static final class TwentySixthClick implements TopViewClickEvent {
        public static final TwentySixthClick INSTANCE = new TwentySixthClick();
    }
    public static final class TwentySeventhClick implements TopViewClickEvent {
        public static final TwentySeventhClick INSTANCE = new TwentySeventhClick();
    }
    public static final class TwentyEighthClick implements TopViewClickEvent {
        public static final TwentyEighthClick INSTANCE = new TwentyEighthClick();
    }
    public static final class TwentyNinthClick implements TopViewClickEvent {
        public static final TwentyNinthClick INSTANCE = new TwentyNinthClick();
    }
    public static final class ThirtiethClick implements TopViewClickEvent {
        public static final ThirtiethClick INSTANCE = new ThirtiethClick();
    }
    public static final class ThirtyFirstClick implements TopViewClickEvent {
        public static final ThirtyFirstClick INSTANCE = new ThirtyFirstClick();
    }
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
            // A pattern instanceof is false for null, so equals(null) returns false. Every class
            // here is final, so the check is also symmetric.
            if (!(other instanceof ClickAirPortFlatRateNotFoundDialogPhoneNumber that)) return false;
            if (!Objects.equals(this.phoneNumber, that.phoneNumber)) {
                return false;
            }

            return true;
        }

        /**
         * equals accepts a null phoneNumber, but hashCode dereferences it. A null number throws
         * NullPointerException as soon as the event is hashed, for example as a map key or in a
         * set.
         */
        public int hashCode() {
            return this.phoneNumber.hashCode();
        }

        public String toString() {
            return "ClickAirPortFlatRateNotFoundDialogPhoneNumber(phoneNumber=" + this.phoneNumber + ")";
        }

    }
    public static final class ClickBanner implements TopViewClickEvent {
        /**
         * The banner is a TopNavigationEvent, not a TopNavigation. Converting it to a destination
         * happens outside this class.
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

        /**
         * banner must be non-null when hashed, even though equals tolerates null.
         */
        public int hashCode() {
            return this.banner.hashCode();
        }

        public String toString() {
            return "ClickBanner(banner=" + this.banner + ")";
        }

    }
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
            // orderType is compared by reference with ==, not equals. Two events match only when
            // they hold the same OrderType instance.
            if (!(this.orderType == (that.orderType))) {
                return false;
            }

            return true;
        }

        /**
         * Both fields must be non-null here. The values are combined with the 31 multiplier. For
         * example, an order hash of 2 and a type hash of 5 give 2*31+5 = 67. Int arithmetic wraps
         * on overflow, which keeps the result a valid hash.
         */
        public int hashCode() {
            return (this.orderNo.hashCode() * 31) + this.orderType.hashCode();
        }

        public String toString() {
            return "ClickOperatorCancelClose(orderNo=" + this.orderNo + ", orderType=" + this.orderType + ")";
        }

    }
    /**
     * Same fields and equality rules as ClickOperatorCancelClose. The two are separate types, so
     * an instanceof check for one never matches the other, even with equal fields.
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
            // Reference comparison, as in ClickOperatorCancelClose.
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
            // reserveState must be non-null when hashed. Equality is delegated to the Choice
            // value's own equals through Objects.equals.
            return this.reserveState.hashCode();
        }

        public String toString() {
            return "ClickReserveOrderCreationGeneralErrorClose(reserveState=" + this.reserveState + ")";
        }

    }
    public static final class ClickSearchCancel implements TopViewClickEvent {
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
            // orderNo must be non-null when hashed; equals alone tolerates null.
            return this.orderNo.hashCode();
        }

        public String toString() {
            return "ClickSearchCancel(orderNo=" + this.orderNo + ")";
        }

    }
}
