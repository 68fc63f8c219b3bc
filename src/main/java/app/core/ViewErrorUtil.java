/*
 * Sets or clears a TextView's error message; passing null text removes the error indicator.
 */
package app.core;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewErrorUtil {
    public static final void setErrorText(TextView view, String text) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setError(text);
    }
}
