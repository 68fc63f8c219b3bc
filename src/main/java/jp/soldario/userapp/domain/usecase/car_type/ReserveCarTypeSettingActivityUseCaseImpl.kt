/*
 * Builds a list of car-type filters from the stored reserve car type and the user's premium flag.
 * It also maps a chosen target back to a reserve car type and passes it to the repository.
 */
package jp.soldario.userapp.domain.usecase.car_type

import cartype.CarTypeList
import app.cartype.setting.CarTypeSource
import app.cartype.setting.CarTypeTarget
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.data.repository.ReserveCarTypeRepository
import jp.soldario.userapp.data.repository.state.ReserveCarType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class ReserveCarTypeSettingActivityUseCaseImpl(
  private val reserveCarTypeRepository: ReserveCarTypeRepository,
  private val userRepository: UserRepository2
) : CarTypeSource {
  /**
   * Emits once both flows have emitted, then on each change of either. There is one filter per
   * enum value, in declaration order, and only the filter matching the stored type is marked
   * selected.
   */
  override fun observeCarTypes(): Flow<CarTypeList> =
    combine(
      reserveCarTypeRepository.reserveCarTypeFlow(),
      userRepository.userFlow().map { it.isPremium }
    ) { reserveCarType, jpnTaxiSelected ->
      CarTypeList(
        ReserveCarType.values().map {
          when (it) {
            ReserveCarType.All ->
              CarTypeFilter.AllCarTypes(reserveCarType == ReserveCarType.All)
            // The second argument is the user's isPremium value, whatever the lambda parameter is
            // called.
            ReserveCarType.JpnTaxi ->
              CarTypeFilter.JpnTaxiCarTypes(reserveCarType == ReserveCarType.JpnTaxi, jpnTaxiSelected)
          }
        }
      )
    }

  override suspend fun selectTarget(target: CarTypeTarget) {
    // Target one maps to All and target two maps to JpnTaxi.
    val reserveCarType = when (target) {
      is CarTypeTarget.CarTypeTargetOne -> ReserveCarType.All
      is CarTypeTarget.CarTypeTargetTwo -> ReserveCarType.JpnTaxi
    }
    reserveCarTypeRepository.fetchReserveCarType(reserveCarType)
  }
}
