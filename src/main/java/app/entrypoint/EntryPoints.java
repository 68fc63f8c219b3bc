/*
 * Looks up a Hilt entry point from any Context by resolving its Application, so classes outside
 * injected components can still reach bindings.
 */
package app.entrypoint;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.internal.Contexts;
import kotlin.jvm.internal.Intrinsics;

public final class EntryPoints {
    public static final EntryPoints INSTANCE = new EntryPoints();

    public static final Object getEntryPoint(Context context, Class entryPoint) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
        // Going through getApplicationContext first means an Activity or a wrapped context still
        // resolves to the Application.
        return EntryPointAccessors.fromApplication(Contexts.getApplication(context.getApplicationContext()), entryPoint);
    }
}
