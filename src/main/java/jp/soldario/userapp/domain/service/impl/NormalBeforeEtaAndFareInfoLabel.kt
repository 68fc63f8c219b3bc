/*
 * Returns the given string unchanged, typed as a CharSequence.
 */
package jp.soldario.userapp.domain.service.impl

internal object NormalBeforeEtaAndFareInfoLabel {

    fun asCharSequence(text: String): CharSequence {
        return text
    }
}
