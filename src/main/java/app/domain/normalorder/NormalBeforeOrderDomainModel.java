/*
 * Holds one immutable snapshot of the state used before an order is placed in normal dispatch
 * mode: the mode, loading and search flags, the requesting state, departure and destination, three
 * separate dispatch settings, vehicle lists and area flags. Callers build it through the single
 * constructor, which rejects null for every reference field except emptyCars and currentMiveRia.
 * After that they read it through the public final fields or the matching getters. equals,
 * hashCode and toString each cover the same sixteen fields in declaration order, so two snapshots
 * with equal contents compare and hash alike.
 */
package app.domain.normalorder;

import java.util.List;

import app.dispatch2.NewDispatchSettings;
import app.dispatch2.NormalDispatchOrder;
import state.RequestingState;

import jp.soldario.userapp.domain.model.AppConfigModel;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.place.DeparturePlace;
import jp.soldario.userapp.domain.model.place.DestinationPlace;
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderEffect;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value type with no setters: to change one field, build a new instance passing all sixteen
 * arguments; the class is final and every field is final, so an instance never swaps a reference
 * after construction.
 */
public final class NormalBeforeOrderDomainModel {
    public final AppMode.NormalDispatchMode dispatchMode;
    public final boolean isLoading;
    public final boolean canApplyPremiumSearch;
    public final BeforeOrderEffect searchState;
    public final RequestingState requestingState;
    public final DeparturePlace departurePlace;
    public final DestinationPlace destinationPlace;
    public final NewDispatchSettings dispatchSettingsTaxi;
    public final NewDispatchSettings dispatchSettingsWithRideShare;
    public final NewDispatchSettings dispatchSettingsMiveRia;
    public final boolean isWrappingCarExist;
    /**
     * Raw List with no element type, and nullable; equals treats two null lists as equal, and
     * hashCode counts null as 0.
     */
    public final List emptyCars;
    public final boolean isGeocodeError;
    public final boolean isServiceArea;
    /**
     * The caller's list is kept as is, so equals and hashCode read whatever it holds at the moment
     * they are called.
     */
    public final List<NormalDispatchOrder.MiveRia> miveRiaList;
    /**
     * Nullable; the null-safe comparison in equals lets two models with no current car match on
     * this field.
     */
    public final AppConfigModel.WrappingCar currentMiveRia;

