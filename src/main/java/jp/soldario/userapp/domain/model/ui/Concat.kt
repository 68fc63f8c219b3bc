/*
 * Joins several Text pieces into one by resolving each against the same Resources in list order,
 * with no separator.
 */
package jp.soldario.userapp.domain.model.ui

import android.content.res.Resources

data class Concat(val items: List<Text>) : Text() {
    constructor(vararg items: Text) : this(items.toList())

    override fun resolve(resources: Resources): CharSequence {
        return items.joinToString("") { item -> item.resolve(resources) }
    }
}
