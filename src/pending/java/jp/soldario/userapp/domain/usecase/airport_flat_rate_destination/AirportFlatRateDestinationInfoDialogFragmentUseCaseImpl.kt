package jp.soldario.userapp.domain.usecase.airport_flat_rate_destination

import jp.soldario.userapp.domain.usecase.airport_flat_rate_destination.AirportFlatRateDestinationInfoDialogFragmentUseCase
import app.storage.DataSourceAndSerializerHolder
import jp.soldario.userapp.data.repository.UserRepository2
import kotlinx.coroutines.rx3.await

internal class AirportFlatRateDestinationInfoDialogFragmentUseCaseImpl(
    private val userRepository: UserRepository2,
    private val reserveFlatRateFeeListRepository: DataSourceAndSerializerHolder,
) : AirportFlatRateDestinationInfoDialogFragmentUseCase {

    override suspend fun loadFlatRateFeeList() {
        // The fetched fee list is discarded; this call only waits for the load to finish and
        // rethrows its error.
        reserveFlatRateFeeListRepository.getFlatRateFees().await()
    }
    /**
     * Reads the premium flag from a freshly loaded user on every call.
     */
    override suspend fun isPremium(): Boolean = userRepository.loadUser().isPremium

}
