/*
 * Mutable set of map entries whose lookup and removal first reject any element that is not a
 * Map.Entry, then hand real entries to abstract hooks that a subclass supplies. It adds no storage
 * of its own.
 */
package app.util.collection;

import kotlin.collections.AbstractMutableSet;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapEntrySet extends AbstractMutableSet {
    public abstract boolean matchesEntry(Map.Entry<?, ?> entry);

    public abstract boolean removeEntry(Map.Entry<?, ?> entry);

    @Override // kotlin.collections.AbstractMutableSet
    public final boolean contains(Object element) {
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        return containsEntry((Map.Entry) element);
    }

    public final boolean containsEntry(Map.Entry<?, ?> element) {
        // A null entry passed directly to this method throws, instead of reaching the hook.
        Intrinsics.checkNotNullParameter(element, "element");
        return matchesEntry(element);
    }

    @Override // kotlin.collections.AbstractMutableSet
    public final boolean remove(Object element) {
        // As with contains, a non-entry returns false without calling the hook.
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        return removeEntry((Map.Entry) element);
    }
}
