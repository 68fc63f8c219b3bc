package app.storage;

/**
 * Key-value store for place data.
 */
public interface PlaceStore extends KeyValueStore {
}
