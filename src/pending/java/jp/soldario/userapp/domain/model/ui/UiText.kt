package jp.soldario.userapp.domain.model.ui

import android.content.res.Resources
import androidx.annotation.StringRes
import app.map.state.FormattedText
import app.map.state.MultilingualText
import app.map.state.RawText
import app.map.state.ResText
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

abstract class UiText {

    /**
     * Plain text is wrapped with fromString, so both plus overloads build the same Concat shape.
     */
    operator fun plus(other: CharSequence): UiText = Concat(this, fromString(other))
    operator fun plus(other: UiText): UiText = Concat(this, other)

    abstract fun resolve(resources: Resources): CharSequence

    companion object {

        fun empty(): UiText {
            return fromString("")
        }

        fun fromResource(@StringRes resId: Int): UiText = ResText(resId)
        fun formatResource(@StringRes resId: Int, vararg formatArgs: Any): UiText = ResText(resId, *formatArgs)

        fun fromString(str: CharSequence): UiText = RawText(str)

        fun fromBilingual(ja: CharSequence, en: CharSequence): UiText = MultilingualText(ja, en)

        /**
         * Only the Japanese and English entries are carried over; other languages held by the
         * MultilingualString are dropped.
         */
        fun fromMultilingual(value: MultilingualString): UiText = MultilingualText(value.get(LanguageCode.JAPANESE), value.get(LanguageCode.ENGLISH))
        /**
         * The formatter runs with the Resources supplied at resolve time, so the value can be
         * formatted per locale.
         */
        fun fromFormatted(value: Any?, formatter: Function2<Any?, Resources, CharSequence>): UiText = FormattedText(value, formatter)
    }
}
