/*
 * Collects the map screen's views: the map view, a gesture detector view, their FrameLayout
 * container, two guidelines, a spacer, a location animation and several overlay icons. It also
 * declares setters for a MapViewModel and an OrderStatus2 map state, which concrete subclasses
 * implement. The viewModel and mapState fields start null until one of those setters, or a caller,
 * assigns them.
 */
package app.databinding;

import android.view.View;

import jp.soldario.userapp.state.OrderStatus2;
import jp.soldario.userapp.viewmodel.top.map.MapViewModel;

public abstract class MapBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Space spacer;
    public final androidx.constraintlayout.widget.Guideline leftGuide;
    public final androidx.constraintlayout.widget.Guideline rightGuide;
    public final android.widget.ImageView markerIcon;
    public final jp.soldario.userapp.view.custom_view.MapGestureDetectorView gestureView;
    public final jp.soldario.userapp.view.top.MTMapView mapView;
    public final android.widget.FrameLayout mapContainer;
    public final com.airbnb.lottie.LottieAnimationView locationAnimation;
    public final android.widget.ImageView centerIcon;
    public final android.widget.ImageView pinIcon;
    public final android.widget.ImageView compassIcon;
    public final android.widget.ImageView recenterIcon;
    public MapViewModel viewModel;
    public OrderStatus2 mapState;

    public MapBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Space spacer
        , androidx.constraintlayout.widget.Guideline leftGuide
        , androidx.constraintlayout.widget.Guideline rightGuide
        , android.widget.ImageView markerIcon
        , jp.soldario.userapp.view.custom_view.MapGestureDetectorView gestureView
        , jp.soldario.userapp.view.top.MTMapView mapView
        , android.widget.FrameLayout mapContainer
        , com.airbnb.lottie.LottieAnimationView locationAnimation
        , android.widget.ImageView centerIcon
        , android.widget.ImageView pinIcon
        , android.widget.ImageView compassIcon
        , android.widget.ImageView recenterIcon
    ) {
        // Twelve view references are stored after the base call, in parameter order. No argument
        // is checked, so a null view is kept as given.
        super(bindingComponent, root, localFieldCount);
        this.spacer = spacer;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.markerIcon = markerIcon;
        this.gestureView = gestureView;
        this.mapView = mapView;
        this.mapContainer = mapContainer;
        this.locationAnimation = locationAnimation;
        this.centerIcon = centerIcon;
        this.pinIcon = pinIcon;
        this.compassIcon = compassIcon;
        this.recenterIcon = recenterIcon;
    }
    /**
     * The view model and the map state have separate setters, so a caller can supply one without
     * the other.
     */
    public abstract void setViewModel(MapViewModel ViewModel);
    public abstract void setMapState(OrderStatus2 MapState);

}
