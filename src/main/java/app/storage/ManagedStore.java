/*
 * Combines a single-value store with a Flowable data source and adds clear.
 */
package app.storage;

public interface ManagedStore<T> extends KeyValueStore<T>, DataSourceHolder {

    void clear();
}
