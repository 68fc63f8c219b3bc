package app.data.di;

import app.dao.SystemMaintenanceDao;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class SystemMaintenanceDaoProvider implements k7.a_2 {
   /**
    * Backed by SoldarioAppDatabase; the receiver's provideSystemMaintenanceDao does the construction.
    */
   public static SystemMaintenanceDao provide(DatabaseProviders receiver, SoldarioAppDatabase database) {
      return (SystemMaintenanceDao) w5.c_2.c(receiver.provideSystemMaintenanceDao(database));
   }
}
