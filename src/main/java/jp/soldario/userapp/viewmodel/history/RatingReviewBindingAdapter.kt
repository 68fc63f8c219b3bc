package jp.soldario.userapp.viewmodel.history

import androidx.databinding.BindingAdapter
import com.iarcuschin.simpleratingbar.SimpleRatingBar

/**
 * Binding adapter of the rating review dialog: each rating the bar reports is passed to the view model's action as
 * [RideHistoryRatingReviewDialogViewModel.Action.OnChangeSrbRating].
 */
object RatingReviewBindingAdapter {

    @JvmStatic
    @BindingAdapter("onAction")
    fun bindOnAction(ratingBar: SimpleRatingBar, action: ((RideHistoryRatingReviewDialogViewModel.Action) -> Unit)?) {
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            action?.invoke(RideHistoryRatingReviewDialogViewModel.Action.OnChangeSrbRating(rating))
        }
    }
}
