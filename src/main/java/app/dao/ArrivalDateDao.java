package app.dao;

/**
 * The arrival-date DAO that AbstractDaoBinding implements; its converter list is keyed by this
 * interface in InMemoryAppDatabase_Impl. Marker interface with no members (no caller uses one).
 */
public interface ArrivalDateDao {

}
