/*
 * Abstract binding that exposes a single FrameLayout, set once in the constructor alongside the
 * library's base arguments. It declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameBinding extends ViewDataBinding {

    public final FrameLayout containerFrame;


    public SingleFrameBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout containerFrame) {

        super(bindingComponent, root, localFieldCount);

        this.containerFrame = containerFrame;
    }

}
