package com.elnevia.javawrapper.response;

import y4.d_2;

/**
 * Response class to return from a Convert to Coordinates request
 */

public class ConvertToCoordinates extends Response<ConvertToCoordinates> {

    /**
     * Holds the same seven fields as ConvertTo3WA but shares no code with it, so a field added or
     * renamed in one class does not carry over to the other. Nothing here assigns them, so each
     * getter can return null.
     */
    private Coordinates coordinates;
    private String country;
    private String language;
    private String map;
    private String nearestPlace;
    private Square square;
    private String words;

    /**
     * Gets the coordinates of the center point of the 3 metre x 3 metre square corresponding to a 3 word address.
     *
     * @return a coordinates object that contain latitude & longitude
     */

    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * Gets the code of the country in which this 3 metre square address is located
     *
     * @return the country code
     */

    public String getCountry() {
        return country;
    }

    /**
     * Gets the language of the 3 word address returned
     *
     * @return the language ID, for example 'en'
     */

    public String getLanguage() {
        return language;
    }

    /**
     * Gets a URL pointing to a map centered on the 3 word address
     *
     * @return a map URL
     */

    public String getMap() {
        return map;
    }

    /**
     * Gets a description of a nearby location
     *
     * @return the nearby location description
     */

    public String getNearestPlace() {
        return nearestPlace;
    }

    /**
     * Gets a square object representing the bounding box of the 3 word address (i.e. the 3 metre square)
     *
     * @return the square object
     */

    public Square getSquare() {
        return square;
    }

    /**
     * Gets the 3 word address that corresponds to the latitude and longitude in the request
     *
     * @return the 3 word address
     */

    public String getWords() {
        return words;
    }

    /**
     * Same d_2 chain as ConvertTo3WA.toString, so a change to one should be made to both.
     */
    @Override
    public String toString() {
        return new d_2().g().b().r(this);
    }
}
