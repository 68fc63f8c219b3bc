package app.map.state

import jp.soldario.userapp.domain.model.ui.Text

/**
 * Implemented by items that carry a Text for display. (Kotlin form: its implementers are Kotlin
 * classes that declare it as the property `text`.)
 */
interface HasUiText {
    val text: Text
}
