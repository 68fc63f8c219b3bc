package summary

import androidx.lifecycle.LiveData
import jp.soldario.userapp.domain.model.ui.Icon2
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.model.ui.TextColor

/**
 * One summary row as its binding (`SummaryItemBinding`, layout `recycler_coupon`) observes it: a title,
 * a description and a badge, each text's colour, and the row's background.
 */
interface SummaryItem {
    val title: LiveData<Text>
    val description: LiveData<Text>
    val badge: LiveData<Text>
    val dateColor: LiveData<TextColor>
    val amountColor: LiveData<TextColor>
    val badgeColor: LiveData<TextColor>
    val backgroundIcon: LiveData<Icon2>
}
