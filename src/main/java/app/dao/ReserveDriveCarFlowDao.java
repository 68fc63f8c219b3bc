package app.dao;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.Flow;
import app.relation.ReserveDriveWithCars;

/**
 * Flow of the reserve drive state together with its cars. It emits null while no state row exists,
 * and again when the data changes.
 */
public interface ReserveDriveCarFlowDao {
    Flow<ReserveDriveWithCars> observeReserveDriveCars();
}
