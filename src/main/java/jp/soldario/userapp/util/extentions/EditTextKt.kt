/*
 * Sets input filters on an EditText, and both functions replace the view's existing filters.
 * setEmojiAndLengthFilter passes each code point through a lambda that drops symbols, emoji ranges
 * and control characters, then caps the length. setEmailCharsFilter uses EmailCharsFilter alone,
 * so it sets no length limit.
 */
package jp.soldario.userapp.util.extentions

import android.text.InputFilter
import android.widget.EditText

fun EditText.setEmojiAndLengthFilter(maxLength: Int, allowNewLine: Boolean = false) {
    // Returns "" to drop the code point and its text otherwise. With allowNewLine true, CR and LF
    // are kept, so "a\nb" stays whole, but a tab (0x09) is still dropped.
    val filteredStr = { c: Int ->
        val cType = Character.getType(c)
        if (
            cType == Character.SURROGATE.toInt() ||
            cType == Character.OTHER_SYMBOL.toInt() ||
            (
                    !(allowNewLine && (
                            (c == 0x000D) ||
                                    (c == 0x000A)
                            )) && (
                            (0x1F300 <= c && c < 0x1F600) || // misc symbols & pictographs
                                    (0x1F900 <= c && c < 0x1FA00) || // supplement symbols & pictographs
                                    (0x1F600 <= c && c < 0x1F650) || // emoticons
                                    (0x1F680 <= c && c < 0x1F700) || // transport & map symbols
                                    (0x2600 <= c && c < 0x2700) || // misc symbols
                                    (0x2700 <= c && c < 0x27C0) || // dingbats
                                    (0x0000 <= c && c < 0x0020) // control symbols
                            )
                    )
        ) {
            ""
        } else {
            String(Character.toChars(c))
        }
    }

    filters = arrayOf(
        InputFilter { source, start, end, dest, dstart, dend ->
            //スペルまたは顔文字、端末依存文字の場合はフィルタリングする
            val sb = StringBuilder()
            // Steps through char indices. At the first index of a surrogate pair the full code
            // point is checked, and at the second the lone low surrogate is classed SURROGATE and
            // dropped, so no character is doubled.
            for (i in 0..source.length - 1) {
                sb.append(
                    filteredStr(
                        Character.codePointAt(
                            source,
                            i
                        )
                    )
                )
            }

            if (sb.toString() != source.toString()) {
                sb.toString()
            } else {
                source
            }
        },
        InputFilter.LengthFilter(maxLength)
    )
}

fun EditText.setEmailCharsFilter() {
    filters = arrayOf(EmailCharsFilter)
}
