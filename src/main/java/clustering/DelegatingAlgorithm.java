/*
 * Passes clustering calls straight to a wrapped ClusterAlgorithm while acting as a
 * CameraChangeListener that does nothing on camera moves.
 */
package clustering;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Collection;
import java.util.Set;

/**
 * Forwards all operations to another algorithm and ignores camera changes.
 */
public class DelegatingAlgorithm extends LockedClusterAlgorithm implements CameraChangeListener {

    public ClusterAlgorithm algorithm;

    public DelegatingAlgorithm(ClusterAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * Camera moves change nothing here; the clusters depend only on the zoom passed to
     * getClusters.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public Set getClusters(float zoom) {
        return algorithm.getClusters(zoom);
    }

    @Override
    public boolean addItems(Collection items) {
        return algorithm.addItems(items);
    }

    @Override
    public void clearItems() {
        algorithm.clearItems();
    }

    @Override
    public int getClusterSize() {
        return algorithm.getClusterSize();
    }

    /**
     * Reports false. Note that lock() and unlock() take this wrapper's own write lock, not the
     * wrapped algorithm's.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }
}
