package com.elnevia.javawrapper.response;

import y4.d_2;

/**
 * Response class to return from convertTo3wa request
 */

public class ConvertTo3WA extends Response<ConvertTo3WA> {

    /**
     * No constructor or setter in this class assigns these fields, so every getter returns null
     * for a value that was never set.
     */
    private Coordinates coordinates;
    private String country;
    private String language;
    private String map;
    private String nearestPlace;
    private Square square;
    private String words;

    /**
     * Gets the coordinates of the centre point of the 3 metre x 3 metre square corresponding to a 3 word address.
     *
     * @return a coordinates object that contain latitude & longitude
     */

    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * Gets the code of the country where this 3 metre square is located
     * @return the country code
     */

    public String getCountry() {
        return country;
    }

    /**
     * Gets the language of the returned 3 word address
     * @return the language ID, for example 'en'
     */

    public String getLanguage() {
        return language;
    }

    /**
     * Gets a URL pointing to a map centered on the 3 word address
     * @return a map URL
     */

    public String getMap() {
        return map;
    }

    /**
     * Gets a description of a nearby location
     * @return the nearby location description
     */

    public String getNearestPlace() {
        return nearestPlace;
    }

    /**
     * Gets a square object representing the bounding box of the 3 word address (i.e. the 3 metre square)
     * @return the square object
     */

    public Square getSquare() {
        return square;
    }

    /**
     * Gets the 3 word address that corresponds to the latitude & longitude.
     * @return the 3 word address
     */

    public String getWords() {
        return words;
    }

    /**
     * Builds a new d_2 on every call and runs g() then b() before r(this).
     * GridSectionGeoJson.toGeoJsonString runs the same chain without g().
     */
    @Override
    public String toString() {
        return new d_2().g().b().r(this);
    }
}
