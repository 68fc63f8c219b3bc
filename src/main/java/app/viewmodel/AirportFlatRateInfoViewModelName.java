package app.viewmodel;

public abstract class AirportFlatRateInfoViewModelName {
  /** Returns the fully qualified name of the dialog's view model. */
  public static String getViewModelName() {
    // The name must match the view model class, since it is used to pick that view model.
    return "jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationInfoDialogFragmentViewModel";
  }
}
