package app.data.di;

import app.dao.LandmarkCrossRefDao;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class LandmarkCrossRefDaoProvider implements k7.a_2 {
   /**
    * The DatabaseProviders receiver builds the DAO from the in-memory database; the cast narrows
    * the result type.
    */
   public static LandmarkCrossRefDao provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return (LandmarkCrossRefDao) w5.c_2.c(receiver.provideLandmarkCrossRefDao(database));
   }
}
