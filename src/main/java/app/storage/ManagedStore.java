package app.storage;

/**
 * Key-value store that also exposes its data source and can be cleared.
 */
public interface ManagedStore extends KeyValueStore, DataSourceHolder {

    void clear();
}
