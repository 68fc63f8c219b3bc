package app.branemex.ui

import jp.soldario.userapp.domain.model.MultilingualString

/**
 * What one row of the point-exchange history shows (`ProductSummaryBinding`, layout
 * `item_point_exchange_history`): the prize's name, its texts and label, and the id a tap reports.
 */
interface ItemInfoDetail {
    val id: Int
    val title: MultilingualString
    val subtitle: String
    val caption: String
    val label: String
    val labelVisibility: Int
}
