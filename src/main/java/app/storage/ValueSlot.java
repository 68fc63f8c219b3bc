/*
 * Holds one RawStringValue that can be read and replaced.
 */
package app.storage;

import app.model.value.RawStringValue;

public interface ValueSlot {

    RawStringValue get();

    void setValue(RawStringValue rawStringValue);
}
