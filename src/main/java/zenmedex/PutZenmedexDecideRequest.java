/*
 * Immutable request value of ten strings: card number, expiry year and month, CVV, merchant id,
 * and several token, encrypted-value and fingerprint strings. The constructor rejects any null
 * argument, so every field is non-null afterwards, and equals, hashCode and toString rely on that.
 * Those three walk the fields in constructor order, not declaration order. encryptValue has no
 * accessor and is read through its public field.
 */
package zenmedex;

import kotlin.jvm.internal.Intrinsics;

public final class PutZenmedexDecideRequest {
    /**
     * Declaration order here differs from constructor order, which starts creditCardNo,
     * cardExpYear, cardExpMonth, cardCvv; the remaining six match.
     */
    public final String cardCvv;
    public final String cardExpMonth;
    public final String cardExpYear;
    public final String creditCardNo;
    public final String merchantId;
    public final String tokenAuthenticationCode;
    public final String encryptValue;
    public final String htmlToken;
    public final String strutsToken;
    public final String fingerPrint;

    /**
     * All arguments are positional strings of one type, so the compiler cannot catch swapped
     * values such as year and month; callers must follow this parameter order.
     */
    public PutZenmedexDecideRequest(String creditCardNo, String cardExpYear, String cardExpMonth, String cardCvv, String merchantId, String tokenAuthenticationCode, String encryptValue, String htmlToken, String strutsToken, String fingerPrint) {

        // Each check throws, naming the parameter, before any field is assigned, so a null
        // argument means no object is returned.
        Intrinsics.checkNotNullParameter(creditCardNo, "creditCardNo");
        Intrinsics.checkNotNullParameter(cardExpYear, "cardExpYear");
        Intrinsics.checkNotNullParameter(cardExpMonth, "cardExpMonth");
        Intrinsics.checkNotNullParameter(cardCvv, "cardCvv");
        Intrinsics.checkNotNullParameter(merchantId, "merchantId");
        Intrinsics.checkNotNullParameter(tokenAuthenticationCode, "tokenAuthenticationCode");
        Intrinsics.checkNotNullParameter(encryptValue, "encryptValue");
        Intrinsics.checkNotNullParameter(htmlToken, "htmlToken");
        Intrinsics.checkNotNullParameter(strutsToken, "strutsToken");
        Intrinsics.checkNotNullParameter(fingerPrint, "fingerPrint");
        this.creditCardNo = creditCardNo;
        this.cardExpYear = cardExpYear;
        this.cardExpMonth = cardExpMonth;
        this.cardCvv = cardCvv;
        this.merchantId = merchantId;
        this.tokenAuthenticationCode = tokenAuthenticationCode;
        this.encryptValue = encryptValue;
        this.htmlToken = htmlToken;
        this.strutsToken = strutsToken;
        this.fingerPrint = fingerPrint;
    }

    public final String getCardCvv() {
        return this.cardCvv;
    }

    public final String getCardExpMonth() {
        return this.cardExpMonth;
    }

    public final String getCardExpYear() {
        return this.cardExpYear;
    }

    public final String getCreditCardNo() {
        return this.creditCardNo;
    }

    public final String getFingerPrint() {
        return this.fingerPrint;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PutZenmedexDecideRequest)) {
            return false;
        }
        PutZenmedexDecideRequest putZenmedexDecideRequest = (PutZenmedexDecideRequest) obj;
        // Null-safe equality per field, stopping at the first mismatch; because every field is
        // non-null, this is plain String.equals, so the comparison is case-sensitive.
        if (!Intrinsics.areEqual(this.creditCardNo, putZenmedexDecideRequest.creditCardNo) || !Intrinsics.areEqual(this.cardExpYear, putZenmedexDecideRequest.cardExpYear) || !Intrinsics.areEqual(this.cardExpMonth, putZenmedexDecideRequest.cardExpMonth) || !Intrinsics.areEqual(this.cardCvv, putZenmedexDecideRequest.cardCvv) || !Intrinsics.areEqual(this.merchantId, putZenmedexDecideRequest.merchantId) || !Intrinsics.areEqual(this.tokenAuthenticationCode, putZenmedexDecideRequest.tokenAuthenticationCode) || !Intrinsics.areEqual(this.encryptValue, putZenmedexDecideRequest.encryptValue) || !Intrinsics.areEqual(this.htmlToken, putZenmedexDecideRequest.htmlToken) || !Intrinsics.areEqual(this.strutsToken, putZenmedexDecideRequest.strutsToken) || !Intrinsics.areEqual(this.fingerPrint, putZenmedexDecideRequest.fingerPrint)) {
            return false;
        }
        return true;
    }

    public final String getHtmlToken() {
        return this.htmlToken;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final String getStrutsToken() {
        return this.strutsToken;
    }

    public int hashCode() {
        // This is the usual 31-multiplier polynomial in constructor order, and it wraps on int
        // overflow; a hash change of 1 in fingerPrint moves the result by 1, in strutsToken by 31
        // and in htmlToken by 961.
        return (((((((((((((((((this.creditCardNo.hashCode() * 31) + this.cardExpYear.hashCode()) * 31) + this.cardExpMonth.hashCode()) * 31) + this.cardCvv.hashCode()) * 31) + this.merchantId.hashCode()) * 31) + this.tokenAuthenticationCode.hashCode()) * 31) + this.encryptValue.hashCode()) * 31) + this.htmlToken.hashCode()) * 31) + this.strutsToken.hashCode()) * 31) + this.fingerPrint.hashCode();
    }

    public final String getTokenAuthenticationCode() {
        return this.tokenAuthenticationCode;
    }

    public String toString() {
        // Prints all ten fields verbatim in constructor order, including the card number and CVV.
        return "PutZenmedexDecideRequest(creditCardNo=" + this.creditCardNo + ", cardExpYear=" + this.cardExpYear + ", cardExpMonth=" + this.cardExpMonth + ", cardCvv=" + this.cardCvv + ", merchantId=" + this.merchantId + ", tokenAuthenticationCode=" + this.tokenAuthenticationCode + ", encryptValue=" + this.encryptValue + ", htmlToken=" + this.htmlToken + ", strutsToken=" + this.strutsToken + ", fingerPrint=" + this.fingerPrint + ")";
    }
}
