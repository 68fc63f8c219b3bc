package app.data.di;

import app.dao.LandmarkCrossRefDao;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class LandmarkCrossRefDaoProvider implements dagger.internal.Factory {
   /**
    * The DatabaseProviders receiver builds the DAO from the in-memory database.
    */
   public static LandmarkCrossRefDao provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideLandmarkCrossRefDao(database));
   }
}
