package geometry;

import com.google.maps.android.geometry.Point;

/**
 * Keeps a rectangular boundary and
 * detects whether a point or box exists inside that boundary
 */
public class BoundingBox {
    public final double left;
    public final double right;
    public final double top;
    public final double bottom;
    /**
     * X coordinate of the center of this bounding box.
     */
    public final double centerX;
    /**
     * Y coordinate of the center of this bounding box.
     */
    public final double centerY;

    /**
     * Arguments come in the order left, right, top, bottom. Nothing checks them, and the contains
     * methods assume left <= right and top <= bottom.
     */
    public BoundingBox(double left, double right, double top, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

        centerX = 0.5 * (left + right);
        centerY = 0.5 * (top + bottom);
    }

    /**
     * Checks whether an point exists in this bounding box.
     *
     * @return true if the given point exists in this bounding box
     */
    public boolean contains(double lon, double lat) {
        // Edges are inclusive. lon is tested against left/right and lat against top/bottom, so lat
        // grows from top toward bottom.
        return (left <= lon) && (lon <= right) && (top <= lat) && (lat <= bottom);
    }

    /**
     * Checks whether an other box exists in this bounding box.
     *
     * @return true if the given box is contained by this bounding box
     */
    public boolean containsBox(BoundingBox box) {
        // Inclusive comparisons mean a box always contains an identical box.
        return (box.left >= left) && (box.right <= right) && (box.top >= top) && (box.bottom <= bottom);
    }

    /**
     * Checks whether an point exists in this bounding box.
     *
     * @return true if the given point exists in this bounding box
     */
    public boolean containsPoint(Point point) {
        return contains(point.x, point.y);
    }

    /**
     * Checks whether an other box intersects in this bounding box.
     *
     * @return true if the given box is intersects with this bounding box
     */
    public boolean intersects(double otherLeft, double otherRight, double otherTop, double otherBottom) {
        // Strict comparisons, so boxes that only share an edge do not intersect. For example,
        // [0,10] and [10,20] do not intersect.
        return (otherLeft < right) && (left < otherRight) && (otherTop < bottom) && (top < otherBottom);
    }

    /**
     * Checks whether an other box intersects in this bounding box.
     *
     * @return true if the given box is intersects with this bounding box
     */
    public boolean intersectsBox(BoundingBox box) {
        return intersects(box.left, box.right, box.top, box.bottom);
    }
}
