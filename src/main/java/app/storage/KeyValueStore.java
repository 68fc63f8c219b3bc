/*
 * Single-value store in which get reads the current value and put replaces it.
 */
package app.storage;

public interface KeyValueStore<T> {

    T get();

    void put(T value);
}
