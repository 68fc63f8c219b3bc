/*
 * Immutable value holding one QR payment option: its settlement type, Japanese and English names,
 * and icon URL. The constructor requires all four fields to be non-null, which lets hashCode call
 * hashCode on each field without null checks. equals and hashCode use the same four fields, so
 * equal entities always hash alike.
 */
package app.entity;

public final class QrPaymentTypeEntity {
    public final String settlementType;
    public final String paymentNameJa;
    public final String paymentNameEn;
    public final String iconUrl;

    public QrPaymentTypeEntity(String settlementType, String paymentNameJa, String paymentNameEn, String iconUrl) {
        // Each argument is checked before any field is assigned, so a null argument throws and no
        // instance is returned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settlementType, "settlementType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentNameJa, "paymentNameJa");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentNameEn, "paymentNameEn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.settlementType = settlementType;
        this.paymentNameJa = paymentNameJa;
        this.paymentNameEn = paymentNameEn;
        this.iconUrl = iconUrl;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getPaymentNameEn() {
        return paymentNameEn;
    }

    public final String getPaymentNameJa() {
        return paymentNameJa;
    }

    public final String getSettlementType() {
        return settlementType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false here.
        if (!(o instanceof QrPaymentTypeEntity)) {
            return false;
        }
        QrPaymentTypeEntity other = (QrPaymentTypeEntity) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(settlementType, other.settlementType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(paymentNameJa, other.paymentNameJa)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(paymentNameEn, other.paymentNameEn)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(iconUrl, other.iconUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with multiplier 31 in the same order equals compares them;
        // with hashes a, b, c, d the result is ((a*31+b)*31+c)*31+d, and int overflow simply
        // wraps.
        return ((settlementType.hashCode() * 31 + paymentNameJa.hashCode()) * 31 + paymentNameEn.hashCode()) * 31
                + iconUrl.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field by name, including the icon URL.
        return "QrPaymentTypeEntity(settlementType=" + settlementType + ", paymentNameJa=" + paymentNameJa
                + ", paymentNameEn=" + paymentNameEn + ", iconUrl=" + iconUrl + ")";
    }
}
