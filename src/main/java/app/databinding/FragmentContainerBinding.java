/*
 * Holds the single FragmentContainerView of a data-bound layout that has no variables; a generated
 * subclass finds that view and hands it to the constructor, which keeps it in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainer2) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer2;
    }
}
