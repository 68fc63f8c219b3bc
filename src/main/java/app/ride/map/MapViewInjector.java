/*
 * Contract that HiltMapView uses to inject dependencies into an MTMapView.
 */
package app.ride.map;

import jp.soldario.userapp.view.top.MTMapView;

public interface MapViewInjector {
    void injectMapView(MTMapView mapView);
}
