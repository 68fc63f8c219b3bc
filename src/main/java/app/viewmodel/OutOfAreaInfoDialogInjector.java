/*
 * OutOfAreaInfoDialogFragmentBase casts its fragment component to this type, so that component has
 * to implement it before injection can succeed.
 */
package app.viewmodel;

import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationOutOfAreaInfoDialogFragment;

/** Injects dependencies into AirportFlatRateDestinationOutOfAreaInfoDialogFragment instances. */
public interface OutOfAreaInfoDialogInjector {
  void injectFragment(AirportFlatRateDestinationOutOfAreaInfoDialogFragment airportFlatRateDestinationOutOfAreaInfoDialogFragment);
}
