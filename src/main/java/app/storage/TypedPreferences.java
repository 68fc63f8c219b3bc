/*
 * Preferences keyed by a generic key type. They offer typed getters that take a caller default,
 * two direct setters, and execute, which hands a TypedEditor to a block so that several edits go
 * in one batch.
 */
package app.storage;

import kotlin.jvm.functions.Function1;

public interface TypedPreferences<K> {

    void putString(K key, String value);

    void putLong(K key, long value);

    int getInt(K key, int defValue);

    boolean getBoolean(K key, boolean defValue);

    String getString(K key, String defValue);

    long getLong(K key, long defValue);

    boolean execute(boolean commit, Function1<? super TypedEditor<K>, kotlin.Unit> block);

    abstract class DefaultImpls {
        // Applies the default value of execute's first argument
        public static boolean execute$default(TypedPreferences preferences, boolean commit, Function1 block, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            }
            // Bit 1 of the mask means the caller left out commit, so commit becomes false; for
            // example, mask 1 with commit true still calls execute(false, block).
            return preferences.execute((mask & 1) != 0 ? false : commit, block);
        }
    }

    /**
     * Each put and remove returns an editor, so edits can be chained inside the execute block.
     */
    interface TypedEditor<K> {

        TypedEditor<K> putString(K key, String value);

        TypedEditor<K> putLong(K key, long value);

        TypedEditor<K> putInt(K key, int value);

        TypedEditor<K> putBoolean(K key, boolean value);

        TypedEditor<K> remove(K key);
    }
}
