/*
 * Describes the launch configuration JSON that Moshi parses into immutable Kotlin values, mapping
 * each snake_case key through @Json. The top level holds reserve types, per-area capabilities and
 * a friend program link. Capability rows repeat ReserveType's reserveTypeId and carry an
 * areaSectionId, as Spot does, so callers can match them up. No logic runs here; midnight times
 * stay as plain strings.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.ReserveDateTimeString

/**
 * Moshi's generated adapter fails the parse with a JsonDataException when any non-null property is
 * missing or null, so only the nullable fields may be absent from the payload.
 */
@JsonClass(generateAdapter = true)
data class LaunchConfigResponse(
  // エリアセクションの更新日時
  @Json(name = "area_section_update_datetime")
  val areaSectionUpdateDatetime: ReserveDateTimeString,
  // 深夜時間帯(開始)
  @Json(name = "midnight_start_time")
  val midnightStartTime: String,
  // 深夜時間帯(終了)
  @Json(name = "midnight_end_time")
  val midnightEndTime: String,
  // 予約種類一覧
  @Json(name = "reserve_type_list")
  val reserveTypeList: List<ReserveType>,
  // ケイパビリティ一覧
  @Json(name = "capability_list")
  val capabilityList: List<Capability>,
  // フレンド紹介プログラム
  @Json(name = "friend_program")
  val friendProgram: FriendProgram,
) {
  /**
   * Besides the id, only mainType and isFlatRate are required; the group, detail and description
   * texts and spot may be null.
   */
  @JsonClass(generateAdapter = true)
  data class ReserveType(
    @Json(name = "reserve_type_id")
    val reserveTypeId: Long,
    @Json(name = "main_type")
    val mainType: String,
    @Json(name = "is_flat_rate")
    val isFlatRate: Boolean,
    @Json(name = "group_type")
    val groupType: String?,
    @Json(name = "detail_type")
    val detailType: String?,
    @Json(name = "main_description")
    val mainDescription: String?,
    @Json(name = "group_description")
    val groupDescription: String?,
    @Json(name = "detail_description")
    val detailDescription: String?,
    @Json(name = "spot")
    val spot: Spot?
  )

  /**
   * Names, addresses and pickup locations each come as a list of texts tagged with a language
   * string; nothing here checks that a language appears once, or at all.
   */
  @JsonClass(generateAdapter = true)
  data class Spot(
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lon")
    val lon: Double,
    @Json(name = "area_section_id")
    val areaSectionId: Int,
    @Json(name = "name_list")
    val nameList: List<Name>,
    @Json(name = "address_list")
    val addressList: List<Address>,
    @Json(name = "pickup_location_list")
    val pickupLocationList: List<PickupLocation>
  ) {
    @JsonClass(generateAdapter = true)
    data class Name(
      @Json(name = "name")
      val name: String,
      @Json(name = "language")
      val language: String
    )

    @JsonClass(generateAdapter = true)
    data class Address(
      @Json(name = "address")
      val address: String,
      @Json(name = "language")
      val language: String
    )

    @JsonClass(generateAdapter = true)
    data class PickupLocation(
      @Json(name = "pickup_location")
      val pickupLocation: String,
      @Json(name = "language")
      val language: String
    )
  }

  /**
   * flatRateFeeList is this type's only nullable field, so a capability can lack a fee list
   * entirely, which differs from an empty list.
   */
  @JsonClass(generateAdapter = true)
  data class Capability(
    @Json(name = "reserve_type_id")
    val reserveTypeId: Long,
    @Json(name = "area_section_id")
    val areaSectionId: Int,
    @Json(name = "flat_rate_fee_list")
    val flatRateFeeList: List<FlatRateFee>?,
    @Json(name = "company_code")
    val companyCode: String,
    @Json(name = "enable")
    val enable: Boolean
  ) {
    /**
     * timeType is an unchecked string, and fee is an Int with no unit given here.
     */
    @JsonClass(generateAdapter = true)
    data class FlatRateFee(
      @Json(name = "time_type")
      val timeType: String,
      @Json(name = "fee")
      val fee: Int
    )
  }

  /**
   * detailUrl is held as an unvalidated string.
   */
  @JsonClass(generateAdapter = true)
  data class FriendProgram(
    @Json(name = "detail_url")
    val detailUrl: String
  )
}
