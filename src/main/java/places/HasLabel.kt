/*
 * A place's display label, typed as a CharSequence rather than a String.
 */
package places

interface HasLabel {
    val label: CharSequence
}
