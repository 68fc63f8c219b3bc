/*
 * Supplies a string key, with a default value, through StringValue.
 */
package app.crash

import app.value.StringValue

class AppCrashKey(override val value: String = "native_app_crashed") : StringValue
