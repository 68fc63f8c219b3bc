/*
 * AirportFlatRateInfoDialogFragmentBase casts its fragment component to this type, so that
 * component must implement it for injection to work.
 */
package app.viewmodel;

import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationInfoDialogFragment;

/** Injects dependencies into AirportFlatRateDestinationInfoDialogFragment instances. */
public interface AirportFlatRateInfoDialogInjector {
  void injectFragment(AirportFlatRateDestinationInfoDialogFragment airportFlatRateDestinationInfoDialogFragment);
}
