package app.data.di;

import app.dao.SavedLocationStore;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class SavedLocationStoreProvider implements dagger.internal.Factory {
   /**
    * Backed by SoldarioAppDatabase, not the in-memory database, unlike the coupon and user providers.
    */
   public static SavedLocationStore provide(DatabaseProviders receiver, SoldarioAppDatabase database) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideSavedLocationStore(database));
   }
}
