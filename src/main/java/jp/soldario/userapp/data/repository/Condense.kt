package jp.soldario.userapp.data.repository

/**
 * The text cut to at most [maxLength] characters, as the order dispatch sends its addresses and passenger name.
 */
fun String.condense(maxLength: Int): String = take(maxLength)
