package clustering;

import java.util.Collection;
import java.util.Set;

public interface ClusterAlgorithm {

    Set getClusters(float zoom);

    /**
     * Adds items to the algorithm
     *
     * @param items items to be added
     * @return true if cluster manager and algorithm should re-cluster
     */
    boolean addItems(Collection items);

    void clearItems();

    void unlock();

    /**
     * Calls are meant to be paired with unlock(); in LockedClusterAlgorithm they take and release
     * the write lock.
     */
    void lock();

    int getClusterSize();
}
