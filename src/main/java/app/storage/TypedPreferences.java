package app.storage;

import kotlin.jvm.functions.Function1;

/**
 * Preferences with typed getters; each getter returns its default when the key is absent.
 */
public interface TypedPreferences {

    void putString(Object key, String value);

    void putLong(Object key, long value);

    int getInt(Object key, int defValue);

    boolean getBoolean(Object key, boolean defValue);

    String getString(Object key, String defValue);

    long getLong(Object key, long defValue);

    boolean execute(boolean commit, Function1 block);

    abstract class DefaultImpls {
        // Applies the default value of execute's first argument
        public static boolean execute$default(TypedPreferences preferences, boolean commit, Function1 block, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            }
            return preferences.execute((mask & 1) != 0 ? false : commit, block);
        }
    }

    /**
     * Chainable editor; every put and remove returns the editor.
     */
    interface TypedEditor {

        TypedEditor putString(Object key, String value);

        TypedEditor putLong(Object key, long value);

        TypedEditor putInt(Object key, int value);

        TypedEditor putBoolean(Object key, boolean value);

        TypedEditor remove(Object key);
    }
}
