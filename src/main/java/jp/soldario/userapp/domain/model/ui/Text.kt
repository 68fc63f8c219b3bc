/*
 * Describes text that becomes a CharSequence only when resolve is given Resources, so view state
 * can hold it before a context or locale is known. The companion implements TextFactory and builds
 * raw, resource, bilingual and formatted variants. Its many alias names forward to those few
 * builders, and plus joins two texts into a Concat.
 */
package jp.soldario.userapp.domain.model.ui

import android.content.res.Resources
import androidx.annotation.StringRes
import app.map.state.FormattedText
import app.map.state.MultilingualText
import app.map.state.RawText
import app.map.state.ResText
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

/**
 * The builders below return ResText, RawText, MultilingualText, FormattedText or Concat, and each
 * one supplies its own resolve.
 */
abstract class Text {

    /**
     * Plain text is wrapped with fromString, so both plus overloads build the same Concat shape.
     */
    operator fun plus(other: CharSequence): Text = Concat(this, fromString(other))
    operator fun plus(other: Text): Text = Concat(this, other)

    abstract fun resolve(resources: Resources): CharSequence

    interface TextFactory {
        fun empty(): Text
        fun fromResource(@StringRes resId: Int): Text
        fun formatResource(@StringRes resId: Int, vararg formatArgs: Any): Text
        fun fromString(str: CharSequence): Text
        fun fromBilingual(ja: CharSequence, en: CharSequence): Text
        fun fromMultilingual(value: MultilingualString): Text
        fun <T> fromFormatted(value: T, formatter: (Resources, T) -> CharSequence): Text
    }

    companion object : TextFactory {

        @JvmField
        val factory: TextFactory = this

        /**
         * A getter, not a stored value, so each read builds a new empty RawText.
         */
        val Empty: Text get() = empty()

        override fun empty(): Text {
            return fromString("")
        }

        /**
         * The no-argument factory() returns empty text, while factory(resId) returns resource
         * text; the two share a name but not a meaning.
         */
        fun factory(): Text = empty()

        override fun fromResource(@StringRes resId: Int): Text = ResText(resId)
        /**
         * The vararg is spread again so that ResText receives the arguments one by one rather than
         * as a single array.
         */
        override fun formatResource(@StringRes resId: Int, vararg formatArgs: Any): Text = ResText(resId, *formatArgs)

        fun of(@StringRes resId: Int): Text = fromResource(resId)
        fun from(@StringRes resId: Int): Text = fromResource(resId)
        fun fromResId(@StringRes resId: Int): Text = fromResource(resId)
        fun create(@StringRes resId: Int): Text = fromResource(resId)
        fun factory(@StringRes resId: Int): Text = fromResource(resId)
        /**
         * This companion plus(resId) is a builder, not the instance operator: Text.plus(id) gives
         * resource text and joins nothing.
         */
        fun plus(@StringRes resId: Int): Text = fromResource(resId)
        fun formatted(@StringRes resId: Int, vararg formatArgs: Any): Text = formatResource(resId, *formatArgs)

        override fun fromString(str: CharSequence): Text = RawText(str)

        fun of(str: CharSequence): Text = fromString(str)
        fun from(str: CharSequence): Text = fromString(str)
        fun fromCharSequence(str: CharSequence): Text = fromString(str)

        override fun fromBilingual(ja: CharSequence, en: CharSequence): Text = MultilingualText(ja, en)

        /**
         * Only the Japanese and English entries are carried over; other languages held by the
         * MultilingualString are dropped.
         */
        override fun fromMultilingual(value: MultilingualString): Text = MultilingualText(value.getText(LanguageCode.JAPANESE), value.getText(LanguageCode.ENGLISH))
        /**
         * The formatter runs with the Resources supplied at resolve time, so the value can be
         * formatted per locale.
         */
        override fun <T> fromFormatted(value: T, formatter: (Resources, T) -> CharSequence): Text = FormattedText(value, formatter)

        /**
         * of, formatted and combine each build the same FormattedText as fromFormatted.
         */
        fun <T> of(value: T, formatter: (Resources, T) -> CharSequence): Text = fromFormatted(value, formatter)
        fun <T> formatted(value: T, formatter: (Resources, T) -> CharSequence): Text = fromFormatted(value, formatter)
        fun <T> combine(value: T, formatter: (Resources, T) -> CharSequence): Text = fromFormatted(value, formatter)
    }
}
