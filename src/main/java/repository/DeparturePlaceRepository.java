package repository;

import jp.soldario.userapp.domain.model.DeparturePlaceType;

/**
 * How the normal order's departure place was set; store.DeparturePlaceStore keeps it in memory.
 */
public interface DeparturePlaceRepository {
    DeparturePlaceType getDeparturePlaceType();

    void setDeparturePlaceType(DeparturePlaceType type);
}
