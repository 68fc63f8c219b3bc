package clustering;

import com.google.android.gms.maps.model.LatLng;

import app.spatial.QuadTree;

import geometry.BoundingBox;
import com.google.maps.android.geometry.Point;

import com.google.android.gms.maps.Projection;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A simple clustering algorithm. Resulting clusters are not hierarchical.
 * <p>
 * High level algorithm:<br>
 * 1. Iterate over items in the order they were added (candidate clusters).<br>
 * 2. Create a cluster with the center of the item. <br>
 * 3. Add all items that are within a certain distance to the cluster. <br>
 * 4. Move any items out of an existing cluster if they are closer to another cluster. <br>
 * 5. Remove those items from the list of candidate clusters. <br>
 * <p>
 * Clusters have the center of the first element (not the centroid of the items within it).
 */
public class NonHierarchicalDistanceBasedAlgorithm extends LockedClusterAlgorithm {

    /**
     * Built with 1.0, matching the 0..1 bounds given to mQuadTree, so projected points land inside
     * the tree.
     */
    public static final Projection PROJECTION = new Projection(1.0d);

    /**
     * Search box width before scaling; getClusters divides it by 2^zoom and by 256 to get a span
     * in projected units.
     */
    public int clusterSize = 100;

    /**
     * LinkedHashSet keeps insertion order, which decides which item seeds each cluster; a second
     * wrapper of an equal item is rejected.
     */
    public final Collection items = new LinkedHashSet();

    public static Projection getProjection() {
        return PROJECTION;
    }

    /**
     * Adds an item to the algorithm
     *
     * @param item the item to be added
     * @return true if the item was added to the algorithm
     */
    public boolean addItem(ClusterItem item) {
        final SingleItemCluster newItem = new SingleItemCluster(item);
        boolean result;
        // items and mQuadTree change under one monitor, and getClusters holds the same monitor, so
        // it always sees both in step.
        synchronized (mQuadTree) {
            result = items.add(newItem);
            // Only newly added items go into the tree, so a repeated item never shows up twice in
            // range queries.
            if (result) {
                mQuadTree.insert(newItem);
            }
        }
        return result;
    }

    /**
     * Adds some items to the algorithm
     *
     * @param items the items to be added
     * @return true if at least one item was added to the algorithm, false otherwise
     */
    @Override
    public boolean addItems(Collection items) {
        boolean success = false;
        // Every item is tried even after a repeat; returns true if any one was new and false for
        // an empty collection.
        for (ClusterItem item : (Collection<ClusterItem>) items) {
            if (addItem(item))
                success = true;
        }
        return success;
    }

    /**
     * Removes all items from the algorithm
     */
    @Override
    public void clearItems() {
        synchronized (mQuadTree) {
            items.clear();
            mQuadTree.clear();
        }
    }

    /**
     * Bounds 0..1 on both axes, matching the scale of PROJECTION.
     */
    public final QuadTree mQuadTree = new QuadTree(0, 1, 0, 1);

    /**
     * Ignores both arguments and returns the live items collection; iterate it only while holding
     * mQuadTree's monitor.
     */
    public Collection getCandidates(QuadTree quadTree, float zoomLevel) {
        return items;
    }

