package app.data.di;

import app.dao.NoticeDao;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class NoticeDaoProvider implements dagger.internal.Factory {
   /**
    * Backed by SoldarioAppDatabase; the receiver's provideNoticeDao does the construction.
    */
   public static NoticeDao provide(DatabaseProviders receiver, SoldarioAppDatabase database) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideNoticeDao(database));
   }
}
