/*
 * Gives every place that has Japanese and English display names a label derived from its Japanese
 * name through TextUtils2.extractPrefecture.
 */
package jp.soldario.userapp.domain.model.place

import app.binding.adapter.TextUtils2
import jp.soldario.userapp.domain.model.DisplayNames
import places.HasLabel

interface NamedPlace : HasLabel {
    val displayNames: DisplayNames

    abstract class PlaceTextFormatter {
        companion object {
            @JvmStatic
            fun formatPlaceName(namedPlace: NamedPlace): CharSequence {
                return TextUtils2.extractPrefecture(namedPlace.displayNames.ja.toString())
            }
        }
    }

    /**
     * Computed on each read; the English name is not used.
     */
    override val label: CharSequence
        get() = PlaceTextFormatter.formatPlaceName(this)
}
