package app.branemex.ui

/**
 * A row of `CardItemListAdapter`: what the row shows ([ItemInfoDetail]) and its view type, by
 * which the list tells rows apart.
 */
interface ListItem : ItemInfoDetail {
    val viewType: Int
}
