package jp.soldario.userapp.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.core.StringResources
import jp.soldario.userapp.domain.model.ui.Text

/**
 * A place or message name held in Japanese and English; shown through [Text], which picks the
 * language from the resources' locale.
 */
data class DisplayNames(val ja: String, val en: String) : Parcelable {

    fun isEmpty(): Boolean = ja.isEmpty() && en.isEmpty()

    fun isBlank(): Boolean = ja.isBlank() && en.isBlank()

    fun toText(): Text = Text.fromBilingual(ja, en)

    /** The name in the language of [context]'s resources. */
    fun getLocalizedInContext(context: Context): String = toText().resolve(context.resources).toString()

    /** The name in the language of [resources]. */
    fun getLocalized(resources: StringResources): String = toText().resolve(resources.resources).toString()

    fun toUiLabel(): MultilingualString = MultilingualString(ja, en)

    fun replaceText(oldValue: String, newValue: String, ignoreCase: Boolean = false): DisplayNames =
        DisplayNames(ja.replace(oldValue, newValue, ignoreCase), en.replace(oldValue, newValue, ignoreCase))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ja)
        dest.writeString(en)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DisplayNames> {
        override fun createFromParcel(source: Parcel): DisplayNames =
            DisplayNames(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<DisplayNames?> = arrayOfNulls(size)
    }
}
