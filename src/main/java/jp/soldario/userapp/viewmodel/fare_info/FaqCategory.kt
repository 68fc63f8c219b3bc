/*
 * Enumerates three fee kinds: pickup, toll road and other discount fees.
 */
package jp.soldario.userapp.viewmodel.fare_info

enum class FaqCategory {
    PICKUP_FEE,
    TOLL_ROAD_FEE,
    OTHER_DISCOUNT_FEE
}
