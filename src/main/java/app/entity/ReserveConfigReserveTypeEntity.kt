/*
 * Flattens each reserve type of a LaunchConfigResponse into one row of
 * reserve_config_reserve_types, copying the nested spot into the spot_* columns. toEntityList maps
 * the whole reserveTypeList in order, and toEntity converts a single item. Rows belong to a
 * ReserveConfigEntity through related_id and are updated and deleted with it.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse

/**
 * The key pairs reserve_type_id with related_id, so a reserve type may appear once under each
 * parent config. The factory leaves relatedId at 0, so two items in one response with the same
 * reserveTypeId get the same key.
 */
@Entity(
    tableName = "reserve_config_reserve_types",
    primaryKeys = ["reserve_type_id","related_id"],
    foreignKeys = [
        ForeignKey(
            entity = ReserveConfigEntity::class,
            parentColumns = arrayOf("related_id"),
            childColumns = arrayOf("related_id"),
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
            deferred = true
    )]
)
data class ReserveConfigReserveTypeEntity(
    @ColumnInfo(name = "reserve_type_id") val reserveTypeId: Long,
    @ColumnInfo(name = "related_id", index = true) val relatedId: Int = 0,
    @ColumnInfo(name = "main_type") val mainType: String,
    @ColumnInfo(name = "is_flat_rate") val isFlatRate: Boolean,
    @ColumnInfo(name = "group_type") val groupType: String?,
    @ColumnInfo(name = "detail_type") val detailType: String?,
    @ColumnInfo(name = "main_description") val mainDescription: String?,
    @ColumnInfo(name = "group_description") val groupDescription: String?,
    @ColumnInfo(name = "detail_description") val detailDescription: String?,
    @ColumnInfo(name = "spot_lat") val spotLat: Double?,
    @ColumnInfo(name = "spot_lon") val spotLon: Double?,
    @ColumnInfo(name = "spot_area_section_id") val spotAreaSectionId: Int?,
    @ColumnInfo(name = "spot_name_list") val spotNameList: List<LaunchConfigResponse.Spot.Name>?,
    @ColumnInfo(name = "spot_address_list") val spotAddressList: List<LaunchConfigResponse.Spot.Address>?,
    @ColumnInfo(name = "spot_pickup_location_list") val spotPickupLocationList: List<LaunchConfigResponse.Spot.PickupLocation>?,
){
    companion object Factory{
        /**
         * An empty reserveTypeList gives an empty list.
         */
        fun toEntityList(launchConfigResponse: LaunchConfigResponse): List<ReserveConfigReserveTypeEntity> =
            launchConfigResponse.reserveTypeList.map { it.toEntity() }

        fun LaunchConfigResponse.ReserveType.toEntity(): ReserveConfigReserveTypeEntity {
            // spot is read once, so every spot_* column comes from the same value; when it is null
            // all six spot columns are null, while the type's own fields are still copied.
            val spot = this.spot
            return ReserveConfigReserveTypeEntity(
                reserveTypeId = reserveTypeId,
                mainType = mainType,
                isFlatRate = isFlatRate,
                groupType = groupType,
                detailType = detailType,
                mainDescription = mainDescription,
                groupDescription = groupDescription,
                detailDescription = detailDescription,
                spotLat = spot?.lat,
                spotLon = spot?.lon,
                spotAreaSectionId = spot?.areaSectionId,
                spotNameList = spot?.nameList,
                spotAddressList = spot?.addressList,
                spotPickupLocationList = spot?.pickupLocationList,
            )
        }
    }
}
