/*
 * Rejects a whole insertion unless every character of the source matches the allowed character
 * class. A failing paste such as "a b" yields "", so nothing is inserted.
 */
package jp.soldario.userapp.util.extentions

import android.text.InputFilter
import android.text.Spanned

object EmailCharsFilter : InputFilter {
    private const val EMAIL_CHAR_PATTERN = "^[0-9a-zA-Z@\u00a5.\u00a5_\u00a5\u00a5-]+$"

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val s = source.toString()
        return if (!Regex(EMAIL_CHAR_PATTERN).matches(s)) "" else source
    }
}
