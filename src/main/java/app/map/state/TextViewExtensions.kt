@file:JvmName("TextViewExtensions")

package app.map.state

import android.widget.TextView
import jp.soldario.userapp.domain.model.ui.Text

/**
 * The extension form of [TextViewExtKt.applyText], for Kotlin callers.
 */
fun TextView.applyText(text: Text?) = TextViewExtKt.applyText(this, text)
