package app.datasource;

import app.booking.SystemMaintenanceModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The stored system-maintenance notice, saved as one model and loaded back.
 */
public interface SystemMaintenanceRepository {
    Object loadSystemMaintenance(Continuation<? super SystemMaintenanceModel> $completion);
    Object saveSystemMaintenance(SystemMaintenanceModel state, Continuation<? super Unit> $completion);
}
