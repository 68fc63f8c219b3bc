package app.dao;

import java.util.List;

import app.entity.ReserveDriveCarDataEntity;

import kotlinx.coroutines.flow.Flow;

/**
 * Stream of all reserve drive car rows, emitted again when the data changes.
 */
public interface ReserveDriveCarFlowDao {
    Flow<List<ReserveDriveCarDataEntity>> observeReserveDriveCars();
}
