package jp.soldario.userapp.util

/**
 * A value or its absence, as the view models hold it untyped: the same class as [Option].
 */
typealias OrderResult = Option<Any?>
