/*
 * Supplies a string key, with a default value, through StringValue.
 */
package app.mellato

import app.value.StringValue

class MellaToKey(override val value: String = "native_find_myself") : StringValue
