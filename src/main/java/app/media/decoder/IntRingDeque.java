/*
 * Int FIFO queue over a ring array: addLast advances tail and removeFirst advances head, both
 * wrapped with mask, while size counts the elements. When the array is full, grow doubles it and
 * unrolls the ring so that head lands at index 0.
 */
package app.media.decoder;

import java.util.NoSuchElementException;

/**
 * A growable ring buffer deque of int elements.
 */
public final class IntRingDeque {

	public int head = 0;
	public int tail = -1;
	public int size = 0;

	public int[] elements = new int[16];
	/**
	 * The capacity starts at 16 and only doubles, so it stays a power of two and AND with mask
	 * wraps indexes: with 16 slots, tail 15 plus 1 becomes 0.
	 */
	public int mask = elements.length - 1;

	public boolean isEmpty() {
		return size == 0;
	}

	public void addLast(int newIndex) {
		if (size == elements.length) {
			grow();
		}
		tail = (tail + 1) & mask;
		elements[tail] = newIndex;
		++size;
	}

	public int removeFirst() {
		if (size == 0) {
			throw new NoSuchElementException();
		} else {
			int removedIndex = elements[head];
			head = (head + 1) & mask;
			--size;
			return removedIndex;
		}
	}

	public void clear() {
		head = 0;
		tail = -1;
		size = 0;
	}

	public final void grow() {
		int[] elementData = elements;
		int length = elementData.length;
		int newCapacity = length << 1;
		if (newCapacity < 0) {
			throw new IllegalStateException();
		} else {
			int[] newArray = new int[newCapacity];
			// The slots from head to the end are copied first, then slots 0 to head-1, which keeps
			// the queue order starting at index 0.
			System.arraycopy(elementData, head, newArray, 0, length - head);
			System.arraycopy(elements, 0, newArray, length - head, head);
			head = 0;
			tail = size - 1;
			elements = newArray;
			mask = elements.length - 1;
		}
	}
}
