/*
 * Supports the airport flat-rate destination info dialog by fetching the flat-rate fee list from
 * the store and reading the user's premium flag. The out-of-area send repeats that same fetch.
 */
package jp.soldario.userapp.domain.usecase.airport_flat_rate_destination

import jp.soldario.userapp.domain.usecase.airport_flat_rate_destination.AirportFlatRateDestinationInfoDialogFragmentUseCase
import app.storage.FlatRateFeeStore as DataSourceAndSerializerHolder
import jp.soldario.userapp.data.repository.UserRepository2
import kotlinx.coroutines.rx3.await
import usecase.OutOfAreaInfoSender

internal class AirportFlatRateDestinationInfoDialogFragmentUseCaseImpl(
    private val userRepository: UserRepository2,
    private val reserveFlatRateFeeListRepository: DataSourceAndSerializerHolder,
) : AirportFlatRateDestinationInfoDialogFragmentUseCase, OutOfAreaInfoSender {

    override suspend fun loadFlatRateFeeList() {
        // await suspends until the Rx source from fetch finishes and throws any error it emits to
        // the caller; no value is kept here.
        reserveFlatRateFeeListRepository.fetch().await()
    }
    /**
     * Reads isPremium from whatever loadUser returns, on every call.
     */
    override suspend fun isPremium(): Boolean = userRepository.loadUser().isPremium

    // The out-of-area dialog's send: the fee list is loaded again, as the info dialog's send does.
    override suspend fun send() = loadFlatRateFeeList()

}
