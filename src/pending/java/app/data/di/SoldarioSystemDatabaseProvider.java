package app.data.di;

import android.content.Context;

import jp.soldario.userapp.data.db.SoldarioSystemDatabase;

public abstract class SoldarioSystemDatabaseProvider implements k7.a_2 {
   /**
    * Built from a Context, not another database, so it does not depend on the other providers
    * here.
    */
   public static SoldarioSystemDatabase provide(DatabaseProviders receiver, Context context) {
      return (SoldarioSystemDatabase) w5.c_2.c(receiver.provideSoldarioSystemDatabase(context));
   }
}
