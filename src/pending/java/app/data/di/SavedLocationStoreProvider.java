package app.data.di;

import app.dao.SavedLocationStore;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class SavedLocationStoreProvider implements k7.a_2 {
   /**
    * Backed by SoldarioAppDatabase, not the in-memory database, unlike the coupon and user providers.
    */
   public static SavedLocationStore provide(DatabaseProviders receiver, SoldarioAppDatabase database) {
      return (SavedLocationStore) w5.c_2.c(receiver.provideSavedLocationDao(database));
   }
}
