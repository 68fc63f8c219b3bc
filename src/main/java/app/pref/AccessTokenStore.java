/*
 * Adapts a TypedPreferences source into a ValueSlot that holds one RawStringValue under
 * CipherKeys.USER_ACCESS_TOKEN: setValue stores the value's toString() text, and get wraps
 * whatever string is read back.
 */
package app.pref;

import app.model.value.RawStringValue;

import app.storage.TypedPreferences;
import app.storage.ValueSlot;

import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenStore implements ValueSlot {
    public final TypedPreferences source;

    public AccessTokenStore(TypedPreferences source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @Override
    public void setValue(RawStringValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.source.putString(CipherKeys.USER_ACCESS_TOKEN, value.toString());
    }

    @Override
    public RawStringValue get() {
        // If nothing is stored, the empty-string default is wrapped, so get never returns null.
        return new RawStringValue(this.source.getString(CipherKeys.USER_ACCESS_TOKEN, ""));
    }
}
