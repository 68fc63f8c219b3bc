/*
 * A cluster whose center is fixed at construction and whose items form a mutable set.
 */
package clustering;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * A cluster whose center is determined upon creation.
 */
public class StaticCluster implements Cluster {
    public final LatLng mCenter;
    /**
     * LinkedHashSet keeps the items in the order they were added, and addItem returns false for an
     * item that is already present.
     */
    public final Collection mItems = new LinkedHashSet<>();

    public StaticCluster(LatLng center) {
        mCenter = center;
    }

    public boolean addItem(ClusterItem item) {
        return mItems.add(item);
    }

    @Override
    public LatLng getPosition() {
        return mCenter;
    }

    @Override
    public Collection getItems() {
        return mItems;
    }

    @Override
    public int getSize() {
        return mItems.size();
    }

    public boolean removeItem(ClusterItem item) {
        return mItems.remove(item);
    }

    @Override
    public String toString() {
        return "StaticCluster{" +
                "mCenter=" + mCenter +
                ", mItems.size=" + mItems.size() +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StaticCluster)) {
            return false;
        }
        StaticCluster other = (StaticCluster) o;
        // Two clusters are equal when their centers and item sets match. hashCode sums the same
        // two parts, so it agrees with equals but changes whenever an item is added or removed.
        return other.mCenter.equals(mCenter) && other.mItems.equals(mItems);
    }

    @Override
    public int hashCode() {
        return mCenter.hashCode() + mItems.hashCode();
    }
}
