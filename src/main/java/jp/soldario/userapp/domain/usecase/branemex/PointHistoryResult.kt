package jp.soldario.userapp.domain.usecase.branemex

import jp.soldario.userapp.domain.model.branemex.PointUseHistory

/**
 * States of the point exchange (use) history list, as `PointExchangeHistoriesFragmentUseCaseImpl`
 * sets them and `PointExchangeHistoriesViewModel` reads them.
 */
sealed class PointHistoryResult {
    object Idle : PointHistoryResult()

    object Loading : PointHistoryResult()

    data class Success(val histories: List<PointUseHistory>) : PointHistoryResult()

    data class Failure(val error: Throwable) : PointHistoryResult()
}
