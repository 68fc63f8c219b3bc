/*
 * Marker subtype of KeyValueStore that declares no members of its own.
 */
package app.storage;

public interface UserStore<T> extends KeyValueStore<T> {
}
