/*
 * Fixes the superclass constructor flag to false and adds no behaviour of its own.
 */
package app.dispatch3;

import Mc.o_2;

public final class NonBlockingDispatcher extends o_2 {
    public NonBlockingDispatcher() {
        super(false);
    }
}
