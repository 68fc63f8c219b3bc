/*
 * Models the three pages of the dispatch-mode pager (ride share, taxi, and taxi with a fixed car
 * type) as immutable items. Each item pairs a car display with a payment item, a fare style and a
 * clickable flag. Each item's id is the ordinal of its
 * NormalDispatchModePagerAdapter.NormalDispatchModeType constant, so reordering that enum changes
 * the ids. Companion.createItems builds the list from a NormalBeforeOrderDomainModel, reading each
 * mode's own dispatch settings. Companion.createDefaultItems returns a non-clickable list in the
 * same ride share, taxi, limited order.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager;

import android.net.Uri;

import androidx.annotation.NonNull;


import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.core.StringResources;
import app.domain.normalorder.NormalBeforeOrderDomainModel;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.model.datastore.local.config.FareType;
import app.di2.ResourceIds;
import app.di2.ResourceIds2;
import rideshare.RideShareCarInfo;

/**
 * 呼び出しモードのアイテム
 */
public interface NormalDispatchModeItem {

    /**
     * アイテムのID.
     */
    int getId();

    // <editor-fold desc="ride share / 相乗り">

    final class NormalDispatchModeRideShareItem implements NormalDispatchModeItem {

        @NonNull
        public final RideShareCarInfo car;
        @NonNull
        public final PaymentItem payment;
        @NonNull
        public final FareTypeStyle fare;
        public final boolean clickable;
        /**
         * Not passed in: the constructor fixes it to the TAXI_RS ordinal, so every ride share item
         * has the same id, and equals and hashCode leave it out.
         */
        public final int id;

        public NormalDispatchModeRideShareItem(@NonNull RideShareCarInfo car,
                                               @NonNull PaymentItem payment,
                                               @NonNull FareTypeStyle fare,
                                               boolean clickable) {
            this.car = car;
            this.payment = payment;
            this.fare = fare;
            this.clickable = clickable;
            this.id = NormalDispatchModePagerAdapter.NormalDispatchModeType.TAXI_RS.ordinal();
        }

        @NonNull
        public RideShareCarInfo getCar() {
            return car;
        }

        @NonNull
        public PaymentItem getPayment() {
            return payment;
        }

        @NonNull
        public FareTypeStyle getFare() {
            return fare;
        }

