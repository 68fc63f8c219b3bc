package repository;

import jp.soldario.userapp.domain.model.DeparturePlaceType;

/**
 * The kind of the departure place last chosen; store.DeparturePlaceStore keeps it in memory.
 */
public interface DeparturePlaceRepository {

    DeparturePlaceType getDeparturePlaceType();

    void setDeparturePlaceType(DeparturePlaceType type);
}
