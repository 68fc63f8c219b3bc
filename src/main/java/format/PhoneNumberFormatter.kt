package format

import android.telephony.PhoneNumberUtils

/** Formats a domestic Japanese phone number for display (GetUserResponse.displayPhoneNumber). */
object PhoneNumberFormatter {
    fun format(number: String): String = PhoneNumberUtils.formatNumber(number, "JP") ?: number
}
