package storage

import app.storage.KeyValueStore

/**
 * Reads the stored value, hands it to [update] and stores what it returns.
 */
fun <T> KeyValueStore<T>.edit(update: (T) -> T) {
    put(update(get()))
}
