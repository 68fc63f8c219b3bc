package multilingual

import android.widget.TextView
import app.map.state.TextViewExtKt
import jp.soldario.userapp.domain.model.MultilingualString

/**
 * Shows a multilingual string in the app's language (its Japanese or English entry, as
 * [MultilingualString.toLocalizedText] picks it); a missing one clears the text.
 */
fun setMultilingualText(view: TextView, text: MultilingualString?) {
    TextViewExtKt.applyText(view, text?.toLocalizedText())
}
