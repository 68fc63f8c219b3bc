package model

/**
 * The outcome of a ride-programme lottery draw: won or lost, the image and names to show, and the won prize's
 * ids and chosen type (-1, -1 and "" for a loss).
 */
data class LotteryResult(
    val isPrized: Boolean,
    val imageUrl: String,
    val nameMap: LocalizedNameMap,
    val prizeId: Int,
    val prizeHistoryId: Int,
    val selectedType: String,
)
