/*
 * Installs click listeners that disable the view while the action runs and re-enable it a debounce
 * delay later, so rapid taps cannot run the action again during that time.
 */
package app.binding.util;

import android.view.View;

import io.karte.android.visualtracking.internal.VTHook;

import org.threeten.bp.Duration;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewClickKt {

    /**
     * A 300 ms window, read through getDebounceDuration on each click.
     */
    public static final Duration debounceDuration = Duration.ofMillis(300);

    public static final Duration getDebounceDuration() {
        return debounceDuration;
    }

    // Disables the view while the action runs and enables it again after the debounce duration.
    public static final void setDebouncedClickListener(View view, final ClickAction action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A null action clears any previous listener.
        if (action == null) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Reports the click to the visual tracking hook before the view is disabled.
                    VTHook.a("android.view.View$OnClickListener#onClick", new Object[]{v});
                    v.setEnabled(false);
                    try {
                        action.perform();
                    } finally {
                        // Placed in finally so the view comes back even if the action throws. The
                        // delay starts when perform returns, so a 200 ms action keeps the view
                        // disabled for about 500 ms.
                        v.postDelayed(new ReenableViewRunnable(v), ViewClickKt.getDebounceDuration().toMillis());
                    }
                }
            });
        }
    }

}
