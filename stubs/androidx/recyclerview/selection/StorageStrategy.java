// Stand-in for androidx.recyclerview.selection (recyclerview-selection is not served by the registry): how a
// SelectionTracker keeps its selection in saved instance state.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageStrategy<K> {

    /**
     * Unlike the library, whose strategies turn a whole Selection into a Bundle of their own and
     * back (asBundle, asSelection), this stub writes the keys under a given key of the caller's
     * Bundle and reads them back as a list.
     */
    abstract void put(Bundle state, String key, List<K> selection);

    abstract List<K> get(Bundle state, String key);

    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(Class<K> type) {
        return new StorageStrategy<K>() {
            @Override
            void put(Bundle state, String key, List<K> selection) {
                state.putParcelableArrayList(key, new ArrayList<Parcelable>(selection));
            }

            @Override
            List<K> get(Bundle state, String key) {
                ArrayList<Parcelable> saved = state.getParcelableArrayList(key);
                List<K> keys = new ArrayList<>();
                if (saved != null) {
                    for (Parcelable p : saved) {
                        keys.add(type.cast(p));
                    }
                }
                return keys;
            }
        };
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>() {
            @Override
            void put(Bundle state, String key, List<Long> selection) {
                long[] values = new long[selection.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = selection.get(i);
                }
                state.putLongArray(key, values);
            }

            @Override
            List<Long> get(Bundle state, String key) {
                List<Long> keys = new ArrayList<>();
                long[] values = state.getLongArray(key);
                if (values != null) {
                    for (long v : values) {
                        keys.add(v);
                    }
                }
                return keys;
            }
        };
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<String>() {
            @Override
            void put(Bundle state, String key, List<String> selection) {
                state.putStringArrayList(key, new ArrayList<>(selection));
            }

            @Override
            List<String> get(Bundle state, String key) {
                ArrayList<String> saved = state.getStringArrayList(key);
                return saved != null ? saved : new ArrayList<>();
            }
        };
    }
}
