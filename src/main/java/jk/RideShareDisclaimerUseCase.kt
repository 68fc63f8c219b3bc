package jk

import kotlinx.coroutines.flow.Flow

/**
 * The ride share disclaimer's use case: the stored ride share agreement as it is loaded and confirmed, and the
 * confirmation that stores it.
 */
interface RideShareDisclaimerUseCase {

    fun observe(): Flow<RideShareResult>

    suspend fun confirm()
}
