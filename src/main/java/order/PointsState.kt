package order

import jp.soldario.userapp.domain.usecase.top.TopState

/**
 * The points programme's status on the top screen when the user holds points.
 */
data class PointsState(val points: Int) : TopState
