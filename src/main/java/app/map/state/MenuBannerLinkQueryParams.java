/*
 * Wraps a map from query-parameter names to BannerRequestParamType values and exposes it as a Map.
 * Lookups and views go straight to the wrapped map, after a type check on the argument. Each
 * mutator declared here throws UnsupportedOperationException instead of changing the map.
 * MenuBanner iterates the entries to decide which query parameters to append to a banner link.
 */
package app.map.state;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import jp.soldario.userapp.domain.model.ui.BannerRequestParamType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MenuBannerLinkQueryParams implements Map, KMappedMarker {
    /**
     * The reference is stored as given, so changes made to that map through another reference show
     * through this wrapper.
     */
    public final Map params;

    public MenuBannerLinkQueryParams(Map params) {
        this.params = params;
    }

    public boolean containsParam(String key) {
        return params.containsKey(key);
    }

    public boolean containsParamValue(BannerRequestParamType value) {
        return params.containsValue(value);
    }

    public BannerRequestParamType getParam(String key) {
        return (BannerRequestParamType) params.get(key);
    }

    /**
     * Keys that are not Strings, including null, get false without the wrapped map being
     * consulted.
     */
    @Override
    public final boolean containsKey(final Object key) {
        if (!(key instanceof String)) {
            return false;
        }

        return containsParam((String) key);
    }

    @Override
    public final boolean containsValue(final Object value) {
        // Values that are not BannerRequestParamType, including null, get false in the same way.
        if (!(value instanceof BannerRequestParamType)) {
            return false;
        }

        return containsParamValue((BannerRequestParamType) value);
    }

    @Override
    public final Object get(final Object key) {
        // Keys that are not Strings return null, the same result as a missing key.
        if (!(key instanceof String)) {
            return null;
        }

        return getParam((String) key);
    }

    /**
     * entrySet, keySet, size and values all route through these getters, so their results always
     * come from the wrapped map.
     */
    public Set getEntries() {
        return params.entrySet();
    }

    public Set getKeys() {
        return params.keySet();
    }

    public int getSize() {
        return params.size();
    }

    public Collection getValueList() {
        return params.values();
    }

    @Override
    public boolean isEmpty() {
        return params.isEmpty();
    }

    @Override
    public final Set entrySet() {
        return getEntries();
    }

    @Override
    public final Set keySet() {
        return getKeys();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection values() {
        return getValueList();
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MenuBannerLinkQueryParams)) {
            return false;
        }

        // Equality depends only on the wrapped maps, so two wrappers with equal contents are
        // equal. A plain Map with the same entries is not equal, because the type check comes
        // first.
        return Intrinsics.areEqual(params, ((MenuBannerLinkQueryParams) other).params);
    }

    @Override
    public int hashCode() {
        // Uses the wrapped map's hash, consistent with equals.
        return params.hashCode();
    }

    @Override
    public String toString() {
        return "MenuBannerLinkQueryParams(params=" + params + ")";
    }

    @Override
    public void clear() {
        // Every mutator from here down throws this same exception, so this class never modifies
        // the map it holds.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object compute(Object arg0, BiFunction arg1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfAbsent(Object arg0, Function arg1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfPresent(Object arg0, BiFunction arg1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object merge(Object arg0, Object arg1, BiFunction arg2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object put(Object arg0, Object arg1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map arg0) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public BannerRequestParamType remove(Object arg0) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object arg0, Object arg1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object replace(Object arg0, Object arg1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean replace(Object arg0, Object arg1, Object arg2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(BiFunction arg0) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object putIfAbsent(Object arg0, Object arg1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
