package jp.soldario.userapp.view.edit_area.airport_flat_rate_destination;

/**
 * Component entry point that fills AirportFlatRateDestinationFragment's injected field (its view-model factory; the fragment component implements it).
 */
public interface AirportFlatRateDestinationFragmentInjector {
  void inject(AirportFlatRateDestinationFragment fragment);
}
