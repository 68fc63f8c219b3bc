/*
 * In-memory departure place type behind the repository interface, starting at OTHERS; the
 * AtomicReference makes each write visible to reads on other threads.
 */
package store;

import repository.DeparturePlaceRepository;

import java.util.concurrent.atomic.AtomicReference;

import jp.soldario.userapp.domain.model.DeparturePlaceType;

public final class DeparturePlaceStore implements DeparturePlaceRepository {

    public final AtomicReference<DeparturePlaceType> departurePlaceTypeRef = new AtomicReference<>(DeparturePlaceType.OTHERS);

    @Override
    public DeparturePlaceType getDeparturePlaceType() {
        return departurePlaceTypeRef.get();
    }

    @Override
    public void setDeparturePlaceType(DeparturePlaceType type) {
        // Null is stored as given; no check is made.
        departurePlaceTypeRef.set(type);
    }
}
