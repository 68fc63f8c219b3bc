/*
 * Lists error codes read from JSON and maps them to string-resource ids. The nested Adapter reads
 * a code by its exact name through fromName, so an unlisted code becomes UNKNOWN instead of
 * failing, and it writes a code back as its name. category gives the resource id for each code,
 * and many codes share one id.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.soldario.userapp.R

/**
 * Entry names are the exact strings matched in JSON, so renaming an entry changes which input maps
 * to it.
 */
enum class BaseSystemErrorCode {
    I00090,
    E00010,
    E00020,
    E00021,
    E00022,
    E00090,
    F00091,
    F00092,
    E00099,
    G00010,
    G00011,
    G00020,
    G00021,
    G00022,
    G00023,
    G00024,
    G00025,
    G00026,
    G00027,
    G00030,
    G00031,
    G00032,
    G00033,
    G00034,
    G00036,
    G00037,
    G00041,
    G00042,
    G00043,
    G00044,
    G00051,
    G00052,
    G00061,
    G00070,
    G00071,
    G00072,
    G00073,
    G00074,
    G00075,
    G00076,
    G00077,
    G00080,
    G00081,
    G00082,
    G00083,
    G00091,
    G00092,
    G00093,
    G00094,
    G00101,
    G00102,
    G00103,
    G00114,
    G00121,
    G00122,
    G00123,
    G01040,
    G01041,
    G01042,
    G01043,
    W_SBZ_EVT_0003,

    UNKNOWN;

    object Adapter : JsonAdapter<BaseSystemErrorCode>() {

        @FromJson
        override fun fromJson(reader: JsonReader): BaseSystemErrorCode =
            Companion.fromName(reader.nextString())

        @ToJson
        override fun toJson(writer: JsonWriter, value: BaseSystemErrorCode?) {
            // A null value writes a JSON null. An unmatched code that was read as UNKNOWN is
            // written as "UNKNOWN", so the original text is lost on a round trip.
            writer.value(value?.name)
        }
    }

    /**
     * The when must cover every entry, so adding a code without a branch fails to compile.
     * Example: G00021 gives R.string.dialogTitleError, while an unlisted name read as UNKNOWN
     * gives R.string.errorApp.
     */
    val category: Int get() =
        when (this) {
            E00010,
            E00020,
            E00021,
            E00022, -> R.string.errorApp
            I00090,
            E00090,
            E00099, -> R.string.errorGeneral
            F00091,
            F00092, -> R.string.errorSignIn
            G00010,
            G00011,
            G00020,
            G00025,
            G00026,
            G00027,
            G00030,
            G00031,
            G00036,
            G00037,
            G00051,
            G00052,
            G00061,
            G00080,
            G00082,
            G00083,
            G00091,
            G00092,
            G00093,
            G00094,
            G00121,
            G00122,
            G00123,
            G01040,
            G01041,
            G01042,
            G01043,
            UNKNOWN,
            W_SBZ_EVT_0003, -> R.string.errorApp
            G00021 -> R.string.dialogTitleError
            G00022 -> R.string.dialogTitleWarning
            G00023 -> R.string.errorApi
            G00024 -> R.string.dialogTitleInfo
            G00032 -> R.string.errorValidation
            G00034,
            G00033, -> R.string.toastTitleError
            G00041,
            G00042,
            G00043,
            G00044, -> R.string.dialogNotDisplay
            G00070 -> R.string.servicePhoneNumberStsBlacklisted
            G00071 -> R.string.servicePhoneNumberStsNotRegistered
            G00072 -> R.string.servicePhoneNumberStsTemporarilyRegistered
            G00073 -> R.string.servicePhoneNumberStsServiceUnAvailable
            G00074 -> R.string.servicePaymentDrStsRegistered
            G00075 -> R.string.servicePaymentDrStsUnregistered
            G00076 -> R.string.servicePaymentDrStsTemporarilyRegistered
            G00077 -> R.string.servicePaymentStsServiceIn
            G00081 -> R.string.serviceCallingHistory
            G00101,
            G00102, -> R.string.errorValidationInputCard
            G00103 -> R.string.errorValidationInputNumberDigit
            G00114 -> R.string.serviceAccCreditCardLock
        }

    /**
     * fromName scans values() on every call and compares case-sensitively, so "g00010" yields
     * UNKNOWN.
     */
    companion object {
        // Names that match no entry map to UNKNOWN
        fun fromName(value: String) = values().find { it.name == value } ?: UNKNOWN
    }
}
