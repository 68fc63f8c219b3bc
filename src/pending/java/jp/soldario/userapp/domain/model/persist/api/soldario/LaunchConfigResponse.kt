package jp.soldario.userapp.domain.model.persist.api.soldario

import i5.c_2
import i5.d_2
import jp.soldario.userapp.domain.model.ReserveDateTimeString

/**
 * Wire names map onto properties one-for-one through the name annotations, so renaming a Kotlin
 * property does not change the JSON key it reads.
 */
@d_2(generateAdapter = true)
data class LaunchConfigResponse(
  // エリアセクションの更新日時
  @c_2(name = "area_section_update_datetime")
  val areaSectionUpdateDatetime: ReserveDateTimeString,
  // 深夜時間帯(開始)
  @c_2(name = "midnight_start_time")
  val midnightStartTime: String,
  // 深夜時間帯(終了)
  @c_2(name = "midnight_end_time")
  val midnightEndTime: String,
  // 予約種類一覧
  @c_2(name = "reserve_type_list")
  val reserveTypeList: List<ReserveType>,
  // ケイパビリティ一覧
  @c_2(name = "capability_list")
  val capabilityList: List<Capability>,
  // フレンド紹介プログラム
  @c_2(name = "friend_program")
  val friendProgram: FriendProgram,
) {
  /**
   * Non-null fields here are required in the payload, while the nullable description and type
   * fields and spot may be absent or null.
   */
  @d_2(generateAdapter = true)
  data class ReserveType(
    @c_2(name = "reserve_type_id")
    val reserveTypeId: Long,
    @c_2(name = "main_type")
    val mainType: String,
    @c_2(name = "is_flat_rate")
    val isFlatRate: Boolean,
    @c_2(name = "group_type")
    val groupType: String?,
    @c_2(name = "detail_type")
    val detailType: String?,
    @c_2(name = "main_description")
    val mainDescription: String?,
    @c_2(name = "group_description")
    val groupDescription: String?,
    @c_2(name = "detail_description")
    val detailDescription: String?,
    @c_2(name = "spot")
    val spot: Spot?
  )

  /**
   * The name, address and pickup-location lists each hold one entry per language, matched by their
   * language string.
   */
  @d_2(generateAdapter = true)
  data class Spot(
    @c_2(name = "lat")
    val lat: Double,
    @c_2(name = "lon")
    val lon: Double,
    @c_2(name = "area_section_id")
    val areaSectionId: Int,
    @c_2(name = "name_list")
    val nameList: List<Name>,
    @c_2(name = "address_list")
    val addressList: List<Address>,
    @c_2(name = "pickup_location_list")
    val pickupLocationList: List<PickupLocation>
  ) {
    @d_2(generateAdapter = true)
    data class Name(
      @c_2(name = "name")
      val name: String,
      @c_2(name = "language")
      val language: String
    )

    @d_2(generateAdapter = true)
    data class Address(
      @c_2(name = "address")
      val address: String,
      @c_2(name = "language")
      val language: String
    )

    @d_2(generateAdapter = true)
    data class PickupLocation(
      @c_2(name = "pickup_location")
      val pickupLocation: String,
      @c_2(name = "language")
      val language: String
    )
  }

  /**
   * Capability links to a ReserveType through reserveTypeId, and flatRateFeeList may be null as
   * well as empty.
   */
  @d_2(generateAdapter = true)
  data class Capability(
    @c_2(name = "reserve_type_id")
    val reserveTypeId: Long,
    @c_2(name = "area_section_id")
    val areaSectionId: Int,
    @c_2(name = "flat_rate_fee_list")
    val flatRateFeeList: List<FlatRateFee>?,
    @c_2(name = "company_code")
    val companyCode: String,
    @c_2(name = "enable")
    val enable: Boolean
  ) {
    /**
     * There is one fee per time type, so a type that is missing has no flat rate listed.
     */
    @d_2(generateAdapter = true)
    data class FlatRateFee(
      @c_2(name = "time_type")
      val timeType: String,
      @c_2(name = "fee")
      val fee: Int
    )
  }

  @d_2(generateAdapter = true)
  data class FriendProgram(
    @c_2(name = "detail_url")
    val detailUrl: String
  )
}
