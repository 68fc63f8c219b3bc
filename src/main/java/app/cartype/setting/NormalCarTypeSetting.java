package app.cartype.setting;

import java.util.List;

import jp.soldario.userapp.domain.model.car.CarTypeFilter;
import stateupdate.DomainModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a list of car types, the selected car type and four boolean flags about the user and
 * company. Only the list and the selection must be non-null. equals and hashCode include all six
 * fields, so two settings match only when the list, the selection and every flag agree.
 */
public final class NormalCarTypeSetting implements DomainModel {

    public final List carTypeList;
    public final CarTypeFilter selectedCarType;
    public final boolean isPremiumUser;
    public final boolean isMiniBanTaxiAvailable;
    public final boolean useCompanySetting;
    public final boolean isSpecifiedCompany;

    public NormalCarTypeSetting(
        List carTypeList,
        CarTypeFilter selectedCarType,
        boolean isPremiumUser,
        boolean isMiniBanTaxiAvailable,
        boolean useCompanySetting,
        boolean isSpecifiedCompany
    ) {
        Intrinsics.checkNotNullParameter(carTypeList, "carTypeList");
        Intrinsics.checkNotNullParameter(selectedCarType, "selectedCarType");
        // The list is stored as the same reference the caller passed, not a copy. If the caller
        // later modifies it, this object's equals and hashCode change with it.
        this.carTypeList = carTypeList;
        this.selectedCarType = selectedCarType;
        this.isPremiumUser = isPremiumUser;
        this.isMiniBanTaxiAvailable = isMiniBanTaxiAvailable;
        this.useCompanySetting = useCompanySetting;
        this.isSpecifiedCompany = isSpecifiedCompany;
    }

    public final List getCarTypeList() {
        return this.carTypeList;
    }

    public final CarTypeFilter getSelectedCarType() {
        return this.selectedCarType;
    }

    public final boolean getUseCompanySetting() {
        return this.useCompanySetting;
    }

    /**
     * The three flag getters drop the is prefix: getMiniBanTaxiAvailable, getPremiumUser and
     * getSpecifiedCompany read isMiniBanTaxiAvailable, isPremiumUser and isSpecifiedCompany.
     */
    public final boolean getMiniBanTaxiAvailable() {
        return this.isMiniBanTaxiAvailable;
    }

    public final boolean getPremiumUser() {
        return this.isPremiumUser;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalCarTypeSetting)) {
            return false;
        }
        NormalCarTypeSetting that = (NormalCarTypeSetting) other;
        // List equality follows the List contract, element by element and in order. The same car
        // types in a different order make two settings unequal.
        if (!Intrinsics.areEqual(this.carTypeList, that.carTypeList)) return false;
        if (!Intrinsics.areEqual(this.selectedCarType, that.selectedCarType)) return false;
        if (this.isPremiumUser != that.isPremiumUser) return false;
        if (this.isMiniBanTaxiAvailable != that.isMiniBanTaxiAvailable) return false;
        if (this.useCompanySetting != that.useCompanySetting) return false;
        return this.isSpecifiedCompany == that.isSpecifiedCompany;
    }

    public final boolean getSpecifiedCompany() {
        return this.isSpecifiedCompany;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the list's element-based hash, then folds in the selection and each
        // flag as 1 or 0 with a factor of 31. Lists with equal elements in the same order
        // therefore hash alike.
        int result = this.carTypeList.hashCode();
        result = result * 31 + this.selectedCarType.hashCode();
        result = result * 31 + (this.isPremiumUser ? 1 : 0);
        result = result * 31 + (this.isMiniBanTaxiAvailable ? 1 : 0);
        result = result * 31 + (this.useCompanySetting ? 1 : 0);
        result = result * 31 + (this.isSpecifiedCompany ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NormalCarTypeSettingDomainModel("
            + "carTypeList=" + this.carTypeList
            + ", selectedCarType=" + this.selectedCarType
            + ", isPremiumUser=" + this.isPremiumUser
            + ", isMiniBanTaxiAvailable=" + this.isMiniBanTaxiAvailable
            + ", useCompanySetting=" + this.useCompanySetting
            + ", isSpecifiedCompany=" + this.isSpecifiedCompany
            + ")";
    }
}
