package app.storage;

/**
 * Minimal store holding one value.
 */
public interface KeyValueStore {

    Object get();

    void put(Object value);
}
