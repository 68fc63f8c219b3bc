package app.data.di;

import app.dao.ReceiptDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ReceiptDaoAccessor implements k7.a_2 {

    /**
     * Supplies the receipt DAO from the in-memory database.
     */
    public static ReceiptDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (ReceiptDao) w5.c_2.c(databaseProviders.provideReceiptDao(memory));
    }
}
