package app.data.di;

import app.dao.OrderDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class OrderDaoAccessor implements k7.a_2 {

    public static OrderDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        // Supplies the order DAO from the in-memory database.
        return (OrderDao) w5.c_2.c(databaseProviders.provideOrderDao(memory));
    }
}
