/*
 * Holds the single FrameLayout of a data-bound layout with no variables; FrameContainerBindingImpl
 * finds that view and passes it in, and the constructor stores it in frameContainer.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding3 extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    public FrameContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = containerFrame;
    }
}
