package app.dao;

import app.entity.SystemMaintenance;

import kotlin.coroutines.Continuation;

/**
 * Access to the system maintenance row.
 */
public interface SystemMaintenanceDao {
    Object insert(SystemMaintenance system_maintenance, Continuation $completion);

    /**
     * Yields the row with key 0, or null.
     */
    Object getMaintenance(Continuation $completion);
}
