/*
 * Describes the company configuration list the server sends: a reassignable list of per-company
 * entries, each with optional identity, sort and prefecture values and a list of ServiceArea
 * entries carrying Int values and a pickupFeeV2 list. Every nested property defaults to null and
 * the outer list defaults to an empty list, so any key may be absent from the JSON.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class CompanyExtraInfoListResponse
 : Serializable {
    // A var with a default, so an adapter can create the object with no arguments and assign the
    // list afterwards.
    @Json(name = "companyExtraInfoList")
    var companyExtraInfoList: List<CompanyExtraInfo> = listOf()

    @JsonClass(generateAdapter = true)
    class CompanyExtraInfo (
        @Json(name = "companyId")
        val companyId: String? = null,
        @Json(name = "companyCode")
        val companyCode: String? = null,
        @Json(name = "companySortKey")
        val companySortKey: Int? = null,
        @Json(name = "servicePrefecture")
        val servicePrefecture: String? = null,
        @Json(name = "serviceAreas")
        val serviceAreas: List<ServiceArea>? = null
    )
    
    @JsonClass(generateAdapter = true)
    class ServiceArea (
        @Json(name = "legalServiceArea")
        val legalServiceArea: String? = null,
        @Json(name = "ja")
        val ja: String? = null,
        @Json(name = "en")
        val en: String? = null,
        @Json(name = "sortKey")
        val sortKey: Int? = null,
        @Json(name = "initialFee")
        var initialFee: Int? = null,
        @Json(name = "pickupFee")
        var pickupFee: Int? = null,
        @Json(name = "pickupFeeV2")
        val pickupFeeV2: List<Int>? = null,
        @Json(name = "distancedDiscountThreshold")
        var distancedDiscountThreshold: Int? = null
    )
}
