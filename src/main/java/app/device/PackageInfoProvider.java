/*
 * Looks up this app's own PackageInfo through the stored Context's PackageManager. Any throwable,
 * including the checked NameNotFoundException, leaves get() unchanged through sneakyThrow, so
 * callers see it without a throws clause.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import deviceinfo.PackageInfoSource;

import kotlin.jvm.internal.Intrinsics;

public final class PackageInfoProvider implements PackageInfoSource {
	public final Context context;

	public PackageInfoProvider(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
	}

	@Override
	public PackageInfo get() {
		try {
			PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
			Intrinsics.checkNotNullExpressionValue(packageInfo, "context.packageManager.g\u2026o(context.packageName, 0)");
			return packageInfo;
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	// Rethrows any throwable, including checked ones, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes this cast a no-op at runtime, so the original throwable is thrown as is.
		throw (T) thrown;
	}
}
