/*
 * Holds the rating bar, review text and submit button of a ride-history rating dialog. It declares
 * an abstract setter that hands the dialog's view model to a concrete subclass. The three views
 * are fixed at construction, while viewModel starts null.
 */
package app.databinding;

import android.view.View;

import jp.soldario.userapp.viewmodel.history.RideHistoryRatingReviewDialogViewModel;

public abstract class RatingReviewDialogBinding extends androidx.databinding.ViewDataBinding {
    public final com.iarcuschin.simpleratingbar.SimpleRatingBar ratingBar;
    public final androidx.appcompat.widget.AppCompatTextView reviewText;
    public final com.google.android.material.button.MaterialButton submitButton;
    public RideHistoryRatingReviewDialogViewModel viewModel;

    public RatingReviewDialogBinding(Object bindingComponent, View root, int localFieldCount
        , com.iarcuschin.simpleratingbar.SimpleRatingBar ratingBar
        , androidx.appcompat.widget.AppCompatTextView reviewText
        , com.google.android.material.button.MaterialButton submitButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ratingBar = ratingBar;
        this.reviewText = reviewText;
        this.submitButton = submitButton;
    }
    public abstract void setViewModel(RideHistoryRatingReviewDialogViewModel ViewModel);

}
