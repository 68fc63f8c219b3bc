package com.elnevia.javawrapper.response;

/**
 * Square object
 */

public class Square {

    private Coordinates southwest;
    private Coordinates northeast;

    /**
     * Arguments come northeast first and longitude before latitude in each pair, the order passed
     * on to Coordinates. Example: Square(0.2, 51.5, 0.1, 51.4) puts northeast at longitude 0.2,
     * latitude 51.5. No check compares the corners, so swapped arguments go unnoticed.
     */
    public Square(double northeastLongitude, double northeastLatitude, double southwestLongitude, double southwestLatitude) {
        this.southwest = new Coordinates(southwestLongitude, southwestLatitude);
        this.northeast = new Coordinates(northeastLongitude, northeastLatitude);
    }

    /**
     * Gets the northeast point of the bounding box
     *
     * @return a coordinates object
     * @see Coordinates
     */

    public Coordinates getNortheast() {
        return northeast;
    }

    /**
     * Gets the southwest point of the bounding box
     *
     * @return a coordinates object
     * @see Coordinates
     */

    public Coordinates getSouthwest() {
        return southwest;
    }
}
