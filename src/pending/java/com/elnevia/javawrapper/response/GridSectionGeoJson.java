package com.elnevia.javawrapper.response;

import y4.d_2;
import y4.e_2;

/**
 * Response class to return from the grid section request
 */

public class GridSectionGeoJson extends Response<GridSectionGeoJson> {

    /**
     * Both fields start as null and no setter here changes them, so callers must allow for null
     * features and type.
     */
    private e_2 features = null;
    private String type = null;

    /**
     * Gets the geoJson features
     * @return the features
     */

    public e_2 getFeatures() {
        return features;
    }

    /**
     * Gets the geoJson type
     * @return the type
     */

    public String getType() {
        return type;
    }

    /**
     * Differs from toString only by leaving out the g() call. Adding it would make the two outputs
     * the same.
     */
    public String toGeoJsonString(){
        return new d_2().b().r(this);
    }

    @Override
    public String toString() {
        return new d_2().g().b().r(this);
    }
}
