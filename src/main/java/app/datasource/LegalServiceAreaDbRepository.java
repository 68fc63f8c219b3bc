package app.datasource;

import jp.soldario.userapp.data.api.soldario_config.response.LegalServiceAreaResponse;

import kotlin.coroutines.Continuation;

import places.HasCoordinate;

/**
 * isInArea takes latitude and longitude as strings, unlike the double coordinates used elsewhere.
 */
public interface LegalServiceAreaDbRepository {
    Object fetchServiceArea(String serviceAreaId, Continuation $completion);
    Object isInArea(String latitude, String longitude, Continuation $completion);
    Object saveArea(HasCoordinate area, Continuation $completion);
    Object saveServiceArea(LegalServiceAreaResponse response, Continuation $completion);
}
