/*
 * Pairs a company code with a radio number as one value, compared and hashed by both parts
 * together.
 */
package app.booking;

import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.RadioNo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyRadio {
    public final @NotNull CompanyCode companyCode;
    public final @NotNull RadioNo radioNo;

    public CompanyRadio(@NotNull CompanyCode companyCode, @NotNull RadioNo radioNo) {
        Intrinsics.checkNotNullParameter(companyCode, "companyCode");
        Intrinsics.checkNotNullParameter(radioNo, "radioNo");
        this.companyCode = companyCode;
        this.radioNo = radioNo;
    }

    public final @NotNull CompanyCode getCompanyCode() {
        return this.companyCode;
    }

    public final @NotNull RadioNo getRadioNo() {
        return this.radioNo;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof CompanyRadio) && Intrinsics.areEqual(this.companyCode, ((CompanyRadio) obj).companyCode) && Intrinsics.areEqual(this.radioNo, ((CompanyRadio) obj).radioNo);
        }
        return true;
    }

    public int hashCode() {
        // Company code hash times 31 plus radio number hash; part hashes 2 and 5 give 2*31+5 = 67.
        return (this.companyCode.hashCode() * 31) + this.radioNo.hashCode();
    }

    public @NotNull String toString() {
        CompanyCode companyCode = this.companyCode;
        RadioNo radioNo = this.radioNo;
        // Produces only the two parts' text joined directly, with no class name, labels or
        // separator, so the string is the code immediately followed by the number.
        return "" + companyCode + radioNo;
    }
}
