package jp.soldario.userapp.view.history.dialog;

/**
 * Component entry point that fills RideHistoryRatingReviewDialogFragment's injected field, its view model's factory
 * (the fragment component implements it).
 */
public interface RideHistoryRatingReviewDialogFragmentInjector {
  void inject(RideHistoryRatingReviewDialogFragment fragment);
}
