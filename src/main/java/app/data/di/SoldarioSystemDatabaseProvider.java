/*
 * Builds the SoldarioSystemDatabase from an Android Context through DatabaseProviders and hands it
 * back, throwing if the provider returns null.
 */
package app.data.di;

import android.content.Context;

import jp.soldario.userapp.data.db.SoldarioSystemDatabase;

public abstract class SoldarioSystemDatabaseProvider implements dagger.internal.Factory {
   public static SoldarioSystemDatabase provide(DatabaseProviders receiver, Context context) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideSoldarioSystemDatabase(context));
   }
}
