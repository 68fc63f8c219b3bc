/*
 * Airport flat-rate info dialog use case: loads the fee list and checks premium.
 */
package jp.soldario.userapp.domain.usecase.airport_flat_rate_destination

interface AirportFlatRateDestinationInfoDialogFragmentUseCase {
    suspend fun loadFlatRateFeeList()

    suspend fun isPremium(): Boolean
}
