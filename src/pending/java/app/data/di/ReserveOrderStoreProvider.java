package app.data.di;

import app.dao.ReserveOrderStore;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ReserveOrderStoreProvider implements k7.a_2 {
   /**
    * Backed by InMemoryAppDatabase; the receiver's provideReserveOrderStore does the construction.
    */
   public static ReserveOrderStore provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return (ReserveOrderStore) w5.c_2.c(receiver.provideReserveOrderStore(database));
   }
}
