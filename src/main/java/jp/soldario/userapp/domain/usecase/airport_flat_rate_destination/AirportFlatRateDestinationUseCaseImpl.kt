/*
 * Builds airport flat-rate destination data from the launch config that the repository returns.
 * createPlaceModel turns one reserve type's spot into a place and throws when the config, type or
 * spot is missing. getAirportFlatRateList instead falls back to an empty list when no config comes
 * back. Otherwise it delegates to filterAirportList, which keeps flat-rate drop-off types, sorts
 * them and flags each one by the given area's capabilities.
 */
package jp.soldario.userapp.domain.usecase.airport_flat_rate_destination

import jp.soldario.userapp.domain.usecase.airport_flat_rate_destination.AirportFlatRateDestinationUseCase
import app.booking.PickupType
import app.booking.ReserveCapability
import app.booking.ReserveLaunchConfig
import app.booking.ReserveType
import app.airport.AirportFlatRateDestinationItem
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.domain.model.ReserveTypeId
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace

internal class AirportFlatRateDestinationUseCaseImpl(
    private val reserveRepository: ReserveOrderListRepository,
) : AirportFlatRateDestinationUseCase {

    /**
     * タイプIDから設定を取り出し、枠で使用するためのモデルを作成する
     * @param reserveTypeId 予約種別ID
     */
    override suspend fun createPlaceModel(reserveTypeId: ReserveTypeId): FlatRateDestinationPlace {
        // A null config, or an ID that findType does not match, ends in the first
        // NullPointerException below; a matched type with no spot ends in the second.
        val reserveLunchConfig = reserveRepository.fetchReserveOrders()

        // 予約種別を取得
        val reserveType = reserveLunchConfig?.global?.reserveTypes?.findType(reserveTypeId)
            ?: throw NullPointerException("ReserveType not found in ReserveGlobalLaunchConfig.")

        // UIで使用するために枠を作成
        val place = reserveType.spot?.let { FlatRateDestinationPlace.create(reserveTypeId, it) }
            ?: throw NullPointerException("ReserveSpot not found in ReserveType.")

        return place
    }

    /**
     * 空港定額配置デザインで使用するための空港一覧を取得
     */
    override suspend fun getAirportFlatRateList(
        areaSectionId: AreaSectionId
    ): List<AirportFlatRateDestinationItem> {
        // Unlike createPlaceModel, a null config here gives an empty list rather than an
        // exception.
        val launchConfig = reserveRepository.fetchReserveOrders()
        return launchConfig?.let {
            filterAirportList(areaSectionId = areaSectionId, launchConfig = it)
        } ?: emptyList()
    }

    /**
     * 定額かつ降車の予約種別を絞り込み、表示用の一覧を作成する
     * @param areaSectionId オプション有無を判定するエリア
     */
    fun filterAirportList(
        areaSectionId: AreaSectionId,
        launchConfig: ReserveLaunchConfig
    ): List<AirportFlatRateDestinationItem> {

        val modelList = mutableListOf<AirportFlatRateDestinationItem>()

        // Keeps only entries that are both flat-rate and in the Dropoff group; the map keys are
        // not used after this.
        val reserveTypes =
            launchConfig.global.reserveTypes.types.filter { it.value.isFlatRate && it.value.groupType == PickupType.Dropoff }
        // Orders by mainType's string form, then by raw ID: types A/2, B/0 and A/1 come out as
        // A/1, A/2, B/0.
        val sortedReserveTypes = reserveTypes.values.sortedWith(
            compareBy<ReserveType>({ it.mainType.toString() }, { it.reserveTypeId.rawValue })
        )

        // For each type, keeps only the areas whose capability list mentions that type's ID.
        sortedReserveTypes.forEach { type ->
            @Suppress("UNCHECKED_CAST")
            val capabilities = (launchConfig.global.capabilityList.map as Map<AreaSectionId, List<ReserveCapability>>)
                .filter { capabilityList -> capabilityList.value.any { it.reserveTypeId == type.reserveTypeId } }

            val spot = type.spot
            // Types without a spot are skipped, so the result can be shorter than the filtered
            // types.
            if (spot != null) {
                val reserveTypeId = type.reserveTypeId
                val spotName = spot.name
                val spotLocation = spot.pickupLocation
                // 指定エリアに有効な設定があればオプションありとする
                val hasExtendOption = capabilities
                    .any { part -> part.key == areaSectionId && part.value.any { it.enable } }

                // hasExtendOption checks every capability in the matched area's list, not just
                // this type's. An area holding this type's disabled entry plus another type's
                // enabled one still yields true.
                val model = AirportFlatRateDestinationItem(
                    reserveTypeId,
                    spotName,
                    spotLocation,
                    hasExtendOption
                )
                modelList.add(model)
            }
        }

        // Items come back in the sorted order built above.
        return modelList
    }
}
