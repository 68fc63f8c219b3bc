/*
 * Re-enables a view when run. ViewClickKt posts it after the debounce delay.
 */
package app.binding.util;

import android.view.View;

public final class ReenableViewRunnable implements Runnable {
    public final View view;

    public ReenableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        view.setEnabled(true);
    }
}
