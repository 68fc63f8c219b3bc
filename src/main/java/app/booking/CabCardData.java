/*
 * Immutable value holding one card's number, password, expiry, description and default flag, with
 * equality, hashing and text form built from all five fields.
 */
package app.booking;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CabCardData {
    public final @NotNull String cabCardNo;
    public final @NotNull String cardPass;
    public final @NotNull String cardExp;
    public final @NotNull String description;
    public final boolean isDefault;

    /**
     * Each string argument is checked for null before any field is set, so a null fails fast and
     * no partly built object escapes; the flag is a primitive and needs no check.
     */
    public CabCardData(@NotNull String cabCardNo, @NotNull String cardPass, @NotNull String cardExp, @NotNull String description, boolean isDefault) {
        Intrinsics.checkNotNullParameter(cabCardNo, "cabCardNo");
        Intrinsics.checkNotNullParameter(cardPass, "cardPass");
        Intrinsics.checkNotNullParameter(cardExp, "cardExp");
        Intrinsics.checkNotNullParameter(description, "description");
        this.cabCardNo = cabCardNo;
        this.cardPass = cardPass;
        this.cardExp = cardExp;
        this.description = description;
        this.isDefault = isDefault;
    }

    public final @NotNull String getCabCardNo() {
        return this.cabCardNo;
    }

    public final @NotNull String getCardPass() {
        return this.cardPass;
    }

    public final @NotNull String getCardExp() {
        return this.cardExp;
    }

    public final @NotNull String getDescription() {
        return this.description;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public boolean equals(@Nullable Object obj) {
        // Equal only to another CabCardData whose four strings are equal and whose default flag
        // matches; the same reference short-circuits to true.
        if (!(this == obj || ((obj instanceof CabCardData) && Intrinsics.areEqual(this.cabCardNo, ((CabCardData) obj).cabCardNo) && Intrinsics.areEqual(this.cardPass, ((CabCardData) obj).cardPass) && Intrinsics.areEqual(this.cardExp, ((CabCardData) obj).cardExp) && Intrinsics.areEqual(this.description, ((CabCardData) obj).description) && this.isDefault == ((CabCardData) obj).isDefault))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.cabCardNo.hashCode();
        // Folds the four strings with a 31 multiplier, then the flag adds 1 or 0 after a final
        // multiply, so two cards differing only in isDefault hash exactly 1 apart.
        int result2 = (((result * 31 + this.cardPass.hashCode()) * 31 + this.cardExp.hashCode()) * 31 + this.description.hashCode()) * 31;
        boolean defaultCard = this.isDefault;
        return result2 + (defaultCard ? 1 : 0);
    }

    public @NotNull String toString() {
        String cabCardNo = this.cabCardNo;
        String cardPass = this.cardPass;
        String cardExp = this.cardExp;
        String description = this.description;
        boolean defaultCard = this.isDefault;
        // All five values are written out verbatim in declaration order.
        return "CabCardData(cabCardNo=" + cabCardNo + ", cardPass=" + cardPass + ", cardExp=" + cardExp + ", description=" + description + ", isDefault=" + defaultCard + ")";
    }
}
