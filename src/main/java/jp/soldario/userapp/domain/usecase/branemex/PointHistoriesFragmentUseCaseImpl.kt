/*
 * Loads the point status and the point histories, then publishes both together through a state
 * flow. Here Loading is the state that is ready to start, and Initial marks a fetch that is in
 * progress. A point whose expiration date falls before the start of today is dropped, and the
 * histories are still shown. A thrown error becomes Error. Cancellation resets the state so that a
 * later call can retry.
 */
package jp.soldario.userapp.domain.usecase.branemex

import app.binding.adapter.startOfDay
import app.branemex.PointHistoriesUseCase
import jp.soldario.userapp.data.repository.PointHistoryRepository
import jp.soldario.userapp.data.repository.PointRepository
import jp.soldario.userapp.domain.model.branemex.Point
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.threeten.bp.Clock
import time.SystemTimeProvider

internal class PointHistoriesFragmentUseCaseImpl(
      private val pointRepository: PointRepository,
      private val pointHistoryRepository: PointHistoryRepository,
      private val timeProvider: SystemTimeProvider
) : PointHistoriesUseCase {
      val mutableState = MutableStateFlow<PointHistoryState>(PointHistoryState.Loading.INSTANCE)
      private val state = mutableState.asStateFlow()

      override fun getState(): StateFlow<PointHistoryState> = state

      override suspend fun execute() {
            // A fetch starts only from Loading. Loading is both the first state and the state
            // restored after cancellation, so calling execute again reruns a cancelled load.
            when (state.value) {
                  is PointHistoryState.Loading -> loadInternal()
                  else -> Unit
            }
      }

      private suspend fun loadInternal() {
            mutableState.value = PointHistoryState.Initial.INSTANCE
            mutableState.value = try {
                  val point: Point? = pointRepository.fetchPointStatus()
                  val enabledPoint = when {
                        point == null -> null
                        // The check uses today's start in the point's own time zone. A point
                        // expiring at 10:00 today is kept, while one that expired at 23:00
                        // yesterday becomes null.
                        point.expirationDate < timeProvider.now(Clock.system(point.expirationDate.zone)).startOfDay() -> null
                        else -> point
                  }
                  val histories = pointHistoryRepository.fetchPointHistories()
                  PointHistoryState.Success(enabledPoint, histories)
            } catch (err: CancellationException) {
                  mutableState.value = PointHistoryState.Loading.INSTANCE
                  throw err
            } catch (err: Throwable) {
                  PointHistoryState.Error(err)
            }
      }
}
