/*
 * Declares coroutine-style insert and read operations for the system maintenance record.
 */
package app.dao;

import app.entity.SystemMaintenanceEntity;

import kotlin.coroutines.Continuation;

public interface SystemMaintenanceDao {
    Object insert(SystemMaintenanceEntity system_maintenance, Continuation $completion);

    Object getMaintenance(Continuation<? super SystemMaintenanceEntity> $completion);
}