    /**
     * Gets the clusters
     *
     * @param zoom the zoom level
     * @return the clusters
     */
    @Override
    public Set getClusters(final float zoom) {
        // The fraction of zoom is dropped. Example: clusterSize 100, zoom 3.7 gives 100 / 8 / 256
        // ≈ 0.0488 of the unit square.
        final double zoomSpecificSpan = clusterSize / Math.pow(2, (int)zoom) / 256;

        final Set visitedCandidates = new HashSet();
        final Set results = new HashSet();
        final Map distanceToCluster = new HashMap();
        final Map itemToCluster = new HashMap();

        // Adds and clears wait until the whole pass is finished, so items cannot change during
        // iteration.
        synchronized (mQuadTree) {
            for (SingleItemCluster candidate : (Collection<SingleItemCluster>) getCandidates(mQuadTree, zoom)) {
                if (visitedCandidates.contains(candidate)) {
                    // Candidate is already part of another cluster.
                    continue;
                }

                BoundingBox searchBounds = createBounds(candidate.getPoint(), zoomSpecificSpan);
                // The box is centred on the candidate, which is in the tree, so the result holds
                // at least the candidate itself.
                Collection clusterItems = mQuadTree.query(searchBounds);
                if (clusterItems.size() == 1) {
                    // Only the current marker is in range. Just add the single item to the results.
                    results.add(candidate);
                    visitedCandidates.add(candidate);
                    // Records the item as placed at distance 0 for the reassignment check below.
                    distanceToCluster.put(candidate, 0d);
                    continue;
                }
                // The cluster is centred on the seed item's position, not on the mean of its
                // members.
                StaticCluster cluster = new StaticCluster(SingleItemCluster.unwrap(candidate).getPosition());
                results.add(cluster);

                for (SingleItemCluster clusterItem : (Collection<SingleItemCluster>) clusterItems) {
                    Double existingDistance = (Double) distanceToCluster.get(clusterItem);
                    // Squared distances are enough to compare which cluster is closer, so no
                    // square root is taken.
                    double distance = distanceSquared(clusterItem.getPoint(), candidate.getPoint());
                    if (existingDistance != null) {
                        // Item already belongs to another cluster. Check if it's closer to this cluster.
                        if (existingDistance < distance) {
                            // On a tie the item moves to the newer cluster, since only a strictly
                            // smaller existing distance keeps it where it is.
                            continue;
                        }
                        // Move item to the closer cluster.
                        ((StaticCluster) itemToCluster.get(clusterItem)).removeItem(SingleItemCluster.unwrap(clusterItem));
                    }
                    distanceToCluster.put(clusterItem, distance);
                    cluster.addItem(SingleItemCluster.unwrap(clusterItem));
                    itemToCluster.put(clusterItem, cluster);
                }
                // Every item in range is marked visited, including ones kept by a closer earlier
                // cluster, so none of them seeds a new cluster.
                visitedCandidates.addAll(clusterItems);
            }
        }
        // Holds a SingleItemCluster for each lone item and a StaticCluster for each group.
        return results;
    }

    @Override
    public int getClusterSize() {
        return clusterSize;
    }

    /**
     * A square of side span centred on position, not a circle, so its corners reach span/√2 from
     * the centre.
     */
    public final BoundingBox createBounds(Point position, double span) {
        return new BoundingBox(
                position.x - span / 2,
                position.x + span / 2,
                position.y - span / 2,
                position.y + span / 2);
    }

    public final double distanceSquared(Point a, Point b) {
        return (a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y);
    }

    /**
     * A cluster item containing a marker and its precomputed coordinates.
     */
    public static class SingleItemCluster implements QuadTree.Item, Cluster {
        public final ClusterItem item;
        public final LatLng position;
        public final Point point;
        public Set items;

        /**
         * Position and projected point are read once here; later changes to the item's position
         * are not reflected.
         */
        public SingleItemCluster(ClusterItem item) {
            this.item = item;
            position = item.getPosition();
            point = getProjection().toPoint(position);
            // Collections.singleton is immutable, so getItems cannot be used to add members.
            items = Collections.singleton(item);
        }

        public static ClusterItem unwrap(SingleItemCluster cluster) {
            return cluster.item;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Point getPoint() {
            return point;
        }

        @Override
        public int getSize() {
            return 1;
        }

        @Override
        public Set getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof SingleItemCluster)) {
                return false;
            }
            // Equality and hash follow the wrapped item only, so two wrappers of the same item
            // count as one entry in the sets and maps.
            return ((SingleItemCluster) o).item.equals(item);
        }

        @Override
        public int hashCode() {
            return item.hashCode();
        }
    }
}
