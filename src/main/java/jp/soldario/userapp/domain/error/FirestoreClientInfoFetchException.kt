/*
 * Message-only data class exception; instances with the same message are equal.
 */
package jp.soldario.userapp.domain.error

data class FirestoreClientInfoFetchException(
    override val message: String
) : Exception(message)
