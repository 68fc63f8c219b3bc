package app.data.di;

import android.content.Context;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SoldarioAppDatabaseProvider implements Factory {
    /**
     * Takes a Context rather than a database, opens the app database, and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static SoldarioAppDatabase provideSoldarioAppDatabaseInstance(DatabaseProviders databaseProviders, Context context) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideSoldarioAppDatabase(context));
    }
}
