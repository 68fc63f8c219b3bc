package app.cartype.setting

import cartype.CarTypeList
import kotlinx.coroutines.flow.Flow

/**
 * The reservation car type screen's use case: the car types to offer, and saving the one chosen.
 */
interface CarTypeSource {
    suspend fun selectTarget(carTypeTarget: CarTypeTarget)

    fun observeCarTypes(): Flow<CarTypeList>
}
