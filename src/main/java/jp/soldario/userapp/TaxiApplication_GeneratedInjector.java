package jp.soldario.userapp;

/**
 * Hilt's injector of TaxiApplication's fields, which the singleton component implements.
 */
public interface TaxiApplication_GeneratedInjector {
  void injectTaxiApplication(TaxiApplication taxiApplication);
}
