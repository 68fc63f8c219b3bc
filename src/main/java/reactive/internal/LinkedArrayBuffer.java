package reactive.internal;

import app.functional.Predicate2;

import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.core.Observer;

import org.reactivestreams.Subscriber;

/**
 * Linked array buffer for event dispatching.
 */
public class LinkedArrayBuffer {

    /**
     * The first array of the chain.
     */
    public final Object[] head;

    /**
     * The array pointer.
     */
    public Object[] tail;

    /**
     * The buffer capacity.
     */
    public final int capacity;

    /**
     * The number of elements in the tail array.
     */
    public int index;

    /**
     * Element wise predicate call.
     */
    public interface ElementPredicate extends Predicate2 {

        @Override
        boolean test(Object o);

    }

    public LinkedArrayBuffer(int capacity) {
        this.capacity = capacity;
        // Each array holds capacity values plus one spare last slot that links to the next array,
        // so the link slot never holds a value.
        head = new Object[capacity + 1];
        tail = head;
    }

    /**
     * Passes the buffered elements to the observer until NotificationLite reports true.
     */
    public boolean containsObserver(Observer observer) {
        // A null slot ends the scan of that array; in the tail array it marks the end of the added
        // values.
        for (Object[] array = head; array != null; array = (Object[]) array[capacity]) {
            for (int i = 0; i < capacity; i++) {
                Object obj = array[i];
                if (obj == null) {
                    break;
                } else if (NotificationLite.acceptFull(obj, observer)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes the buffered elements to the subscriber until NotificationLite reports true.
     */
    public boolean containsSubscriber(Subscriber observable) {
        for (Object[] array = head; array != null; array = (Object[]) array[capacity]) {
            for (int i = 0; i < capacity; i++) {
                Object obj = array[i];
                if (obj == null) {
                    break;
                } else if (NotificationLite.acceptFull(obj, observable)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Append element to the end of buffer.
     */
    public void add(Object value) {
        int capacity = this.capacity;
        int index = this.index;

        // When the tail is full, a new array is chained through the spare slot. With capacity 4,
        // the 5th add goes to index 0 of the second array.
        if (index == capacity) {
            Object[] array = new Object[capacity + 1];
            tail[capacity] = array;
            tail = array;
            index = 0;
        }
        tail[index] = value;
        this.index = index + 1;
    }

    /**
     * Apply an action to all items, stopping as soon as {@code action.test(value)} returns true.
     */
    public void forEachWhile(ElementPredicate action) {
        // Visits arrays in insertion order and stops when the action returns true or a null slot
        // is reached.
        for (Object[] array = head; array != null; array = (Object[]) array[capacity]) {
            for (int i = 0; i < capacity; i++) {
                Object obj = array[i];
                if (obj == null) {
                    break;
                } else {
                    if (action.test(obj)) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Set the first item.
     */
    public void setFirst(Object value) {
        // Only slot 0 of the head is written; index and tail stay as they are.
        head[0] = (value);
    }
}
