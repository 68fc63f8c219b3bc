/*
 * Caches the wrapped algorithm's cluster sets for each whole zoom level. After each lookup, it
 * computes the neighbouring levels on background threads. getClusters reads through getClustersAt,
 * which fills the cache on a miss, and PrefetchTask calls the same method after a random delay.
 * Clearing the wrapped algorithm, or adding items that change it, empties the cache so that stale
 * sets are not returned.
 */
package clustering;

import androidx.collection.LruCache;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Optimistically fetch clusters for adjacent zoom levels, caching them as necessary.
 */
public class PreCachingAlgorithm extends LockedClusterAlgorithm {

    public final ClusterAlgorithm algorithm;
    /**
     * Holds at most five zoom levels and evicts the least recently used one beyond that.
     */
    public final LruCache cache = new LruCache(5);
    public final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    public final Executor executor = Executors.newCachedThreadPool();

    public PreCachingAlgorithm(ClusterAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public Set getClusters(float zoom) {
        // The zoom is truncated, so 12.7 becomes 12 and the prefetch targets are 13 and 11.
        final int discreteZoom = (int) zoom;
        final Set results = getClustersAt(discreteZoom);

        if (cache.get(discreteZoom + 1) == null) {
            executor.execute(new PrefetchTask(discreteZoom + 1));
        }
        if (cache.get(discreteZoom - 1) == null) {
            executor.execute(new PrefetchTask(discreteZoom - 1));
        }
        return results;
    }

    public final Set getClustersAt(int discreteZoom) {
        Set results;

        // A cache hit needs only the read lock. On a miss, the write lock is taken and the cache
        // is checked again, so two threads that miss the same zoom compute it only once.
        cacheLock.readLock().lock();
        results = (Set) cache.get(discreteZoom);
        cacheLock.readLock().unlock();

        if (results == null) {
            cacheLock.writeLock().lock();
            results = (Set) cache.get(discreteZoom);
            if (results == null) {
                // The wrapped algorithm runs while the write lock is held, so other lookups wait
                // until it finishes.
                results = algorithm.getClusters(discreteZoom);
                cache.put(discreteZoom, results);
            }
            cacheLock.writeLock().unlock();
        }
        return results;
    }

    @Override
    public boolean addItems(Collection items) {
        boolean result = algorithm.addItems(items);
        // The cache is emptied only when the wrapped algorithm reports a change; false means its
        // clusters are the same as before.
        if (result) {
            clearCache();
        }
        return result;
    }

    @Override
    public void clearItems() {
        algorithm.clearItems();
        clearCache();
    }

    @Override
    public int getClusterSize() {
        return algorithm.getClusterSize();
    }

    public final void clearCache() {
        cache.evictAll();
    }

    public class PrefetchTask implements Runnable {

        public final int zoom;

        public PrefetchTask(int zoom) {
            this.zoom = zoom;
        }

        @Override
        public void run() {
            // Wait a random 500 to 1000 ms before computing the clusters.
            try {
                Thread.sleep(500 + (long) (500 * Math.random()));
            } catch (InterruptedException e) {
                // An interrupted wait still goes on with the prefetch.
            }
            PreCachingAlgorithm.this.getClustersAt(zoom);
        }
    }
}
