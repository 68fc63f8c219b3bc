// Stand-in for androidx.recyclerview.selection (recyclerview-selection is not served by the registry): a tracker that
// holds the selected keys, honours its SelectionPredicate (single or multiple selection), tells its observers and
// the adapter of each change, and keeps the selection in saved instance state. The program selects items from its
// own click listeners (`select`, `deselect`, `clearSelection`), so this stand-in reads no touches.
package androidx.recyclerview.selection;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectionTracker<K> {

    public abstract void addObserver(SelectionObserver<K> observer);

    public abstract boolean hasSelection();

    public abstract Selection<K> getSelection();

    public abstract boolean isSelected(K key);

    public abstract boolean select(K key);

    public abstract boolean deselect(K key);

    public abstract boolean clearSelection();

    public abstract void onSaveInstanceState(Bundle state);

    public abstract void onRestoreInstanceState(Bundle state);

    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        /**
         * Nothing here calls this; the library's tracker calls it when the adapter reports a data
         * set change.
         */
        public void onSelectionRefresh() {
        }

        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }

        // Range (drag) selection is not read by this stand-in, so this is never called.
        public void onSelectionRangeStarted() {
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        private final String selectionId;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final StorageStrategy<K> storage;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /**
         * Nothing is checked here and detailsLookup is dropped, whereas the library's Builder
         * rejects a blank selectionId, a null RecyclerView or one with no adapter set yet.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.storage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        /**
         * The tracker built here registers no adapter data observer, so keys whose items leave the
         * adapter stay selected; the library's tracker watches the adapter and drops keys it can
         * no longer find.
         */
        public SelectionTracker<K> build() {
            return new DefaultTracker<>(selectionId, recyclerView, keyProvider, storage, predicate);
        }
    }

    private static final class DefaultTracker<K> extends SelectionTracker<K> {
        private static final String SELECTION_CHANGED = "Selection-Changed";

        private final String selectionId;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final StorageStrategy<K> storage;
        private final SelectionPredicate<K> predicate;
        private final Selection<K> selection = new Selection<>();
        private final List<SelectionObserver<K>> observers = new ArrayList<>();

        DefaultTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                StorageStrategy<K> storage, SelectionPredicate<K> predicate) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.storage = storage;
            this.predicate = predicate;
        }

        @Override
        public void addObserver(SelectionObserver<K> observer) {
            observers.add(observer);
        }

        @Override
        public boolean hasSelection() {
            return !selection.isEmpty();
        }

        @Override
        public Selection<K> getSelection() {
            return selection;
        }

        @Override
        public boolean isSelected(K key) {
            return selection.contains(key);
        }

        @Override
        public boolean select(K key) {
            if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) {
                return false;
            }
            if (!predicate.canSelectMultiple()) {
                for (K other : new ArrayList<>(selection.selection)) {
                    selection.selection.remove(other);
                    itemChanged(other, false);
                }
            }
            selection.selection.add(key);
            itemChanged(key, true);
            selectionChanged();
            return true;
        }

        @Override
        public boolean deselect(K key) {
            if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) {
                return false;
            }
            selection.selection.remove(key);
            itemChanged(key, false);
            selectionChanged();
            return true;
        }

        @Override
        public boolean clearSelection() {
            if (selection.isEmpty()) {
                return false;
            }
            for (K key : new ArrayList<>(selection.selection)) {
                selection.selection.remove(key);
                itemChanged(key, false);
            }
            selectionChanged();
            return true;
        }

        @Override
        public void onSaveInstanceState(Bundle state) {
            storage.put(state, stateKey(), new ArrayList<>(selection.selection));
        }

        @Override
        public void onRestoreInstanceState(Bundle state) {
            if (state == null || !state.containsKey(stateKey())) {
                return;
            }
            for (K key : storage.get(state, stateKey())) {
                if (predicate.canSetStateForKey(key, true)) {
                    selection.selection.add(key);
                    itemChanged(key, true);
                }
            }
            for (SelectionObserver<K> observer : observers) {
                observer.onSelectionRestored();
            }
        }

        private String stateKey() {
            return "androidx.recyclerview.selection:" + selectionId;
        }

        private void itemChanged(K key, boolean selected) {
            // Observers are told in the order they were added, whereas the library's tracker walks
            // them from the last added to the first.
            for (SelectionObserver<K> observer : observers) {
                observer.onItemStateChanged(key, selected);
            }
            // The adapter rebinds the item, so it can show the new state.
            int position = keyProvider.getPosition(key);
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (position != RecyclerView.NO_POSITION && adapter != null) {
                adapter.notifyItemChanged(position, SELECTION_CHANGED);
            }
        }

        private void selectionChanged() {
            for (SelectionObserver<K> observer : observers) {
                observer.onSelectionChanged();
            }
        }
    }
}
