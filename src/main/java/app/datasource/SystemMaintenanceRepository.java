package app.datasource;

import app.booking.SystemMaintenanceModel;

import kotlin.coroutines.Continuation;

/**
 * Map state is saved as one model and reloaded by refresh.
 */
public interface SystemMaintenanceRepository {
    Object refreshMapState(Continuation $completion);
    Object saveMapState(SystemMaintenanceModel state, Continuation $completion);
}