    /**
     * Returns true at once for the same reference and false for null or any other type, since
     * instanceof is false for null; otherwise every field must match.
     */
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalBeforeOrderDomainModel)) {
            return false;
        }
        NormalBeforeOrderDomainModel normalBeforeOrderDomainModel = (NormalBeforeOrderDomainModel) other;
        // Comparisons run in declaration order and stop at the first mismatch; Intrinsics.areEqual
        // treats two nulls as equal and otherwise calls equals on this model's value, so each
        // field type's own equals decides, while booleans use ==.
        return Intrinsics.areEqual(this.dispatchMode, normalBeforeOrderDomainModel.dispatchMode) && this.isLoading == normalBeforeOrderDomainModel.isLoading && this.canApplyPremiumSearch == normalBeforeOrderDomainModel.canApplyPremiumSearch && Intrinsics.areEqual(this.searchState, normalBeforeOrderDomainModel.searchState) && Intrinsics.areEqual(this.requestingState, normalBeforeOrderDomainModel.requestingState) && Intrinsics.areEqual(this.departurePlace, normalBeforeOrderDomainModel.departurePlace) && Intrinsics.areEqual(this.destinationPlace, normalBeforeOrderDomainModel.destinationPlace) && Intrinsics.areEqual(this.dispatchSettingsTaxi, normalBeforeOrderDomainModel.dispatchSettingsTaxi) && Intrinsics.areEqual(this.dispatchSettingsWithRideShare, normalBeforeOrderDomainModel.dispatchSettingsWithRideShare) && Intrinsics.areEqual(this.dispatchSettingsMiveRia, normalBeforeOrderDomainModel.dispatchSettingsMiveRia) && this.isWrappingCarExist == normalBeforeOrderDomainModel.isWrappingCarExist && Intrinsics.areEqual(this.emptyCars, normalBeforeOrderDomainModel.emptyCars) && this.isGeocodeError == normalBeforeOrderDomainModel.isGeocodeError && this.isServiceArea == normalBeforeOrderDomainModel.isServiceArea && Intrinsics.areEqual(this.miveRiaList, normalBeforeOrderDomainModel.miveRiaList) && Intrinsics.areEqual(this.currentMiveRia, normalBeforeOrderDomainModel.currentMiveRia);
    }

    @NotNull
    public final AppMode.NormalDispatchMode getDispatchMode() {
        return this.dispatchMode;
    }

    /**
     * Folds the fields in the same order equals compares them: each step adds a field's hash,
     * counting true as 1 and false as 0, then multiplies by 31, and int overflow just wraps. For
     * example, if dispatchMode hashes to 2 the first line gives 62, and isLoading true then makes
     * (62 + 1) * 31 = 1953.
     */
    public final int hashCode() {
        // Only emptyCars and currentMiveRia may be null; every other reference field is
        // null-checked in the constructor, so calling hashCode on it directly cannot fail.
        int hash = this.dispatchMode.hashCode() * 31;
        hash = (hash + (this.isLoading ? 1 : 0)) * 31;
        hash = (hash + (this.canApplyPremiumSearch ? 1 : 0)) * 31;
        hash = (hash + this.searchState.hashCode()) * 31;
        hash = (hash + this.requestingState.hashCode()) * 31;
        hash = (hash + this.departurePlace.hashCode()) * 31;
        hash = (hash + this.destinationPlace.hashCode()) * 31;
        hash = (hash + this.dispatchSettingsTaxi.hashCode()) * 31;
        hash = (hash + this.dispatchSettingsWithRideShare.hashCode()) * 31;
        hash = (hash + this.dispatchSettingsMiveRia.hashCode()) * 31;
        hash = (hash + (this.isWrappingCarExist ? 1 : 0)) * 31;
        List cars = this.emptyCars;
        // A null list adds 0, so null and a list hashing to 0 land on the same step value here;
        // equals still tells them apart.
        hash = (hash + (cars == null ? 0 : cars.hashCode())) * 31;
        hash = (hash + (this.isGeocodeError ? 1 : 0)) * 31;
        hash = (hash + (this.isServiceArea ? 1 : 0)) * 31;
        hash = (hash + this.miveRiaList.hashCode()) * 31;
        AppConfigModel.WrappingCar wrappingCar = this.currentMiveRia;
        // The last field is added with no final multiply by 31, and a null currentMiveRia adds 0.
        return hash + (wrappingCar != null ? wrappingCar.hashCode() : 0);
    }

    /**
     * Prints each field as name=value in declaration order; null fields print as null and lists
     * use their own toString.
     */
    @NotNull
    public final String toString() {
        return "NormalBeforeOrderDomainModel(dispatchMode=" + this.dispatchMode + ", isLoading=" + this.isLoading + ", canApplyPremiumSearch=" + this.canApplyPremiumSearch + ", searchState=" + this.searchState + ", requestingState=" + this.requestingState + ", departurePlace=" + this.departurePlace + ", destinationPlace=" + this.destinationPlace + ", dispatchSettingsTaxi=" + this.dispatchSettingsTaxi + ", dispatchSettingsWithRideShare=" + this.dispatchSettingsWithRideShare + ", dispatchSettingsMiveRia=" + this.dispatchSettingsMiveRia + ", isWrappingCarExist=" + this.isWrappingCarExist + ", emptyCars=" + this.emptyCars + ", isGeocodeError=" + this.isGeocodeError + ", isServiceArea=" + this.isServiceArea + ", miveRiaList=" + this.miveRiaList + ", currentMiveRia=" + this.currentMiveRia + ")";
    }

    /**
     * Checks the nine NotNull reference parameters before any assignment, so a failed check throws
     * and no instance exists; the booleans need no check, and emptyCars and currentMiveRia accept
     * null.
     */
    public NormalBeforeOrderDomainModel(@NotNull AppMode.NormalDispatchMode dispatchMode, boolean isLoading, boolean canApplyPremiumSearch, @NotNull BeforeOrderEffect searchState, @NotNull RequestingState requestingState, @NotNull DeparturePlace departurePlace, @NotNull DestinationPlace destinationPlace, @NotNull NewDispatchSettings dispatchSettingsTaxi, @NotNull NewDispatchSettings dispatchSettingsWithRideShare, @NotNull NewDispatchSettings dispatchSettingsMiveRia, boolean isWrappingCarExist, @Nullable List emptyCars, boolean isGeocodeError, boolean isServiceArea, @NotNull List<NormalDispatchOrder.MiveRia> miveRiaList, @Nullable AppConfigModel.WrappingCar currentMiveRia) {
        // Checks run in parameter order, so when several arguments are null the exception names
        // the first one, dispatchMode before searchState and so on.
        Intrinsics.checkNotNullParameter(dispatchMode, "dispatchMode");
        Intrinsics.checkNotNullParameter(searchState, "searchState");
        Intrinsics.checkNotNullParameter(requestingState, "requestingState");
        Intrinsics.checkNotNullParameter(departurePlace, "departurePlace");
        Intrinsics.checkNotNullParameter(destinationPlace, "destinationPlace");
        Intrinsics.checkNotNullParameter(dispatchSettingsTaxi, "dispatchSettingsTaxi");
        Intrinsics.checkNotNullParameter(dispatchSettingsWithRideShare, "dispatchSettingsWithRideShare");
        Intrinsics.checkNotNullParameter(dispatchSettingsMiveRia, "dispatchSettingsMiveRia");
        // miveRiaList must be non-null but may be empty; a missing current limited car is given
        // as null instead.
        Intrinsics.checkNotNullParameter(miveRiaList, "miveRiaList");
        // Each argument is stored exactly as passed, with no copying or conversion.
        this.dispatchMode = dispatchMode;
        this.isLoading = isLoading;
        this.canApplyPremiumSearch = canApplyPremiumSearch;
        this.searchState = searchState;
        this.requestingState = requestingState;
        this.departurePlace = departurePlace;
        this.destinationPlace = destinationPlace;
        this.dispatchSettingsTaxi = dispatchSettingsTaxi;
        this.dispatchSettingsWithRideShare = dispatchSettingsWithRideShare;
        this.dispatchSettingsMiveRia = dispatchSettingsMiveRia;
        this.isWrappingCarExist = isWrappingCarExist;
        this.emptyCars = emptyCars;
        this.isGeocodeError = isGeocodeError;
        this.isServiceArea = isServiceArea;
        this.miveRiaList = miveRiaList;
        this.currentMiveRia = currentMiveRia;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isCanApplyPremiumSearch() {
        return this.canApplyPremiumSearch;
    }

    @NotNull
    public final BeforeOrderEffect getSearchState() {
        return this.searchState;
    }

    @NotNull
    public final RequestingState getRequestingState() {
        return this.requestingState;
    }

    @NotNull
    public final DeparturePlace getDeparturePlace() {
        return this.departurePlace;
    }

    @NotNull
    public final DestinationPlace getDestinationPlace() {
        return this.destinationPlace;
    }

    @NotNull
    public final NewDispatchSettings getDispatchSettingsTaxi() {
        return this.dispatchSettingsTaxi;
    }

    @NotNull
    public final NewDispatchSettings getDispatchSettingsWithRideShare() {
        return this.dispatchSettingsWithRideShare;
    }

    @NotNull
    public final NewDispatchSettings getDispatchSettingsMiveRia() {
        return this.dispatchSettingsMiveRia;
    }

    public final boolean isWrappingCarExist() {
        return this.isWrappingCarExist;
    }

    /**
     * Along with getCurrentMiveRia, the only getter that can return null; check before iterating.
     */
    @Nullable
    public final List getEmptyCars() {
        return this.emptyCars;
    }

    public final boolean isGeocodeError() {
        return this.isGeocodeError;
    }

    public final boolean isServiceArea() {
        return this.isServiceArea;
    }

    @NotNull
    public final List<NormalDispatchOrder.MiveRia> getMiveRiaList() {
        return this.miveRiaList;
    }

    @Nullable
    public final AppConfigModel.WrappingCar getCurrentMiveRia() {
        return this.currentMiveRia;
    }
}
