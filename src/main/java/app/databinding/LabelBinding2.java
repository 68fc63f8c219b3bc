/*
 * Wraps a layout whose only referenced view is a single TextView, kept in label so callers can
 * read and update it directly.
 */
package app.databinding;

import android.view.View;

public abstract class LabelBinding2 extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView label;

    public LabelBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

}
