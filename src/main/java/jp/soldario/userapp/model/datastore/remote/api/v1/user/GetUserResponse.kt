package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass
import app.binding.adapter.isJapaneseLocale
import format.PhoneNumberFormatter
import jp.soldario.userapp.TaxiApplication
import resources.ResourceIds
import jp.soldario.userapp.util.MTDateFormat
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@JsonClass(generateAdapter = true)
class GetUserResponse: Serializable {
    var userId: Long = 0
    var passengerName: String = ""
    var gender: Int? = null
    var birthday: String? = null
    var phoneCountryCode: String = ""
    var phoneNumber: String = ""
    var phoneNumberStatus: Boolean = false
    /**
     * Reads of email return "" whenever the stored value is null or empty, so the getter never
     * returns null.
     */
    var email: String? = null
            get() = if (field.isNullOrEmpty()) "" else field
    var emailStatus: Boolean = false
    var userRank = 0
    var allowOrdering: Boolean = false

    // 1: male, 2: female, anything else: unselected
    var displayGender: String = ""
        get() {
            // A null gender is treated as 0 and shows as unselected.
            return when(gender ?: 0 ) {
                1 -> TaxiApplication.applicationContext.getString(ResourceIds.TEXT_ACCOUNT_MALE)
                2 -> TaxiApplication.applicationContext.getString(ResourceIds.TEXT_ACCOUNT_FEMALE)
                else -> TaxiApplication.applicationContext.getString(ResourceIds.TEXT_COMMON_UNSELECTED)
            }
        }

    var displayBirthday: String = ""
        get() {
            // A null birthday shows as unselected; the string is parsed as yyyyMMdd
            // (MTDateFormat.compactFormat).
            return birthday?.let {
                // An unparsable string makes the let yield null, so it also shows as unselected.
                val birt = runCatching { MTDateFormat.compactFormat.parse(it) }.getOrNull() ?: return@let null
                val app = TaxiApplication
                val cal = Calendar.getInstance(if (app.applicationContext.isJapaneseLocale) Locale.JAPANESE else Locale.ENGLISH)
                cal.time = birt
                if (app.applicationContext.isJapaneseLocale) {
                    // The Japanese format gets year, month plus one (Calendar months start at
                    // zero) and day; for "19900115" that is 1990, 1, 15.
                    String.format(
                        Locale.JAPANESE,
                        app.applicationContext.getString(ResourceIds.DATE_FORMAT_YMD_VALUE),
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH))
                } else {
                    // The English format gets the short month name, day and year; for "19900115"
                    // that is "Jan", 15, 1990.
                    String.format(
                        Locale.ENGLISH,
                        app.applicationContext.getString(ResourceIds.DATE_FORMAT_YMD_STRING),
                        SimpleDateFormat("LLL", Locale.ENGLISH).format(cal.time),
                        cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.YEAR))
                }
            } ?: run { TaxiApplication.applicationContext.getString(ResourceIds.TEXT_COMMON_UNSELECTED) }
        }

    var displayPhoneNumber: String = ""
        get() {
            return if (TaxiApplication.applicationContext.isJapaneseLocale) {
                // Domestic Japanese numbers stored without the leading trunk prefix get it back
                val phoneCode = if(phoneCountryCode == "81" && phoneNumber.length == 10 && phoneNumber[0] != '0') "0" else ""
                return PhoneNumberFormatter.format(phoneCode + phoneNumber)
            } else {
                "+$phoneCountryCode $phoneNumber"
            }
        }
}
