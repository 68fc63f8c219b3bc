package jp.soldario.userapp.view.ride_receipt;

/**
 * Hilt's injector of RideReceiptActivity's fields, which the activity component implements (RideReceiptBaseActivity
 * casts to it).
 */
public interface RideReceiptActivity_GeneratedInjector {
  void injectRideReceiptActivity(RideReceiptActivity rideReceiptActivity);
}
