/*
 * Fetches the taxi restricted-area response as a single RxJava result.
 */
package app.data.remote;

import io.reactivex.rxjava3.core.Single;

import jp.soldario.userapp.domain.model.persist.api.soldario.config.TaxiRestrictedAreaResponse;

public interface TaxiRestrictedAreaApi {
    Single<TaxiRestrictedAreaResponse> taxiRestrictedArea();
}
