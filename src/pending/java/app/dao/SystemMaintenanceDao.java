package app.dao;

import app.entity.SystemMaintenance;

import lc.a_2;

/**
 * Access to the system maintenance row.
 */
public interface SystemMaintenanceDao {
    Object insert(SystemMaintenance system_maintenance, a_2 $completion);

    /**
     * Yields the row with key 0, or null.
     */
    Object getMaintenance(a_2 $completion);
}
