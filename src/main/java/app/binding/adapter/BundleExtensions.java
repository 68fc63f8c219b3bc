/*
 * Reads a required Parcelable from a Bundle. A missing key or a null value throws
 * IllegalArgumentException with a message quoting the key, so a returned value is never null.
 */
package app.binding.adapter;

import android.os.Bundle;
import android.os.Parcelable;

public abstract class BundleExtensions
{
	public static final Parcelable getParcelableOrThrow (Bundle bundle, String key) {
		Parcelable parcelable = bundle.getParcelable(key);
		if (parcelable == null) {
			StringBuilder stringBuilder = new StringBuilder().append("Required value for \"");
			StringBuilder stringBuilder2 = stringBuilder.append(key).append("\" is not contained.");
			String lazyMessage = stringBuilder2.toString();
			String message = lazyMessage.toString();
			throw new IllegalArgumentException(message);
		}
		return parcelable;
	}
}
