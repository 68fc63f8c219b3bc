/*
 * Static Dagger factory that builds a SystemMaintenanceDao from the database passed in. The
 * checkNotNullFromProvides wrapper turns a null result into an exception instead of injecting
 * null.
 */
package app.data.di;

import app.dao.SystemMaintenanceDao;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class SystemMaintenanceDaoProvider implements dagger.internal.Factory {
   /**
    * Backed by SoldarioAppDatabase; the receiver's provideSystemMaintenanceDao does the construction.
    */
   public static SystemMaintenanceDao provide(DatabaseProviders receiver, SoldarioAppDatabase database) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideSystemMaintenanceDao(database));
   }
}
