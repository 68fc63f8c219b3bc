package reactive.internal;

/**
 * Simple open-hash set for reference types.
 */
public final class OpenHashSet {

    /**
     * The array to hold the keys.
     */
    public Object[] keys;

    /**
     * The current mask used to mod the mix() value to get the index.
     */
    public int mask;

    /**
     * The size of the hash set.
     */
    public int size;

    /**
     * The threshold to expand the set.
     */
    public int threshold;

    /**
     * The load factor for the hash set.
     */
    public final float loadFactor;

    public OpenHashSet() {
        this(16, 0.75f);
    }

    /**
     * Construct a set with the given capacity and load factor
     */
    public OpenHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // A power-of-two capacity lets "& mask" act as modulo. A capacity of 10 becomes 16, with
        // mask 15 and threshold 12 at 0.75.
        capacity = MathUtils.nextPowerOfTwo(capacity);
        this.mask = capacity - 1;
        this.threshold = (int) (capacity * loadFactor);
        keys = new Object[capacity];
    }

    /**
     * Mixes the key hash.
     */
    public static int mix(int key) {
        final int h = key * 0x9e3779b9;
        // Folds the high bits into the low bits so the masked index depends on the whole hash.
        return h ^ (h >>> 16);
    }

    /**
     * Adds a value to the set.
     */
    public boolean add(Object value) {
        final Object[] a = keys;
        final int mask = this.mask;

        // value must not be null, since hashCode is called on it. Collisions probe the next slot,
        // wrapping through mask.
        int pos = mix(value.hashCode()) & mask;
        Object curr = a[pos];

        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }

            for (; ; ) {
                pos = (pos + 1) & mask;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }
        a[pos] = value;
        // Growing at threshold keeps empty slots, which every probe loop needs in order to stop.
        // With the defaults, the 12th add doubles the table to 32.
        if (++size >= threshold) {
            rehash();
        }
        return true;
    }

    public Object[] getKeys() {
        return keys;
    }

    /**
     * Expand the current capacity of the set.
     */
    public void rehash() {
        Object[] olds = keys;
        int index = olds.length;
        int newCapacity = olds.length << 1;
        int newMask = newCapacity - 1;
        Object[] a = new Object[newCapacity];

        // Moves exactly size items, scanning the old array downward, so size must match the number
        // of occupied slots.
        for (int j = size; j-- != 0; ) {
            Object item;
            // walk down to the next occupied slot
            --index;
            for (; ; --index) {
                if ((item = olds[index]) != null) {
                    break;
                }
            }
            int pos = mix(item.hashCode()) & newMask;

            if (a[pos] != null) {
                for (; ; ) {
                    pos = (pos + 1) & newMask;
                    if (a[pos] == null) {
                        break;
                    }
                }
            }
            a[pos] = olds[index];
        }

        this.mask = newMask;
        this.threshold = (int) (newCapacity * loadFactor);
        this.keys = a;
    }

    /**
     * Removes a key from a set.
     *
     * @param key the key to remove
     */
    public boolean remove(Object key) {
        final Object[] a = keys;
        final int mask = this.mask;

        // Lookup stops at the first empty slot, so an absent key always ends there.
        int pos = mix(key.hashCode()) & mask;
        Object curr = a[pos];
        if (curr == null) {
            return false;
        }
        if (curr.equals(key)) {
            return removeAt(pos, a, mask);
        }

        for (; ; ) {
            pos = (pos + 1) & mask;
            curr = a[pos];
            if (curr == null) {
                return false;
            } else if (curr.equals(key)) {
                return removeAt(pos, a, mask);
            }
        }
    }

    /**
     * Shifts the collisions down.
     */
    public boolean removeAt(int pos, Object[] a, int mask) {
        int last;
        Object curr;
        // Backward-shift deletion: later entries of the same probe run are moved into the gap, so
        // no tombstones are needed.
        --size;
        for (; ; ) {
            pos = ((last = pos) + 1) & mask;
            for (; ; ) {
                curr = a[pos];
                if (curr == null) {
                    a[last] = null;
                    return true;
                }

                int slot = mix(curr.hashCode()) & mask;

                // Breaks when the entry's home slot lies cyclically outside (last, pos]. It can
                // then move into the gap at last, and its old slot becomes the next gap.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & mask;
            }
            a[last] = curr;
        }
    }
}
