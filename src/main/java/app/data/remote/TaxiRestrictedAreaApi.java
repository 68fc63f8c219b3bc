package app.data.remote;

import io.reactivex.rxjava3.core.Single;

public interface TaxiRestrictedAreaApi {
    /**
     * Fetches the areas where taxi use is restricted.
     */
    Single taxiRestrictedArea();
}
