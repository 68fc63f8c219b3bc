/*
 * Holds one company's details, including its service areas and taxi services as lists and its taxi
 * capabilities as strings, with a default for every field.
 */
package jp.soldario.userapp.data.db.entity

/**
 * Both sort keys default to Int.MAX_VALUE, so a company without a key falls after every set key in
 * an ascending sort; isSelected starts as true.
 */
data class CompanyEntity(
    val companyCode: String = "",

    val companyId: String = "",

    val companyName: String = "",

    val iconUrl: String = "",

    val isSelected: Boolean = true,

    val taxiCapabilityIds: String = "",

    val companySortKey: Int = Int.MAX_VALUE,

    val servicePrefecture: String = "",

    val prefectureSortKey: Int = Int.MAX_VALUE,

    val displayNameEn: String = "",

    val serviceAreas: List<ServiceArea> = listOf(),

    val taxiServices: List<TaxiService> = listOf(),

    val taxiCapabilities: String = "",
) {
    companion object
}
