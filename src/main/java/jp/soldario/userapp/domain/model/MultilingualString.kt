/*
 * Holds one string per LanguageCode and rejects any map that lacks a language, so getText can look
 * up any code with no missing-key case. Values are written to a Parcel as a count followed by name
 * and text pairs, and are read back into an order-keeping map that passes the same completeness
 * check.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

/**
 * 多言語の文字列．
 */
data class MultilingualString(
    val map: Map<LanguageCode, String>,
) : Parcelable {

    init {
        for (code in LanguageCode.values()) {
            // Only the presence of each key is checked, so empty strings pass here and are caught
            // by isFilled instead.
            require(code in map.keys) { "Missing value for a language \"${code.name}\"." }
        }
    }

    constructor(vararg elements: Pair<LanguageCode, String>) : this(elements.toMap())

    /**
     * This two-language form passes the check only if LanguageCode has no values besides JAPANESE
     * and ENGLISH.
     */
    constructor(ja: String, en: String) : this(
        LanguageCode.JAPANESE to ja,
        LanguageCode.ENGLISH to en,
    )

    fun getText(code: LanguageCode): String = map.getValue(code)

    fun isFilled(): Boolean = map.all { it.value.isNotEmpty() }

    fun toLocalizedText(): Text = Text.fromBilingual(
        getText(LanguageCode.JAPANESE),
        getText(LanguageCode.ENGLISH),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(map.size)
        for ((code: LanguageCode, value: String) in map) {
            dest.writeString(code.name)
            dest.writeString(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MultilingualString> {
        override fun createFromParcel(source: Parcel): MultilingualString {
            val size = source.readInt()
            val texts: MutableMap<LanguageCode, String> = LinkedHashMap(size)
            repeat(size) {
                // valueOf throws on a name that matches no LanguageCode constant.
                val code = LanguageCode.valueOf(source.readString()!!)
                val value = source.readString()!!
                texts.put(code, value)
            }
            return MultilingualString(texts)
        }

        override fun newArray(size: Int): Array<MultilingualString?> = arrayOfNulls(size)
    }
}
