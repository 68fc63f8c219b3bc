/*
 * Static helpers for Dp values: they wrap a float or an int in a Dp, and convert a Dp to Px using
 * the display metrics of a Context or of Resources. toPx only fetches the Resources and delegates
 * to toPxFromResources, which passes the metrics to Dp.toPx for the arithmetic.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import jp.soldario.userapp.util.Dp;
import jp.soldario.userapp.util.Px;

import kotlin.jvm.internal.Intrinsics;

public abstract class DpConverter {
    public static final Px toPx(Dp dp, Context context) {
        Intrinsics.checkNotNullParameter(dp, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        return toPxFromResources(dp, resources);
    }

    public static final Dp dpFromFloat(float f) {
        return new Dp(f);
    }

    public static final Dp dpFromInt(int i) {
        return new Dp(i);
    }

    /**
     * Takes Resources directly so that callers holding no Context can still convert; the density
     * comes entirely from these metrics.
     */
    public static final Px toPxFromResources(Dp dp, Resources resources) {
        Intrinsics.checkNotNullParameter(dp, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "resources.displayMetrics");
        return dp.toPx(displayMetrics);
    }
}
