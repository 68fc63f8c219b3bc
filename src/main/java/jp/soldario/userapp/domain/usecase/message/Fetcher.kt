package jp.soldario.userapp.domain.usecase.message

/**
 * One fetch step of a use case, run with the value that triggers it.
 */
internal interface Fetcher<T> {
    suspend fun invoke(ignore: T)
}
