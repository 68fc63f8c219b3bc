package app.data.di;

import app.dao.QrPaymentTypeDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class QrPaymentTypeDaoAccessor implements k7.a_2 {

    public static QrPaymentTypeDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        // Supplies the QR payment type DAO backed by the in-memory database.
        return (QrPaymentTypeDao) w5.c_2.c(databaseProviders.provideQrPaymentTypeDao(memory));
    }
}
