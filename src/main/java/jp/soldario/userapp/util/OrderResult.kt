package jp.soldario.userapp.util

/**
 * An Option read without its type argument, as the top screen's view-model pieces hold it.
 */
typealias OrderResult = Option<Any?>
