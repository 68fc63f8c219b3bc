package app.storage;

/**
 * Key-value store used as a cache.
 */
public interface CachedStore extends KeyValueStore {
}
