package app.data.remote;

import I6.x_2;

public interface TaxiRestrictedAreaApi {
    /**
     * Fetches the areas where taxi use is restricted.
     */
    x_2 taxiRestrictedArea();
}
