package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding that only exposes the frame container; there are no variables to bind.
 */
public abstract class FrameContainerBinding extends ViewDataBinding {
    public final FrameLayout container;

    public FrameContainerBinding(Object bindingComponent, View root, int LocalFieldCount, FrameLayout container) {
        super(bindingComponent, root, LocalFieldCount);
        this.container = container;
    }
}
