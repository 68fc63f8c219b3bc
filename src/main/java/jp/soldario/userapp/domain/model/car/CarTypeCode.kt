/*
 * Wraps a car type string as a value type that can be used as a CharSequence, written to a Parcel,
 * and read from or written to JSON as a plain string. The companion builds fixed catalogues from
 * each CarTypePrefix, in the form prefix, underscore and a four-digit number, plus defaults, a
 * test code and an empty code. Equality, hashing and toString use only rawValue, so a code read
 * from JSON or a Parcel equals the catalogue entry with the same text.
 */
package jp.soldario.userapp.domain.model.car

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale

/**
 * 車種コード
 */
class CarTypeCode(
        /** value */
        private val rawValue: String
): Parcelable,
        CharSequence {

    companion object {
        /** 全てのjtx */
        private val JTX_CODES = (1..2)
                .map {
                    // The template calls CarTypePrefix.toString, which returns its code, and %04d
                    // zero-pads the index, so the entries are jtx_0001 and jtx_0002. DEFAULT_JTX
                    // therefore equals the first entry.
                    CarTypeCode(
                            rawValue = "${CarTypePrefix.JTX}_" +
                                    String.format(Locale.JAPANESE, "%04d", it))
                }
        /** デフォルトのjtx */
        private val DEFAULT_JTX = CarTypeCode(
                rawValue = "${CarTypePrefix.JTX}_0001"
        )
        /** 全てのwagon */
        private val WAGON_CODES = (1..13)
                .map {
                    // Entries run from wagon_0001 to wagon_0013, so DEFAULT_WAGON (wagon_0011)
                    // equals the eleventh entry.
                    CarTypeCode(
                            rawValue = "${CarTypePrefix.WAGON}_" +
                                    String.format(Locale.JAPANESE, "%04d", it))
                }
        /** デフォルトのwagon */
        private val DEFAULT_WAGON = CarTypeCode(
                rawValue = "${CarTypePrefix.WAGON}_0011"
        )
        /** 全てのセダン */
        private val SEDAN_CODES = (1..15)
                .map {
                    CarTypeCode(
                            rawValue = "${CarTypePrefix.SEDAN}_" +
                                    String.format(Locale.JAPANESE, "%04d", it))
                }
        /** ワゴンモードの全車種 */
        private val WAGON_MODE_CODES = (1..2)
                .map {
                    CarTypeCode(
                            rawValue = "${CarTypePrefix.WAGON_MODE}_" +
                                    String.format(Locale.JAPANESE, "%04d", it))
                }
        /** ラッピング全車種 */
        private val WRAPPING_CODES = (1..30)
                .map {
                    // The WRAPPING code is "wrp", so entries run from wrp_0001 to wrp_0030.
                    CarTypeCode(
                            rawValue = "${CarTypePrefix.WRAPPING}_" +
                                    String.format(Locale.JAPANESE, "%04d", it))
                }
        // テスト
        private val TEST = CarTypeCode("tst0001")

        /** Empty */
        private val EMPTY = CarTypeCode("")
        /** デフォルトのRideShare車 */
        private val DEFAULT_RIDE_SHARE = CarTypeCode(
            rawValue = "${CarTypePrefix.RIDE_SHARE}_0001"
        )
        /** テスト */
        fun getTest(): CarTypeCode {
            // "tst0001" has no underscore after a prefix, so CarTypePrefix.fromCarTypeCode maps it
            // to SEDAN.
            return TEST
        }
        /** デフォルトjtx */
        fun getDefaultJtx(): CarTypeCode {
            return DEFAULT_JTX
        }
        /** JTX一覧 */
        fun getJtxCodes(): List<CarTypeCode> {
            // Each list getter returns the same List, built once when the companion initializes,
            // as a read-only List.
            return JTX_CODES
        }
        /** 空 */
        fun getEmpty(): CarTypeCode {
            return EMPTY
        }
        /** デフォルトwagon */
        fun getDefaultWagon(): CarTypeCode {
            return DEFAULT_WAGON
        }
        /** デフォルトのRideShare車 */
        fun getDefaultRideShare(): CarTypeCode {
            // The "nrs" prefix gives nrs_0001. No catalogue of ride share codes is built.
            return DEFAULT_RIDE_SHARE
        }
        /** セダン */
        fun getSedanCodes(): List<CarTypeCode> {
            return SEDAN_CODES
        }
        /** ワゴン */
        fun getWagonCodes(): List<CarTypeCode> {
            return WAGON_CODES
        }
        /** ワゴンモード */
        fun getWagonModeCodes(): List<CarTypeCode> {
            return WAGON_MODE_CODES
        }
        /** ラッピング */
        fun getWrappingCodes(): List<CarTypeCode> {
            return WRAPPING_CODES
        }
        /** Parcelable */
        @JvmField
        val CREATOR: Parcelable.Creator<CarTypeCode> = CarTypeCodeCreator()
    }
    /** CharSequence のメソッド */
    override fun get(
            index: Int
    ): Char = rawValue[index]
    /** CharSequence のメソッド */
    override val length: Int
        get() = rawValue
                .length
    /** CharSequence のメソッド */
    override fun subSequence(
            startIndex: Int,
            endIndex: Int
    ): CharSequence = rawValue.subSequence(startIndex, endIndex)
    /** Parcelable */
    override fun describeContents(): Int = 0
    /** Parcelable */
    override fun writeToParcel(
            out: Parcel,
            flags: Int
    ) {
        // Only rawValue is written, and CarTypeCodeCreator reads it back with a single readString,
        // so the two must stay in step.
        out.writeString(rawValue)
    }

    override fun equals(other: Any?): Boolean {
        // Two instances built separately from "jtx_0001" are equal. hashCode uses the same field,
        // which keeps them consistent as set members or map keys.
        return (this === other) || (
                (other is CarTypeCode) && (rawValue == other.rawValue)
                )
    }

    override fun hashCode(): Int {
        var result = rawValue
                .hashCode()
        return result
    }

    override fun toString(): String {
        return rawValue
    }

    /** Json Parser */
    object Adapter: JsonAdapter<CarTypeCode>() {
        /** Json Parser */
        @FromJson
        override fun fromJson(
                reader: JsonReader
        ): CarTypeCode = CarTypeCode(
                reader
                        .nextString()
        )
        /** Json Parser */
        @ToJson
        override fun toJson(
                writer: JsonWriter,
                value: CarTypeCode?
        ) {
            // A null value throws IllegalArgumentException, and the text is otherwise written
            // unchanged.
            requireNotNull(value)
            writer.value(
                    value.rawValue
            )
        }
    }
    /** Parcelable */
    class CarTypeCodeCreator: Parcelable.Creator<CarTypeCode> {
        /**
         * The !! throws NullPointerException if the parcel holds a null string at this position.
         */
        override fun createFromParcel(parcel: Parcel) = CarTypeCode(
                parcel.readString()!!
        )
        override fun newArray(size: Int): Array<CarTypeCode?> = arrayOfNulls(size)
    }
}
