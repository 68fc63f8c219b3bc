package app.datasource;

import jp.soldario.userapp.data.api.soldario_config.response.LegalServiceAreaResponse;

import java.util.List;

import jp.soldario.userapp.model.datastore.local.config.LegalServiceAreaData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import places.HasCoordinate;

/**
 * The stored legal service areas (LegalServiceAreaDbRepositoryImpl): an area is found by its prefecture and an address
 * that holds the prefecture and one of its cities, or from a place's label and address.
 */
public interface LegalServiceAreaDbRepository {
    Object findServiceAreaList(String prefectureName, Continuation<? super List<LegalServiceAreaData.ServiceArea>> $completion);
    Object findServiceArea(String prefectureName, String address, Continuation<? super LegalServiceAreaData.ServiceArea> $completion);
    Object findServiceArea(HasCoordinate place, Continuation<? super LegalServiceAreaData.ServiceArea> $completion);
    Object saveLegalServiceArea(LegalServiceAreaResponse response, Continuation<? super Unit> $completion);
}
