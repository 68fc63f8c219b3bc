/*
 * Finds a QR payment type by settlement type in a list and turns the first matching entry into
 * either icon text or a pair of display names. Both methods scan the same way and return null when
 * the list is null or nothing matches, so callers never get a partial result.
 */
package app.domain.qr;

import java.util.Iterator;
import java.util.List;

import app.di2.ResourceIds;

import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.qr.QrPaymentType;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * Abstract only to hold static lookups; nothing here creates or needs an instance.
 */
public abstract class QrPaymentTypeMapper {
    /**
     * Linear scan that stops at the first entry whose settlement type equals the argument; a null
     * settlementType matches an entry whose settlement type is null, and later entries with the
     * same type are ignored.
     */
    @Nullable
    public static final Text findPaymentTypeText(@Nullable List<QrPaymentType> list, @Nullable String settlementType) {
        QrPaymentType paymentType = null;
        if (list == null) {
            return null;
        }
        Iterator it = ((Iterable) list).iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((QrPaymentType) next).getSettlementType(), settlementType)) {
                    paymentType = (QrPaymentType) next;
                    break;
                }
            } else {
                break;
            }
        }
        QrPaymentType qrPaymentType = paymentType;
        if (qrPaymentType == null) {
            return null;
        }
        // The icon URL: the QR icons' base URL with the matched entry's icon path appended to it.
        return Text.factory.fromResource(ResourceIds.qrIconBaseUrl).plus(qrPaymentType.getIconUrl());
    }

    @Nullable
    public static final DisplayNames findPaymentTypeDisplayNames(@Nullable List<QrPaymentType> list, @Nullable String settlementType) {
        QrPaymentType paymentType = null;
        if (list == null) {
            return null;
        }
        Iterator it = ((Iterable) list).iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((QrPaymentType) next).getSettlementType(), settlementType)) {
                    paymentType = (QrPaymentType) next;
                    break;
                }
            } else {
                break;
            }
        }
        QrPaymentType qrPaymentType = paymentType;
        if (qrPaymentType == null) {
            return null;
        }
        // Builds DisplayNames with the Japanese text first and the English text second, both read
        // from the matched entry's payment name.
        return new DisplayNames(qrPaymentType.getPaymentName().getText(LanguageCode.JAPANESE), qrPaymentType.getPaymentName().getText(LanguageCode.ENGLISH));
    }
}
