package clustering;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * An interface listening to the map camera events.
 */
public interface CameraChangeListener extends ClusterAlgorithm {
    /**
     * Called after the camera position has changed.
     */
    void onCameraChange(CameraPosition cameraPosition);

    /**
     * Tells whether camera changes are acted on; DelegatingAlgorithm returns false.
     */
    boolean isEnabled();
}