        public boolean isClickable() {
            return clickable;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NormalDispatchModeRideShareItem)) {
                return false;
            }
            NormalDispatchModeRideShareItem other = (NormalDispatchModeRideShareItem) o;
            // Compares the four constructor values only; skipping id changes nothing here because
            // every instance of this class carries the same id.
            return Objects.equals(car, other.car)
                    && Objects.equals(payment, other.payment)
                    && Objects.equals(fare, other.fare)
                    && clickable == other.clickable;
        }

        @Override
        public int hashCode() {
            // Multiplies by 31 between car, payment and fare, then clickable adds 1 or 0. For part
            // hash codes 1, 2, 3 and clickable true it gives ((1*31+2)*31+3)*31+1 = 31807; larger
            // values wrap in int arithmetic. Calls hashCode directly, so it relies on the @NonNull
            // fields being set.
            int result = ((car.hashCode() * 31 + payment.hashCode()) * 31 + fare.hashCode()) * 31;
            return result + (clickable ? 1 : 0);
        }

        /**
         * Prints the four compared values but not id.
         */
        @Override
        public String toString() {
            return "NormalDispatchModeRideShareItem(car=" + car + ", payment=" + payment + ", fare=" + fare
                    + ", isClickable=" + clickable + ")";
        }
    }

    // </editor-fold>

    // <editor-fold desc="taxi / タクシー">

    final class NormalDispatchModeTaxiItem implements NormalDispatchModeItem {

        /**
         * Resolved from the taxi settings' company and car type codes in createItems, or built
         * from default resource ids in createDefaultItems.
         */
        @NonNull
        public final NormalCarIcon car;
        @NonNull
        public final PaymentItem payment;
        @NonNull
        public final FareTypeStyle fare;
        public final boolean clickable;
        /**
         * Fixed to the TAXI ordinal by the constructor, shared by every taxi item and excluded
         * from equals and hashCode.
         */
        public final int id;

        public NormalDispatchModeTaxiItem(@NonNull NormalCarIcon car,
                                          @NonNull PaymentItem payment,
                                          @NonNull FareTypeStyle fare,
                                          boolean clickable) {
            this.car = car;
            this.payment = payment;
            this.fare = fare;
            this.clickable = clickable;
            this.id = NormalDispatchModePagerAdapter.NormalDispatchModeType.TAXI.ordinal();
        }

        @NonNull
        public NormalCarIcon getCar() {
            return car;
        }

        @NonNull
        public PaymentItem getPayment() {
            return payment;
        }

        @NonNull
        public FareTypeStyle getFare() {
            return fare;
        }

        public boolean isClickable() {
            return clickable;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NormalDispatchModeTaxiItem)) {
                return false;
            }
            // Same four-field comparison as the ride share item.
            NormalDispatchModeTaxiItem other = (NormalDispatchModeTaxiItem) o;
            return Objects.equals(car, other.car)
                    && Objects.equals(payment, other.payment)
                    && Objects.equals(fare, other.fare)
                    && clickable == other.clickable;
        }

        @Override
        public int hashCode() {
            // Same scheme as the ride share item, so a taxi and a ride share item with equal parts
            // hash alike, yet the instanceof check in equals still tells them apart.
            int result = ((car.hashCode() * 31 + payment.hashCode()) * 31 + fare.hashCode()) * 31;
            return result + (clickable ? 1 : 0);
        }

        @Override
        public String toString() {
            return "NormalDispatchModeTaxiItem(car=" + car + ", payment=" + payment + ", fare=" + fare
                    + ", isClickable=" + clickable + ")";
        }
    }

    // </editor-fold>

    // <editor-fold desc="taxi limited / タクシー（車種固定）">

    final class NormalDispatchModeLimitedItem implements NormalDispatchModeItem {

        /**
         * The companion methods set this to FixedItem, Selected or Placeholder.
         */
        @NonNull
        public final PagerItem car;
        @NonNull
        public final PaymentItem payment;
        @NonNull
        public final FareTypeStyle fare;
        /**
         * For items from createItems this is false whenever the domain model's MiveRia list is
         * empty, whatever the caller passed.
         */
        public final boolean clickable;
        /**
         * Fixed to the COLLABORATION ordinal and excluded from equals and hashCode.
         */
        public final int id;

        public NormalDispatchModeLimitedItem(@NonNull PagerItem car,
                                             @NonNull PaymentItem payment,
                                             @NonNull FareTypeStyle fare,
                                             boolean clickable) {
            this.car = car;
            this.payment = payment;
            this.fare = fare;
            this.clickable = clickable;
            this.id = NormalDispatchModePagerAdapter.NormalDispatchModeType.COLLABORATION.ordinal();
        }

        @NonNull
        public PagerItem getCar() {
            return car;
        }

        @NonNull
        public PaymentItem getPayment() {
            return payment;
        }

        @NonNull
        public FareTypeStyle getFare() {
            return fare;
        }

        public boolean isClickable() {
            return clickable;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NormalDispatchModeLimitedItem)) {
                return false;
            }
            NormalDispatchModeLimitedItem other = (NormalDispatchModeLimitedItem) o;
            return Objects.equals(car, other.car)
                    && Objects.equals(payment, other.payment)
                    && Objects.equals(fare, other.fare)
                    && clickable == other.clickable;
        }

        @Override
        public int hashCode() {
            int result = ((car.hashCode() * 31 + payment.hashCode()) * 31 + fare.hashCode()) * 31;
            return result + (clickable ? 1 : 0);
        }

        @Override
        public String toString() {
            return "NormalDispatchModeLimitedItem(car=" + car + ", payment=" + payment + ", fare=" + fare
                    + ", isClickable=" + clickable + ")";
        }
    }

    // </editor-fold>

    // <editor-fold desc="companion">

    final class Companion {

        /**
         * ドメインオブジェクトからアイテムリストを生成する
         */
        @NonNull
        public static List<NormalDispatchModeItem> createItems(@NonNull StringResources sr,
                                                        @NonNull NormalBeforeOrderDomainModel m,
                                                        boolean clickable) {
            // 相乗り
            var rideShareItem = new NormalDispatchModeRideShareItem(
                    RideShareCarInfo.INSTANCE,
                    PaymentItem.Companion.create(sr, m.getDispatchSettingsWithRideShare().getPaymentMethod()),
                    FareTypeStyle.MAPPER.styleFor(m.getDispatchSettingsWithRideShare().getFareType()),
                    clickable
            );

            // タクシー
            var taxiItem = new NormalDispatchModeTaxiItem(
                    NormalCarIcon.Companion.resolve(m.getDispatchSettingsTaxi().getCompanyCodes(), m.getDispatchSettingsTaxi().getCarTypeCodes()),
                    PaymentItem.Companion.create(sr, m.getDispatchSettingsTaxi().getPaymentMethod()),
                    FareTypeStyle.MAPPER.styleFor(m.getDispatchSettingsTaxi().getFareType()),
                    clickable
            );

            // タクシー（車種固定）
            final PagerItem limitedItem;
            // Three cases: an empty list gives FixedItem, a non-empty list with a current entry
            // gives Selected showing that entry's icon, and a non-empty list with no current entry
            // gives Placeholder.
            if (m.getMiveRiaList().isEmpty()) {
                limitedItem = PagerItem.FixedItem.INSTANCE;
            } else if (m.getCurrentMiveRia() != null) {
                // getCurrentMiveRia is called again here, so it must return the same non-null
                // value it returned in the check above.
                var thumbnailUri = Uri.parse(m.getCurrentMiveRia().getIconUrl());
                var image = new ImageSource.Uri(thumbnailUri, 0, 0);
                limitedItem = new PagerItem.Selected(image);
            } else {
                limitedItem = PagerItem.Placeholder.INSTANCE;
            }
            // Payment and fare come from the MiveRia dispatch settings regardless of which entry
            // is selected. The page is clickable only when the caller allows it and the list is
            // non-empty, so the FixedItem case is never clickable.
            var limitedModeItem = new NormalDispatchModeItem.NormalDispatchModeLimitedItem(
                    limitedItem,
                    PaymentItem.Companion.create(sr, m.getDispatchSettingsMiveRia().getPaymentMethod()),
                    FareTypeStyle.MAPPER.styleFor(m.getDispatchSettingsMiveRia().getFareType()),
                    clickable && !m.getMiveRiaList().isEmpty()
            );

            // 生成
            return CollectionsKt.listOf(new NormalDispatchModeItem[]{
                    rideShareItem,
                    taxiItem,
                    limitedModeItem
            });
        }

        /**
         * デフォルトデータを生成する.
         */
        @NonNull
        public static List<NormalDispatchModeItem> createDefaultItems() {
            // Built from fixed resource ids instead of dispatch settings, since no domain model is
            // available here.
            var carIcon = new NormalCarIcon(ResourceIds2.defaultCarIcon, ResourceIds.defaultCarLabel);
            // One empty payment item and one Normal fare style are shared by all three items.
            final PaymentItem credit = PaymentItem.Companion.empty();
            final var fare = FareTypeStyle.MAPPER.styleFor(FareType.Normal);
            // Same order as createItems; every item is non-clickable, and the limited page shows
            // Placeholder rather than FixedItem.
            return CollectionsKt.listOf(new NormalDispatchModeItem[]{
                    new NormalDispatchModeItem.NormalDispatchModeRideShareItem(RideShareCarInfo.INSTANCE, credit, fare, false),
                    new NormalDispatchModeItem.NormalDispatchModeTaxiItem(carIcon, credit, fare, false),
                    new NormalDispatchModeItem.NormalDispatchModeLimitedItem(PagerItem.Placeholder.INSTANCE, credit, fare, false)
            });
        }
    }

    /**
     * Interface fields are implicitly public static final, so this is a single shared instance;
     * createItems and createDefaultItems are static and run without it.
     */
    Companion Companion = new Companion();

    // </editor-fold>
}
