package app.branemex.ui

import app.core.StringResources
import app.di2.ResourceIds
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.domain.model.branemex.PointUseHistory
import jp.soldario.userapp.util.extentions.visibilityOrGone
import org.threeten.bp.format.DateTimeFormatter

/**
 * One row of the point-exchange history, from one use history of the response: the prize's name,
 * the day it was exchanged, the points it took and how many were exchanged. A tap reports the
 * prize's id.
 */
data class PointExchangeHistoryItem(
    override val id: Int,
    override val title: MultilingualString,
    override val subtitle: String,
    override val caption: String,
    override val label: String,
    override val labelVisibility: Int
) : ListItem {
    override val viewType: Int = 0

    constructor(resources: StringResources, history: PointUseHistory) : this(
        id = history.prizeId,
        title = history.name,
        subtitle = history.usedAt.format(
            DateTimeFormatter.ofPattern(resources.getString(ResourceIds.DATE_FORMAT), resources.locale)
        ),
        caption = "${Currency(history.totalConsumedPoint)}pt",
        label = "×${history.prizeCount}",
        labelVisibility = visibilityOrGone(history.prizeCount > 1)
    )
}
