/*
 * Supplies the QrPaymentTypeDao that DatabaseProviders builds on the InMemoryAppDatabase, passing
 * it through Dagger's null check before handing it out.
 */
package app.data.di;

import app.dao.QrPaymentTypeDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class QrPaymentTypeDaoAccessor implements dagger.internal.Factory {

    public static QrPaymentTypeDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideQrPaymentTypeDao(memory));
    }
}
