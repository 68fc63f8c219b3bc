package jp.soldario.userapp.domain.usecase.message

/**
 * Hands each value it receives on to the use case's own flows.
 */
internal interface Forwarder<T> {
    suspend fun invoke(message: T)
}
