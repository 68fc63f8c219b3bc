/*
 * Loads the point use histories once from the repository and publishes the result through a state
 * flow. The state moves from Idle to Loading, then to Success with the histories or to Failure
 * with the thrown error.
 */
package jp.soldario.userapp.domain.usecase.branemex

import app.branemex.PointExchangeHistoriesUseCase
import jp.soldario.userapp.data.repository.PointUseHistoryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PointExchangeHistoriesFragmentUseCaseImpl(
      private val pointUseHistoryRepository: PointUseHistoryRepository
) : PointExchangeHistoriesUseCase {
      val mutableState = MutableStateFlow<PointHistoryResult>(PointHistoryResult.Idle)
      private val state = mutableState.asStateFlow()

      override fun getState(): StateFlow<PointHistoryResult> = state

      /**
       * Only an Idle state starts a fetch. After the first call, every later call returns at once,
       * so this instance never reloads the histories.
       */
      override suspend fun execute() {
            when (state.value) {
                  is PointHistoryResult.Idle -> loadInternal()
                  else -> Unit
            }
      }

      private suspend fun loadInternal() {
            mutableState.value = PointHistoryResult.Loading
            mutableState.value = try {
                  val exchangeHistories = pointUseHistoryRepository.fetchPointUseHistories()
                  PointHistoryResult.Success(exchangeHistories)
            } catch (err: Throwable) {
                  PointHistoryResult.Failure(err)
            }
      }
}
