/*
 * Forbids multi-selection. The per-position and per-key checks both answer with the requested next
 * state unchanged, and the key check also rejects a null key.
 */
package app.prefs.store;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.selection.SelectionTracker;

/**
 * 複数選択を許可せず、要求された選択状態をそのまま受け入れる選択条件。
 */
public final class BooleanDefaults<K> extends SelectionTracker.SelectionPredicate<K> {

	@Override
	public boolean canSelectMultiple() {
		return false;
	}

	@Override
	public boolean canSetStateAtPosition(int key, boolean scope) {
		return scope;
	}

	@Override
	public boolean canSetStateForKey(K key, boolean scope) {
		Intrinsics.checkNotNullParameter(key, "key");
		return scope;
	}
}
